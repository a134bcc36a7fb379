package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.model.PaymentInfo;

/**
 * Holds one Flag. isFlagSet reports its presence, and resetFlag clears it.
 */
public interface FlagHolder
{

    public abstract PaymentInfo getFlag();

    public abstract boolean isFlagSet();

    public abstract void resetFlag();

    public abstract void setFlag(PaymentInfo flag);
}
