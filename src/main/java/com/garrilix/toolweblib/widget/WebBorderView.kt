/*
 * A FrameLayout that builds its whole placeholder in code during init; no layout is inflated and
 * no state is kept after construction.
 */
package com.garrilix.toolweblib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.Keep
import com.garrilix.toolweblib.R

/**
 * @des:WebView边框
 **/
@Keep
class WebBorderView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, null) {

    /**
     * Builds two layers: a bottom strip of five equal columns and a centered stack of five rows,
     * grey blocks in two alternating shades over a white page, shown when there is no network.
     * All sizes are raw pixels, not dp, so the on-screen size changes with screen density.
     */
    init {
        // The page color fills the frame behind both layers, so it shows above the strip and
        // beside the stack's side margins.
        setBackgroundResource(R.color.lib_tool_web_border_page)
        val bottomStrip = LinearLayout(context)
        // A strip 200 px tall, pinned to the bottom edge; at density 3 this is about 67 dp.
        val stripParams = LayoutParams(LayoutParams.MATCH_PARENT, 200).apply {
            gravity = Gravity.BOTTOM // 底部定位
        }
        bottomStrip.layoutParams = stripParams

        // Each column has width 0 and weight 1, so the strip is split evenly, e.g. 1080 px gives
        // five 216 px columns, colored dark, light, dark, light, dark.
        val view0 = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_dark)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )

        }
        val view1 = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_light)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )
        }
        val view2 = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_dark)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )
        }
        val view3 = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_light)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )
        }
        val view4 = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_dark)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )

        }
        bottomStrip.addView(view0)
        bottomStrip.addView(view1)
        bottomStrip.addView(view2)
        bottomStrip.addView(view3)
        bottomStrip.addView(view4)

        // The strip is added first, so the stack added after it draws on top where they overlap.
        // With a 1200 px tall frame, the centered 1000 px stack ends at 1100 while the strip
        // starts at 1000.
        addView(bottomStrip)

        // The stack wraps five 200 px rows, 1000 px in total. CENTER places it in both axes, and
        // the side margins make it 200 px narrower than the frame.
        val parentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER // 居中定位
                // 左右两侧各100像素的外边距
                rightMargin = 100
                leftMargin = 100
            }
        }


        for (i in 0..4) {
            val view5 = View(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200)
                // Even i picks dark, so rows 0, 2 and 4 are dark and rows 1 and 3 are light, the
                // same pattern as the strip.
                setBackgroundResource(if (i % 2 == 0) R.color.lib_tool_web_border_dark else R.color.lib_tool_web_border_light)
            }
            parentView.addView(view5)
        }
        addView(parentView)
    }

}
