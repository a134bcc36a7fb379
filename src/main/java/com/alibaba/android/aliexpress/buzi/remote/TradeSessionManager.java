/*
 * Exposes AERunTime's trade session through the TradeSessionHolder interface and keeps no state of
 * its own. Every method goes through AERunTime.getInstance(), so each needs the Application's
 * onCreate to have run first.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.service.TradeSessionHolder;
import com.alibaba.android.aliexpress.model.PaymentInfo;

public final class TradeSessionManager implements TradeSessionHolder {


	@Override
	public final PaymentInfo getSession() {
		// Returns null when no session is set or after clearSession.
		return AERunTime.getInstance().getTradeSession();
	}

	@Override
	public final void setSession(final PaymentInfo session) {
		// Null is rejected; clearing the session goes only through clearSession.
		if (session != null) {
			AERunTime.getInstance().setTradeSession(session);
		} else {
			throw new RuntimeException("trade manager session should not be null!");

		}
	}
	
	@Override
	public final boolean hasSession() {
		// Reports a session only when a non-null one is held, which only setSession can provide.
		return AERunTime.getInstance().getTradeSession() != null;
	}
	
	@Override
	public final void clearSession() {
		AERunTime.getInstance().setTradeSession(null);
	}
}
