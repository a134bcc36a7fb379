/*
 * Parcelable creator that rebuilds a Category from a Parcel through its Parcel constructor, and
 * makes Category arrays.
 */
package com.alibaba.android.aliexpress.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryCreator implements Parcelable.Creator {

    /**
     * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Category(source);
    }

    /**
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final Object[] newArray(int size) {
        // Returns a Category array of the given size in which every element is null.
        return new Category[size];
    }
}
