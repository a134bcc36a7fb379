/*
 * Thumbnail description that can be serialized, with count, width, height, label and an int kind,
 * tied to the SearchResult passed to the constructor.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

public final class ThumbnailInfo implements Serializable {

    int count;
    int height;
    String label;
    int kind;
    int width;
    /**
     * Final and assigned only in the constructor, so a thumbnail stays bound to one SearchResult.
     * The constructor stores whatever it is given, null included, and no getter exposes it.
     */
    final SearchResult owner;

    public ThumbnailInfo(SearchResult searchResult) {
        this.owner = searchResult;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setKind(final int kind) {
        this.kind = kind;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(final int count) {
        this.count = count;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(final int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(final int height) {
        this.height = height;
    }

}
