/*
 * Declares a holder for one PaymentInfo trade session that callers set, read and test for.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.model.PaymentInfo;

/**
 * Holds the trade manager session. hasSession reports its presence, and clearSession clears it.
 */
public interface TradeSessionHolder
{

    public abstract PaymentInfo getSession();

    public abstract boolean hasSession();

    public abstract void clearSession();

    public abstract void setSession(PaymentInfo session);
}
