/*
 * Flag holder layered on MessageRecord: PartnerBoundParser writes both flags through the setters,
 * and readers use the is-getters; nothing in the code ties the two flags together, so any
 * combination can be set.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * Whether a partner user is bound to a member and, when not, whether a member has the partner's
 * e-mail (see PartnerBoundParser). Both flags are false until set; every MessageRecord field comes
 * on top.
 */
public final class PartnerBoundResult extends MessageRecord implements Serializable {

	private boolean bound;
	private boolean emailRegistered;
	
	public final void setBound(boolean bound) {
		this.bound = bound;
	}

	public final boolean isBound() {
		return bound;
	}

	public final void setEmailRegistered(boolean emailRegistered) {
		this.emailRegistered = emailRegistered;
	}

	public final boolean isEmailRegistered() {
		return emailRegistered;
	}
	
}
