/*
 * Shows remote images in ImageViews. display looks first in the strong LRU map, then in the shared
 * soft map, and on a miss starts a load chosen by loadMode. In the default CORRECT mode the view
 * gets a MemoryTaskDrawable placeholder holding a MemoryBitmapLoadTask, which calls
 * decodeSampledBitmap in the background and putInCache on completion. getBitmapTask and
 * cancelPotentialDownload read the placeholder back, so each view has at most one live task, for
 * the url it last asked for. Every display call also reschedules MemoryClearCacheTask on the
 * handler.
 */
package com.ali.andlabs.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.ImageHolder;
import com.alibaba.android.aliexpress.net.CookieHttpClient;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;

/**
 * Two-level bitmap cache: up to 10 strong entries in an LRU map, with evicted ones kept as soft
 * references in softCache; both are cleared 10 seconds after the last display call.
 */
public final class MemoryImageLoader {
    /**
     * Static, so it is shared by every MemoryImageLoader, and clearCache on any instance empties it for
     * all of them.
     */
    static final ConcurrentHashMap softCache = new ConcurrentHashMap(5);

    /**
     * Package-visible so MemoryBitmapLoadTask can read it; no method shown here changes it.
     */
    MemoryLoadMode loadMode = MemoryLoadMode.CORRECT;
    private Context context = null;
    /**
     * Guarded by synchronizing on the map itself in getFromCache and putInCache.
     */
    private final HashMap memoryCache = new LruMemoryCache(this);
    /**
     * new Handler() binds to the looper of the constructing thread, so the loader must be created
     * on a thread with a looper, normally the main thread, where clearCache then runs.
     */
    private final Handler handler = new Handler();
    private final Runnable clearCacheTask = new MemoryClearCacheTask(this);


    public MemoryImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Looks in memoryCache first, then softCache; returns null on a miss in both or when a soft
     * entry's bitmap has been collected.
     */
    private Bitmap getFromCache(String paramString) {
        // The lock covers the read and the move, so a putInCache from another thread cannot come
        // between the remove and the put.
        synchronized (this.memoryCache) {
            Bitmap localBitmap = (Bitmap) this.memoryCache.get(paramString);
            if (localBitmap != null) {
                // move the entry to the most recently used position
                this.memoryCache.remove(paramString);
                this.memoryCache.put(paramString, localBitmap);
                return localBitmap;
            }
        }
        // ConcurrentHashMap does not accept null keys
        SoftReference localSoftReference = paramString == null ? null : (SoftReference) softCache.get(paramString);
        // A soft hit is returned without going back into memoryCache, so it stays only softly
        // held.
        if (localSoftReference != null) {
            Bitmap localBitmap = (Bitmap) localSoftReference.get();
            if (localBitmap != null) {
                return localBitmap;
            }

            // Drops an entry whose bitmap was collected so later lookups miss at once.
            softCache.remove(paramString);
        }

        return null;
    }

    /**
     * Runs on the task's background thread, or on the caller's thread in NO_ASYNC_TASK mode;
     * returns null when the request, the stream or the decode fails.
     */
    static Bitmap decodeSampledBitmap(String paramString, int sampleSize) {
        InputStream stream = null;
        HttpEntity entity = null;
        Bitmap localBitmap = null;
        try {
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            // Only sample sizes 1 to 4 are used; anything else becomes 0, which BitmapFactory
            // treats as 1, full size. A value of 2 halves each dimension.
            if ((sampleSize > 0) && (sampleSize < 5)) {
                localOptions.inSampleSize = sampleSize;
            } else {
                localOptions.inSampleSize = 0;
            }

            entity = CookieHttpClient.getEntity(paramString);
            stream = entity.getContent();

            try {
                // The wrapper makes the decoder's skip calls on the network stream skip the full
                // amount. An OutOfMemoryError yields a null bitmap.
                localBitmap = BitmapFactory.decodeStream(new SkipFullyInputStream(stream), null, localOptions);
            } catch (OutOfMemoryError e) {
            }

            return localBitmap;
        } catch (Exception e1) {
            // Any exception is only printed, and control falls through to return the still null
            // bitmap.
            e1.printStackTrace();
        } finally {
            // The stream is closed and the entity consumed on every path, which lets HttpClient
            // release the connection.
            try {
                if (stream != null)
                    stream.close();
                if (entity != null)
                    entity.consumeContent();
            } catch (Exception localException2) {
                localException2.printStackTrace();
            }
        }

        return localBitmap;
    }

    /**
     * Shares memoryCache's lock with getFromCache; a second bitmap for the same url replaces the
     * first.
     */
    void putInCache(String paramString, Bitmap paramBitmap) {
        synchronized (this.memoryCache) {
            // Null bitmaps are never cached, so a failed load is tried again on the next display.
            if (paramBitmap != null) {
                this.memoryCache.put(paramString, paramBitmap);
            }
        }
    }

    private void display(final String paramString, final ImageView paramImageView, int placeholderId, int sampleSize, ImageHolder paramImageHolder) {
        // Each display call restarts the 10-second timer, so the caches are cleared only after 10
        // seconds without a display call.
        this.handler.removeCallbacks(this.clearCacheTask);
        this.handler.postDelayed(this.clearCacheTask, 10000L);
        Bitmap localBitmap = getFromCache(paramString);
        if (localBitmap == null) {
            if (paramString == null) {
                // A null drawable also removes any placeholder, so a task still loading for this
                // view no longer matches getBitmapTask and, in CORRECT mode, will not touch the
                // view.
                paramImageView.setImageDrawable(null);
            } else if (cancelPotentialDownload(paramString, paramImageView)) {
                switch (this.loadMode) {
                    case NO_ASYNC_TASK:
                        // Decodes at full size on the calling thread and blocks it for the whole
                        // download.
                        Bitmap bitmap = decodeSampledBitmap(paramString, 0);
                        // A failed decode leaves the view empty, since a null bitmap is shown but
                        // not cached.
                        putInCache(paramString, bitmap);
                        paramImageView.setImageBitmap(bitmap);
                        break;
                    case CORRECT:
                        // The placeholder drawable holds the task, so a later display on this view
                        // can find and cancel it, and the task sets its bitmap only while the view
                        // still shows this placeholder.
                        MemoryBitmapLoadTask task = new MemoryBitmapLoadTask(this,
                                paramImageView, sampleSize, paramImageHolder);
                        Resources localResources = this.context.getResources();
                        // An unknown placeholderId makes openRawResource throw
                        // Resources.NotFoundException.
                        InputStream localInputStream = localResources.openRawResource(placeholderId);
                        paramImageView.setImageDrawable(new MemoryTaskDrawable(task, localResources, localInputStream));
                        // setMinimumHeight takes pixels, so the view stays at least 156 pixels
                        // tall while it waits.
                        paramImageView.setMinimumHeight(156);
                        // AsyncTask.execute must be called on the main thread; the url becomes
                        // params[0] in doInBackground.
                        task.execute(new String[]{paramString});
                        break;
                    case NO_DOWNLOADED_DRAWABLE:
                        paramImageView.setMinimumHeight(156);
                        // With no placeholder the view keeps its previous drawable while loading,
                        // and no later display can find or cancel this task.
                        new MemoryBitmapLoadTask(this, paramImageView, sampleSize, paramImageHolder).execute(new String[] { paramString });
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Even on a cache hit, a pending load for another url is cancelled so it cannot later
            // replace this bitmap.
            cancelPotentialDownload(paramString, paramImageView);
            paramImageView.setImageBitmap(localBitmap);

            if (paramImageHolder != null) {
                // The holder receives the cached bitmap too, as the task does after a download.
                paramImageHolder.image = localBitmap;
            }
        }
    }

    /**
     * Returns the task behind the view's placeholder, or null when there is no placeholder or the
     * task was collected.
     */
    static MemoryBitmapLoadTask getBitmapTask(ImageView paramImageView) {
        if (paramImageView != null) {
            Drawable localDrawable = paramImageView.getDrawable();
            if ((localDrawable instanceof MemoryTaskDrawable)) {
                return ((MemoryTaskDrawable) localDrawable).getTask();
            }
        }
        return null;
    }

    /**
     * Returns true when a new load should start. Example: the view's task has url "a";
     * display("b") cancels it and returns true, while display("a") returns false and lets it
     * finish.
     */
    private static boolean cancelPotentialDownload(String paramString, ImageView paramImageView) {
        MemoryBitmapLoadTask localBitmapLoadTask = getBitmapTask(paramImageView);
        if (localBitmapLoadTask != null) {
            String str = localBitmapLoadTask.url;
            // url is set only in doInBackground, so a task that has not started yet counts as a
            // different url and is cancelled.
            if ((str == null) || (!str.equals(paramString))) {
                // cancel(true) may interrupt the background thread in the middle of the download.
                localBitmapLoadTask.cancel(true);
            } else {
                // the same url is already being loaded
                return false;
            }
        }
        return true;
    }

    /**
     * Called by MemoryClearCacheTask on the handler's thread and open to any caller; it leaves the
     * pending timer in place.
     */
    public final void clearCache() {
        memoryCache.clear();
        softCache.clear();
    }


    public final void displayImage(String paramString, ImageView paramImageView) {
        // Loads at sample size 2, half of each dimension; the other entry points load at full
        // size.
        display(paramString,paramImageView,R.drawable.aliexpress,2,null);
    }

    /**
     * The only entry point with a caller-chosen placeholder and an ImageHolder to receive the
     * bitmap.
     */
    public final void displayImageWithResource(String paramString, ImageView paramImageView, int placeholderId, final ImageHolder paramImageHolder) {
        display(paramString, paramImageView, placeholderId, 0, paramImageHolder);
    }

    public final void displayImageDefault(String paramString, ImageView paramImageView) {
        display(paramString, paramImageView, R.drawable.aliexpress, 0, null);
    }

}
