/*
 * Adds a raw category list to the BaseResult envelope; the element type is not fixed here, so
 * callers cast.
 */
package com.alibaba.android.aliexpress.model;

import java.util.List;

/**
 * Raw category list, which is null until setCategories is called.
 */
public final class CategoryList extends BaseResult {

	private List categories;

	public final List getCategories() {
		return categories;
	}

	public final void setCategories(List categories) {
		this.categories = categories;
	}
	
}
