/*
 * Category crosses between Android components as a Parcelable: writeToParcel and the Parcel
 * constructor handle the same five fields in the same order, and CREATOR is what the platform
 * calls to rebuild one.
 */
package com.alibaba.android.aliexpress.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product category: its id, name, the number of products found in it, and the text list (a JSON
 * array) of its child categories. A category is top level, parent "-1", unless told otherwise.
 */
public final class Category implements Parcelable {

    /**
     * Android looks this field up by the name CREATOR when reading a parcel, so it must stay
     * public and static.
     */
    public static final Parcelable.Creator CREATOR = new CategoryCreator();

    private String id;
    private String name;
    private int count;
    private String subList;
    /**
     * No setter exists, so parentId changes only through the Parcel constructor.
     */
    private String parentId = "-1";

    public Category() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    Category(Parcel source) {
        // A new field has to go at the same position here and in writeToParcel; a mismatch shifts
        // every later read.
        id = source.readString();
        name = source.readString();
        count = source.readInt();
        subList = source.readString();
        parentId = source.readString();
    }

    public final String getId() {
        return id;
    }

    /**
     * Named setCateId, but it writes the same id that getId returns.
     */
    public final void setCateId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final String getSubList() {
        return subList;
    }

    public final void setSubList(String subList) {
        this.subList = subList;
    }

    public final String getParentId() {
        return parentId;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeString(subList);
        dest.writeString(parentId);
    }
}
