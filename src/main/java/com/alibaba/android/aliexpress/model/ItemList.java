/*
 * Serializable result holder that adds a page index and a raw List of items to BaseResult.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;
import java.util.List;

public final class ItemList extends BaseResult implements Serializable {

	private int pageIndex;
	private List items;
	
	public final List getItems() {
		return items;
	}

	public final void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	
	public final void setItems(List items) {
		this.items = items;
	}
	
}
