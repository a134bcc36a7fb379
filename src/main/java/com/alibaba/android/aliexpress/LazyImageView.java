package com.alibaba.android.aliexpress;

import android.content.Context;

import com.ali.andlabs.uiwidget.ImageViewExt;
import com.alibaba.android.aliexpress.buzi.AERunTime;

/**
 * A photo wall tile that holds its picture only while it is near the screen: loadImage shows it,
 * releaseImage puts the placeholder back so the bitmap can be dropped.
 */
final class LazyImageView extends ImageViewExt {

    final PhotoWallActivity activity;
    final String url;
    boolean loaded;

    LazyImageView(Context context, PhotoWallActivity activity, String url) {
        super(context);
        this.activity = activity;
        this.url = url;
    }

    final void loadImage() {
        // Already shown tiles are left alone, so scrolling does not restart their download.
        if (!loaded) {
            loaded = true;
            AERunTime.sdkRuntime.displayImage(url, this);
        }
    }

    final void releaseImage() {
        if (loaded) {
            loaded = false;
            setImageResource(R.drawable.aliexpress);
        }
    }
}
