/*
 * Drives a progress bar from an animator. Every frame, the animated value is set as the bar's
 * progress and then passed to an optional listener's onProgress.
 */
package app.ui.progress.stripe;

import android.animation.ValueAnimator;

import com.garrilix.app.common.widget.bar.StripeProgressBar;

/**
 * 状态条动画
 */
public class StripeProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final StripeProgressBar bar;
    public final StripeProgressBar.ProgressListener listener;

    public StripeProgressUpdateListener(StripeProgressBar bar, StripeProgressBar.ProgressListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Unboxing to int requires the animator to produce Integer values; any other value type
        // fails this cast.
        int animatedValue = (Integer) animation.getAnimatedValue();
        bar.setProgress(animatedValue);
        if (listener != null) {
            listener.onProgress(animatedValue);
        }
    }
}
