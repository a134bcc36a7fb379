/*
 * Result holder that adds a raw, untyped List of entries to what BaseResult provides.
 */
package com.alibaba.android.aliexpress.model;

import java.util.List;

public final class EntryList extends BaseResult {

	private List entries;

	public final List getEntries() {
		return entries;
	}

	public final void setEntries(List entries) {
		this.entries = entries;
	}
	
}
