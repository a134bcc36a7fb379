/*
 * Mutable holder for one Bitmap, which starts with no image set.
 */
package com.alibaba.android.aliexpress.model;

import android.graphics.Bitmap;

public final class ImageHolder {

    /**
     * image
     */
    public Bitmap image;
    
    /**
     * Constructor
     */
    public ImageHolder() {
        this.image = null;
    }
}
