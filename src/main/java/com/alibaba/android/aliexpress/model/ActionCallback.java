/*
 * Single-method callback that a MenuAction stores and returns from getCallback.
 */
package com.alibaba.android.aliexpress.model;

public interface ActionCallback {

	public void onAction();
	
}
