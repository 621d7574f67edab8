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
        setBackgroundResource(R.color.lib_tool_web_border_page)
        val bottomStrip = LinearLayout(context)
        // Strip height is 200 pixels.
        val stripParams = LayoutParams(LayoutParams.MATCH_PARENT, 200).apply {
            gravity = Gravity.BOTTOM // 底部定位
        }
        bottomStrip.layoutParams = stripParams

        val firstColumn = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_dark)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )

        }
        val secondColumn = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_light)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )
        }
        val thirdColumn = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_dark)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )
        }
        val fourthColumn = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_light)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )
        }
        val fifthColumn = View(context).apply {
            setBackgroundResource(R.color.lib_tool_web_border_dark)
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f // 权重为1，确保各View均等分布
            )

        }
        // The equal weights split the width evenly, for example 1000 pixels gives 200 per column.
        bottomStrip.addView(firstColumn)
        bottomStrip.addView(secondColumn)
        bottomStrip.addView(thirdColumn)
        bottomStrip.addView(fourthColumn)
        bottomStrip.addView(fifthColumn)

        // Added first, so the centered stack added later draws over the strip.
        addView(bottomStrip)

        val centerStack = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Width is the parent minus the margins, for example 1080 pixels leaves 880.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER // 居中定位
                // 左右两侧各100像素的外边距
                rightMargin = 100
                leftMargin = 100
            }
        }


        // 0..4 is inclusive, so this makes five rows. With wrap_content the stack is 5 × 200 =
        // 1000 pixels tall.
        for (i in 0..4) {
            val row = View(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200)
                setBackgroundResource(if (i % 2 == 0) R.color.lib_tool_web_border_dark else R.color.lib_tool_web_border_light)
            }
            centerStack.addView(row)
        }
        addView(centerStack)
    }

}
