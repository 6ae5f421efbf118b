/*
 * A LinearLayout that can lay a translucent black layer over all its children; dimBackground turns
 * the layer on or off and asks for a redraw.
 */
package in.cdac.gist.android.softkeyboard.tutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Start screen layout that can dim its children while the terms popup shows over it.
 */
public class LargeScreenStartLinearLayout extends LinearLayout {

	boolean mDim;

	public LargeScreenStartLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void dimBackground(boolean dim) {
		// Package-private so TutorialTest can read the dim state directly.
		mDim = dim;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first, so the fill drawn after them covers them.
		super.dispatchDraw(canvas);
		if (mDim) {
			// translucent black, about 60%
			canvas.drawARGB(153, 0, 0, 0);
		}
	}
}
