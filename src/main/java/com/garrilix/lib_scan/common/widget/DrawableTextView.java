package com.garrilix.lib_scan.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {
    /**
     * Draws a left (or top) compound drawable and the text as one group centred in the view,
     * instead of the drawable sitting at the edge: the canvas is shifted by half the free space.
     * Meant for gravity start|center_vertical (left drawable) or center_horizontal|top (top).
     */
    @Override public void onDraw(Canvas canvas) {
        int padding = getCompoundDrawablePadding();
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = drawables[0].getIntrinsicWidth() + padding + textWidth;
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            canvas.translate(Math.max(0f, free / 2), 0);
        } else if (drawables[1] != null) {
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            float textHeight = (fm.descent - fm.ascent) * Math.max(1, getLineCount());
            float bodyHeight = drawables[1].getIntrinsicHeight() + padding + textHeight;
            float free = getHeight() - getPaddingTop() - getPaddingBottom() - bodyHeight;
            canvas.translate(0, Math.max(0f, free / 2));
        }
        super.onDraw(canvas);
    }

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
