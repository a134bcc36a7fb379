/*
 * A stop is reported once two samples taken 50 ms apart match.
 */
package com.ali.andlabs.uiwidget;

import android.os.Handler;
import android.os.Message;

/**
 * Polls a LazyScrollView after the finger lifts: while the offset still changes it checks again
 * (message 100), and once it holds still it tells the view's OnScrollStopListener.
 */
final class ScrollStopHandler extends Handler {
	final LazyScrollView view;
	/**
	 * -1 means no sample yet, so the first check always reschedules.
	 */
	private int lastScrollY = -1;

	ScrollStopHandler(LazyScrollView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 100)
			return;
		int scrollY = view.getScrollY();
		// Example: samples of 300, then 340, then 340 again 50 ms later report 340.
		if (scrollY != lastScrollY) {
			lastScrollY = scrollY;
			sendMessageDelayed(Message.obtain(this, 100), 50);
		} else {
			// Reset so the next gesture starts with a fresh sample.
			lastScrollY = -1;
			if (view.scrollStopListener != null)
				view.scrollStopListener.onScrollStopped(scrollY);
		}
	}
}
