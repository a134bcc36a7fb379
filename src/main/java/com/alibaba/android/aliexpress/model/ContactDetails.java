/*
 * Plain holder for a contact's name, phone and note, each a String that starts null and is reached
 * only through its getter and setter.
 */
package com.alibaba.android.aliexpress.model;

public final class ContactDetails {

	private String name;
	private String phone;
	private String note;
	
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getPhone() {
		return phone;
	}
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	public final String getNote() {
		return note;
	}
	public final void setNote(String note) {
		this.note = note;
	}
	
}
