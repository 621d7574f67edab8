/*
 * Forwards the end of a progress-bar animation to an optional ProgressListener through onEnd. The
 * bar argument is accepted but not kept.
 */
package app.ui.progress.stripe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garrilix.app.common.widget.bar.StripeProgressBar;

/**
 * 状态条动画结束监听
 */
public class StripeBarEndListener extends AnimatorListenerAdapter {

    public final StripeProgressBar.ProgressListener listener;

    public StripeBarEndListener(StripeProgressBar bar, StripeProgressBar.ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * isReverse is ignored, so onEnd fires whether the animation ran forward or in reverse.
     */
    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
        if (listener != null) {
            listener.onEnd();
        }
    }
}
