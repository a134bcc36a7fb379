/*
 * Reacts to one message code only. For what 100 it calls loadImage on every entry of the
 * activity's visibleItems, and any other code is ignored.
 */
package com.alibaba.android.aliexpress;

import android.os.Handler;
import android.os.Message;

/**
 * Message 100 comes a while after each page or scroll: the tiles then in view that still show the
 * placeholder are loaded again.
 */
final class PhotoWallHandler extends Handler {

    final PhotoWallActivity activity;

    PhotoWallHandler(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            // Every entry in visibleItems is cast, so the list must hold only LazyImageView
            // objects.
            for (Object item : activity.visibleItems) {
                ((LazyImageView) item).loadImage();
            }
        }
    }
}
