/*
 * Holds a seller's name; OrderDetail refers to one.
 */
package com.alibaba.android.aliexpress.model;

public final class SellerInfo {

	private String name;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}
	
}
