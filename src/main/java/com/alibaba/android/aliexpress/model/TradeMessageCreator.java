/*
 * Parcelable creator that rebuilds a TradeManagerMessage from a Parcel and makes
 * TradeManagerMessage arrays whose elements start null.
 */
package com.alibaba.android.aliexpress.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TradeMessageCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new TradeManagerMessage(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TradeManagerMessage[size];
    }
}
