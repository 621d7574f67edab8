// Stand-in for ShapeView's ShapeTextView (com.github.getActivity:ShapeView, not served): a text
// view whose shape comes from XML attributes in the library; here the layout gives it a plain
// background drawable, so it is an ordinary TextView.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
