package lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that turns its content page by page.
 */
public class PagerLayout extends FrameLayout {

	public PagerLayout(Context context) {
		super(context);
	}

	public PagerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
