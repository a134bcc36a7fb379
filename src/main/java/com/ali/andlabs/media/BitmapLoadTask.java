/*
 * Background loader for one AsyncImageView. It tries the view's local cache first, then downloads
 * and queues the bitmap on the loader's save thread. Afterwards it stores the result in
 * ImageLoader's memory cache and shows it only if the view still belongs to this task.
 */
package com.ali.andlabs.media;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.ali.andlabs.uiwidget.AsyncImageView;

import java.lang.ref.WeakReference;

final class BitmapLoadTask extends AsyncTask
{
	private final WeakReference viewRef;
	
	String url;
	private AsyncImageView view;
	final ImageLoader owner;

	public BitmapLoadTask(ImageLoader owner, AsyncImageView view)
	{
		this.owner = owner;
		this.view = view;
		viewRef = new WeakReference(view);
	}

	protected final Object doInBackground(Object[] params) {
		url = ((String[])params)[0];
		Bitmap bitmap = null;
		// A local miss clears the view's stored copy before the bitmap is downloaded again.
		if (view.isLocalCacheEnabled()) {
			bitmap = view.loadLocalBitmap();
			if (bitmap == null)
				view.clearLocalBitmap();
		} 
		if (bitmap == null) {
			bitmap = ImageLoader.downloadBitmap(url);
			if (bitmap != null)
				owner.saveThread.enqueue(view, bitmap);
		}
		return bitmap;
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap)result;
        
        if(bitmap != null)
        {
            if(isCancelled())
                bitmap = null;
            owner.cacheBitmap(url, bitmap);
            if(viewRef != null)
            {
            	AsyncImageView shownView = (AsyncImageView)viewRef.get();
                BitmapLoadTask loadTask = ImageLoader.getLoadTask(shownView);
                // In CORRECT mode the view's placeholder holds the task it was given, so a view
                // reused for another URL keeps its newer task's image. Other modes set the bitmap
                // unconditionally.
                if(this == loadTask || owner.mode != LoadMode.CORRECT)
                    shownView.setImageBitmap(bitmap);
            }
        }
	}
}
