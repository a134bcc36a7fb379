/*
 * Result holder that adds an int count, 0 until set, to BaseResult.
 */
package com.alibaba.android.aliexpress.model;

public final class OrderCount extends BaseResult {

	private int count;

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}
	
}
