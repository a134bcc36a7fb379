/*
 * Immutable value object: all three fields are final and set once in the constructor, so an item
 * never changes after the photo wall receives it.
 */
package com.alibaba.android.aliexpress.model;

/**
 * One picture of the photo wall: its address and its size in pixels, which sets the height of its
 * tile in a column.
 */
public final class PhotoItem {
    private final String url;
    private final int width;
    private final int height;

    /**
     * Width and height are not checked, so zero or negative sizes pass through.
     */
    public PhotoItem(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public final String getUrl() {
        return url;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
