/*
 * Callback that gets the index of the entry picked in ListSelectView's dialog.
 */
package com.alibaba.android.aliexpress.view;

public interface OnSelectListener {
	public abstract void onSelected(int index);
}
