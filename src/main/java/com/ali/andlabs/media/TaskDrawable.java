/*
 * Placeholder bitmap drawable decoded from a stream. It weakly refers to the BitmapLoadTask
 * filling its view, and getTask returns null once that task has been collected.
 */
package com.ali.andlabs.media;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;
import java.lang.ref.WeakReference;

final class TaskDrawable extends BitmapDrawable
{
	public TaskDrawable(BitmapLoadTask task, Resources res, InputStream is)
	{
		super(res, is);
		taskRef = new WeakReference(task);
	}
	
	private final WeakReference taskRef;
	
	public final BitmapLoadTask getTask() {
		return (BitmapLoadTask)taskRef.get();
	}
	
}
