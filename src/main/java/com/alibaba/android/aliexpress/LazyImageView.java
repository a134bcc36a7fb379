/*
 * The loaded flag makes loadImage and releaseImage idempotent: repeating either one does nothing
 * until the other has run.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;

import com.ali.andlabs.uiwidget.AsyncImageView;
import com.alibaba.android.aliexpress.buzi.AERunTime;

/**
 * A photo wall tile that holds its picture only while it is near the screen: loadImage shows it,
 * releaseImage puts the placeholder back so the bitmap can be dropped.
 */
final class LazyImageView extends AsyncImageView {

    final PhotoWallActivity activity;
    final String url;
    /**
     * Starts false, so the first loadImage always calls display. It stays true until releaseImage.
     */
    boolean loaded;

    /**
     * The constructor calls generateViewId, which needs API level 17 or later.
     */
    LazyImageView(Context context, PhotoWallActivity activity, String url) {
        super(context);
        this.activity = activity;
        this.url = url;
        // The kept picture's file is named by the view's id, so each tile takes an id of its own.
        setId(generateViewId());
    }

    final void loadImage() {
        // Already shown tiles are left alone, so scrolling does not restart their download.
        if (!loaded) {
            loaded = true;
            AERunTime.imageLoader.display(url, this);
        }
    }

    final void releaseImage() {
        if (loaded) {
            loaded = false;
            // The placeholder replaces the drawable, so a later loadImage has to fetch the picture
            // again.
            setImageResource(R.drawable.aliexpress);
        }
    }
}
