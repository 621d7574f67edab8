package com.garrilix.app.common.widget.bar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * 条形进度条: draws the track drawable over the whole view and the fill drawable clipped to
 * currentProgress / targetProgress of the width. The animator that drives it is kept here so the
 * splash can cancel one run before it starts the next.
 */
class StripeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progressBackgroundDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    var progressForegroundDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    var animator: ValueAnimator? = null

    var currentProgress: Int = 0
        private set

    /**
     * Fixed at 100, so progress counts in percent.
     */
    val targetProgress: Int = 100

    fun setProgress(progress: Int) {
        // Out-of-range values are stored as given. Drawing clamps them.
        currentProgress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressBackgroundDrawable?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        progressForegroundDrawable?.let {
            // Multiplies before dividing to keep integer precision. Width 300 and progress 37 give
            // 300 * 37 / 100 = 111 px. The clamp keeps the fill inside 0..width.
            val right = width * currentProgress.coerceIn(0, targetProgress) / targetProgress
            // save and restore keep the clip from reaching later drawing.
            canvas.save()
            canvas.clipRect(0, 0, right, height)
            // The fill is sized to the full width and only clipped, so the drawable is not
            // squeezed as progress grows.
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
            canvas.restore()
        }
    }

    interface ProgressListener {
        fun onProgress(progress: Int) {}

        fun onFinish() {}

        /** The end listeners report the end of a run here; it is the finish of the bar. */
        fun onEnd() {
            // By default onEnd calls onFinish, so a listener that overrides only onFinish still
            // sees the end.
            onFinish()
        }
    }
}
