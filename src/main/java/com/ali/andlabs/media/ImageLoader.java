/*
 * Shows remote bitmaps in AsyncImageView instances through a two-level memory cache: a hard map of
 * up to ten bitmaps, whose evicted entries move into a shared soft-reference map. display checks
 * both caches and cancels any task the view runs for another URL. Otherwise it loads according to
 * mode, usually through a BitmapLoadTask that writes back via cacheBitmap.
 */
package com.ali.andlabs.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.net.CookieHttpClient;
import com.ali.andlabs.uiwidget.AsyncImageView;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;

public final class ImageLoader {

	/**
	 * Static, so every ImageLoader shares it and LruMap can reach it during eviction.
	 */
	static final ConcurrentHashMap softCache = new ConcurrentHashMap(5);
	private Context context = null;
	LoadMode mode = LoadMode.CORRECT;
	
	public final void clearCache() {
		lruCache.clear();
		softCache.clear();
	}

	private final Handler handler = new Handler();

	private final Runnable clearTask = new ClearCacheTask(this);

	private final HashMap lruCache = new LruMap(this);

	BitmapQueueThread saveThread;

	public ImageLoader(Context context) {
		this.context = context;

		// The save thread starts once per loader, and its run loop has no exit, so each instance
		// keeps its own lasting thread.
		saveThread = new BitmapQueueThread(this);
		saveThread.start();
	}

	/**
	 * Returns null when the request, the stream or the decode fails, including on
	 * OutOfMemoryError. The stream is closed and the entity consumed in every case.
	 */
	static Bitmap downloadBitmap(String url) {
		InputStream instream = null;
		HttpEntity entity = null;
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 0;
			entity = CookieHttpClient.getEntity(url);
			instream = entity.getContent();
			try {
				// The wrapper makes skip advance by the full count unless the stream ends.
				bitmap = BitmapFactory.decodeStream(new SkippingInputStream(
						instream), null, options);
				return bitmap;
			} catch (OutOfMemoryError oom) {
				return bitmap;
			} catch (Exception decodeError) {
				decodeError.printStackTrace();
				return bitmap;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (instream != null)
					instream.close();
				if (entity != null)
					entity.consumeContent();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return bitmap;

	}

	void cacheBitmap(String url, Bitmap bitmap) {
		if (bitmap != null)
			synchronized (lruCache) {
				lruCache.put(url, bitmap);
			}
	}

	private Bitmap getCachedBitmap(String url) {
		Bitmap bmp;
		synchronized (lruCache) {
			bmp = (Bitmap) lruCache.get(url);
			// A hit is removed and re-inserted so it becomes the most recent entry and is the last
			// to be evicted.
			if (bmp != null) {
				lruCache.remove(url);
				lruCache.put(url, bmp);
				return bmp;
			}
		}
		// ConcurrentHashMap does not accept null keys
		SoftReference reference = url == null ? null : (SoftReference) softCache.get(url);
		// A soft hit is returned without moving back into the hard cache. A cleared reference is
		// dropped from the map.
		if (reference != null) {
			bmp = (Bitmap) reference.get();
			if (bmp != null)
				return bmp;
			softCache.remove(url);
		}
		return null;
	}

	static BitmapLoadTask getLoadTask(AsyncImageView image) {
		if (image != null) {
			Drawable drawable = image.getDrawable();
			if ((drawable instanceof TaskDrawable))
				return ((TaskDrawable) drawable).getTask();
		}
		return null;
	}

	/**
	 * Returns false when the view's task already loads this URL, so no second task starts.
	 * Example: a view reused for "b" while its task still loads "a" has that task cancelled and
	 * gets true.
	 */
	private static boolean shouldStartTask(String url, AsyncImageView view) {
		boolean should = true;
		BitmapLoadTask loadTask = getLoadTask(view);
		if (loadTask != null) {
			String taskUrl = loadTask.url;
			if ((taskUrl != null) && (taskUrl.equals(url)))
				should = false;
			else
				loadTask.cancel(true);
		}
		return should;
	}

	public final void display(String url, AsyncImageView view) {

		// caches are cleared once no image has been requested for 10 seconds
		handler.removeCallbacks(clearTask);
		handler.postDelayed(clearTask, 10000L);

		Bitmap cachedBitmap = getCachedBitmap(url);
		if (cachedBitmap == null) {
			if (url == null)
				view.setImageDrawable(null);
			else  if (shouldStartTask(url, view))
				switch (mode) {
				case NO_ASYNC_TASK:
					// Downloads on the calling thread, then caches and shows the result, which is
					// null on failure.
					cachedBitmap = downloadBitmap(url);
					cacheBitmap(url, cachedBitmap);
					view.setImageBitmap(cachedBitmap);

					break;
				case NO_DOWNLOADED_DRAWABLE:
					view.setMinimumHeight(156);
					new BitmapLoadTask(this, view).execute(new String[] {url});
					break;
				case CORRECT:
					BitmapLoadTask loadTask = new BitmapLoadTask(this, view);
					Resources res = context.getResources();
					InputStream is = res.openRawResource(R.drawable.aliexpress);
					// The placeholder keeps a weak reference to the task. getLoadTask reads it
					// later to match the view with its current task.
					TaskDrawable drawable = new TaskDrawable(loadTask, res, is);
					view.setImageDrawable(drawable);
		            view.setMinimumHeight(156);         
					loadTask.execute(new String[] {url});
					break;
				default:
					break;
				}
				
		} else {
			// Called only for its side effect: a pending task for a different URL is cancelled so
			// it cannot replace the cached image.
			shouldStartTask(url, view);
			view.setImageBitmap(cachedBitmap);
		}
	}
}
