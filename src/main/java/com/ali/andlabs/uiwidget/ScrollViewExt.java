/*
 * Scroll view that consumes, without scrolling, touches within touchLimit pixels of its top while
 * it is scrolled to the top; a limit of 0 or less turns this off.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExt extends ScrollView {
	private int	touchLimit;

	public ScrollViewExt(Context aContext, AttributeSet aAttrs) {
		super(aContext, aAttrs);
	}

	public final void setTouchLimit(int limit) {
		touchLimit = limit;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchLimit > 0 && ev.getY() <= touchLimit && getScrollY() == 0) {
			return true;
		} else {
			return super.onTouchEvent(ev);
		}
	}
}
