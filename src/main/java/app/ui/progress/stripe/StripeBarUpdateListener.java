/*
 * On each animation frame, copies the animator's current value into the progress bar and then
 * reports that same value to an optional ProgressListener.
 */
package app.ui.progress.stripe;

import android.animation.ValueAnimator;

import com.garrilix.app.common.widget.bar.StripeProgressBar;

/**
 * 状态条动画
 */
public class StripeBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final StripeProgressBar bar;
    public final StripeProgressBar.ProgressListener listener;

    public StripeBarUpdateListener(StripeProgressBar bar, StripeProgressBar.ProgressListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an integer-valued animator such as one from ValueAnimator.ofInt; a
        // float-valued animator throws ClassCastException here.
        int animatedValue = (Integer) animation.getAnimatedValue();
        bar.setProgress(animatedValue);
        if (listener != null) {
            listener.onProgress(animatedValue);
        }
    }
}
