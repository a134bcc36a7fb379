/*
 * Holds a partner user's id, email and partner type as Strings, with a getter and setter for each,
 * and a toString that prints all three.
 */
package com.alibaba.android.aliexpress.model;

public final class PartnerUser {
	private String partnerUserId;
	private String email;
	private String partnerType;
	
	public final String getPartnerUserId() {
		return partnerUserId;
	}
	public final void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}
	public final String getEmail() {
		return email;
	}
	public final void setEmail(String email) {
		this.email = email;
	}
	public final String getPartnerType() {
		return partnerType;
	}
	public final void setPartnerType(String partnerType) {
		this.partnerType = partnerType;
	}
	
	@Override
	public final String toString() {
		// A null field prints as "null". For example, id "42" with no email and type "fb" gives
		// "[partnerUserId=42,email=null,partnerType=fb]".
		return "[partnerUserId=" + partnerUserId + ",email=" + email
				+ ",partnerType=" + partnerType + "]";
	}
}
