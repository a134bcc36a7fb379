/*
 * scrollY is the view's vertical offset in pixels, read once it stopped changing.
 */
package com.ali.andlabs.uiwidget;

/**
 * Told by LazyScrollView where a scroll has come to rest.
 */
public interface OnScrollStopListener {
	void onScrollStopped(int scrollY);
}
