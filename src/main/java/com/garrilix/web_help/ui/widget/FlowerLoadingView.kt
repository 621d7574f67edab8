/*
 * Draws a loading spinner of ten rounded spokes around the view's center, each shaded between two
 * colors read from the FlowerLoadingView attributes. Attaching posts rotateTask after 100 ms and
 * detaching removes it. onSizeChanged works out the geometry from the measured size, and onDraw
 * uses it. The shade of each spoke depends on frameIndex, which this class never changes itself.
 */
package com.garrilix.web_help.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import app.ui.anim.ArgbEvaluatorProvider
import app.ui.anim.LoadingAnimator
import com.garrilix.tool2.R
import kotlin.math.abs

@Keep
class FlowerLoadingView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
) : View(context, attrs,0)  {

    private var startColor: Int? = DEFAULT_START_COLOR
    private var endColor: Int? = DEFAULT_END_COLOR

    private val argbEvaluator by lazy(ArgbEvaluatorProvider)

    companion object {
        private val DEFAULT_START_COLOR = Color.parseColor("#F87320")
        private val DEFAULT_END_COLOR = Color.parseColor("#FFF2EF")
    }

    /**
     * 5 dp in pixels, rounded: at density 2.75, 13.75 + 0.5 = 14.25, which truncates to 14.
     */
    private var strokeWidth: Float = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()

    private var halfWidth = 0f
    private var radius = 0f
    private lateinit var paint: Paint
    private var centerY = 0f
    private var segmentCount = 10
    /**
     * 360 / 10 gives 36 degrees between spokes.
     */
    private var angleStep = 360f / segmentCount
    private var centerX = 0f
    private var lineStartX = 0f
    private var lineEndX = 0f
    private val rotateTask = LoadingAnimator(this)

    internal var frameIndex = 0

    init {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.FlowerLoadingView)
        startColor = typedArray?.getColor(R.styleable.FlowerLoadingView_flv_start_color, DEFAULT_START_COLOR)
        endColor = typedArray?.getColor(R.styleable.FlowerLoadingView_flv_end_color, DEFAULT_END_COLOR)
        typedArray?.recycle()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.strokeWidth = strokeWidth
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing the task first keeps a repeated attach from queuing a second copy.
        removeCallbacks(rotateTask)
        postDelayed(rotateTask, 100)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(rotateTask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each pass draws one spoke to the right of the center, then turns the canvas 36 degrees.
        // Ten turns add up to a full circle, so the canvas ends where it began.
        for (i in (segmentCount - 1) downTo 0) {
            // The fraction runs from 0.1 to 1.0. Each tick shifts the shades by one segment, for
            // example frameIndex 3 with i 9 gives 12 % 10 = 2, so 0.3.
            val fraction = ((abs(frameIndex + i) % segmentCount + 1) * 1.0f) / segmentCount
            val color = argbEvaluator.evaluate(fraction, startColor, endColor) as Int
            paint.color = color
            canvas.drawLine(lineStartX, centerY, lineEndX, centerY, paint)
            val cap = strokeWidth / 2
            // Circles with a radius of half the stroke width round both ends of the line.
            canvas.drawCircle(lineStartX, centerY, cap, paint)
            canvas.drawCircle(lineEndX, centerY, cap, paint)
            canvas.rotate(angleStep, centerX, centerY)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // For a 300 px wide view: halfWidth is 150 and radius is 60, so each spoke runs from
        // centerX + 60 to centerX + 110, 50 px long around a 120 px hole. Only the height sets
        // centerY.
        halfWidth = (measuredWidth / 2).toFloat()
        radius = halfWidth / 2.5f
        centerX = (measuredWidth / 2).toFloat()
        centerY = (measuredHeight / 2).toFloat()
        lineStartX = centerX + radius
        lineEndX = lineStartX + halfWidth / 3f
    }
}
