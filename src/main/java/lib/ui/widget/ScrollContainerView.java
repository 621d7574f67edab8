package lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that scrolls its content.
 */
public class ScrollContainerView extends FrameLayout {

	public ScrollContainerView(Context context) {
		super(context);
	}

	public ScrollContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
