/*
 * Downloads and decodes one image url off the main thread through
 * MemoryImageLoader.decodeSampledBitmap. Back on the main thread it stores the bitmap in the
 * loader's cache and, if the view is still waiting for it, shows it and copies it into the
 * ImageHolder. The url arrives as the first execute argument and is kept so
 * cancelPotentialDownload can compare it. A null result, from a failed download or decode, changes
 * nothing.
 */
package com.ali.andlabs.media;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.alibaba.android.aliexpress.model.ImageHolder;

import java.lang.ref.WeakReference;

final class MemoryBitmapLoadTask extends AsyncTask {
    String url;
    final MemoryImageLoader loader;
    private final WeakReference imageViewRef;
    private int sampleSize;
    private ImageHolder info;

    public MemoryBitmapLoadTask(MemoryImageLoader loader, ImageView paramImageView, int sampleSize, ImageHolder paramInfo) {
        this.loader = loader;
        // Held weakly, so a pending download does not keep a discarded view in memory; get() may
        // then return null.
        this.imageViewRef = new WeakReference(paramImageView);
        this.sampleSize = sampleSize;
        this.info = paramInfo;
    }

    @Override
    protected final Object doInBackground(final Object[] paramArrayOfObject) {
        // Set on the background thread; until then url is null.
        this.url = ((String[]) paramArrayOfObject)[0];
        return MemoryImageLoader.decodeSampledBitmap(this.url, this.sampleSize);
    }

    @Override
    protected final void onPostExecute(final Object paramObject) {
        Bitmap localBitmap = (Bitmap) paramObject;
        if (localBitmap != null) {
            // A cancelled result becomes null, which putInCache ignores.
            if (isCancelled()) {
                localBitmap = null;
            }
            this.loader.putInCache(this.url, localBitmap);
            if (this.imageViewRef != null) {
                ImageView localImageView = (ImageView) this.imageViewRef.get();
                // Only the task still attached to the view may set its bitmap; modes without a
                // placeholder have no such link, so their result is applied while the view lives.
                if ((this == MemoryImageLoader.getBitmapTask(localImageView)) || (localImageView != null && this.loader.loadMode != MemoryLoadMode.CORRECT)) {
                    localImageView.setImageBitmap(localBitmap);

                    if (this.info != null) {
                        // The holder gets the bitmap only when it was also applied to the view.
                        this.info.image = localBitmap;
                    }
                }
            }
        }
    }
}
