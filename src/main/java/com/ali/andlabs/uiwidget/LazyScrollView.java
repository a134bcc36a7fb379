/*
 * Scroll view that records whether the last fling had positive velocity and, 130 ms after each
 * finger lift, sends message 100 to its ScrollStopHandler.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LazyScrollView extends ScrollView {
	
	OnScrollStopListener	scrollStopListener;
	public boolean flinging;

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}
	
	public final void setOnScrollStopListener(OnScrollStopListener listener) {
		scrollStopListener = listener;
	}

	@Override
	public void fling(int velocityY) {
		// Only a positive velocity sets flinging; a zero or negative one clears it.
		flinging = velocityY > 0;
		super.fling(velocityY);
	}

	Handler handler = new ScrollStopHandler(this);
	int scrollDirection;
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			handler.sendMessageDelayed(Message.obtain(handler, 100), 130);
		}
		
		return super.onTouchEvent(ev);
	}	

}
