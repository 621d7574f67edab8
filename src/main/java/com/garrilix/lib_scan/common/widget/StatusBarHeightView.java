/*
 * Measures to the system status bar height, read once in the constructor from the platform
 * "status_bar_height" dimen. Width follows the parent's measure spec.
 */
package com.garrilix.lib_scan.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StatusBarHeightView extends LinearLayout {
    /**
     * Stays 0 if the dimen is not found, giving a zero-height view.
     */
    public int statusBarHeight=0;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadStatusBarHeight();
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height spec is ignored.
        setMeasuredDimension(width, statusBarHeight);
    }

    public final void loadStatusBarHeight(){
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(id>0){
            //内部有dimensionPixelOffset，不需额外添加densityDpi
            statusBarHeight = getResources().getDimensionPixelSize(id);
        }
    }
}
