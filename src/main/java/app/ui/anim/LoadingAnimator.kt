package app.ui.anim

import com.garrilix.web_help.ui.widget.FlowerLoadingView

// LoadingAnimator advances the view's frame counter, repaints it and reschedules itself every 100 ms.
class LoadingAnimator(val loadingView: FlowerLoadingView) : Runnable {

    /**
     * Reschedules itself after each frame, so it keeps running until removed from the view's
     * callbacks.
     */
    override fun run() {
        loadingView.frameIndex++
        loadingView.postInvalidate(0, 0, loadingView.measuredWidth, loadingView.measuredHeight)
        loadingView.postDelayed(this, 100L)
    }
}
