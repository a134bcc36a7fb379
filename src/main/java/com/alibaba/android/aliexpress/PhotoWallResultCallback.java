/*
 * Success listener for the photo wall load. It stores the PhotoItem list in activity.photos before
 * loadNextPage runs, so that call sees the new list.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;

import java.util.List;

/**
 * Takes the measured pictures and lays out the first page of the wall.
 */
final class PhotoWallResultCallback implements DownloadListener {

    final PhotoWallActivity activity;

    PhotoWallResultCallback(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.photos = (List) data;
        activity.loadNextPage();
    }
}
