/*
 * Runs as the background half of the photo wall load and returns a List of PhotoItem in the order
 * of the extra's addresses. It keeps one item per address whose header gives a positive size. A
 * missing extra gives an empty list. An address that can't be opened or read throws IOException,
 * which ends the whole load.
 */
package com.alibaba.android.aliexpress;

import android.graphics.BitmapFactory;

import com.alibaba.android.aliexpress.model.PhotoItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the photo wall's pictures: the "imageUrls" extra gives the addresses, and each picture's
 * size is read from its header so the tiles can be laid out before the pictures arrive.
 */
final class PhotoWallLoadCallable implements Callable {

    final PhotoWallActivity activity;

    PhotoWallLoadCallable(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws IOException {
        String[] urls = activity.getIntent().getStringArrayExtra("imageUrls");
        List photos = new ArrayList();
        if (urls == null) {
            return photos;
        }
        for (String url : urls) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds makes decodeStream fill outWidth and outHeight without building
            // the bitmap, so only the header has to be read.
            options.inJustDecodeBounds = true;
            // Addresses are fetched one after another on this thread.
            InputStream in = new URL(url).openStream();
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                // The finally closes the stream even when decoding throws.
                in.close();
            }
            // A picture whose size can't be read has no tile height, so it is left out.
            if (options.outWidth > 0 && options.outHeight > 0) {
                photos.add(new PhotoItem(url, options.outWidth, options.outHeight));
            }
        }
        return photos;
    }
}
