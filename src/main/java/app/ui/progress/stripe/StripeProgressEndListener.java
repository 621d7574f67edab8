/*
 * Calls onEnd on an optional ProgressListener when a progress-bar animation finishes. The bar
 * passed to the constructor is not stored.
 */
package app.ui.progress.stripe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garrilix.app.common.widget.bar.StripeProgressBar;

/**
 * 状态条动画结束监听
 */
public class StripeProgressEndListener extends AnimatorListenerAdapter {

    public final StripeProgressBar.ProgressListener listener;

    public StripeProgressEndListener(StripeProgressBar bar, StripeProgressBar.ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * The direction flag is not used: a forward run and a reversed run both end in the same onEnd
     * call.
     */
    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
        if (listener != null) {
            listener.onEnd();
        }
    }
}
