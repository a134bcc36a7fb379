/*
 * Stand-in for the outside page-flow widget library (org.taptwo.android.widget): what ViewFlow
 * tells an indicator when it switches pages.
 */
package org.taptwo.android.widget;

public interface FlowIndicator {
	/**
	 * Here an indicator hears the position and page count. The library's interface instead hands
	 * it the ViewFlow and reports scroll offsets.
	 */
	void onSwitched(int position, int count);
}
