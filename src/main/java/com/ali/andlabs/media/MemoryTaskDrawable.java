/*
 * MemoryImageLoader sets it as the view's drawable on a miss in CORRECT mode, and getBitmapTask
 * reads it back; a null from getTask counts as no pending task.
 */
package com.ali.andlabs.media;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Placeholder bitmap, read from a raw resource stream, that ties an ImageView to its loading task.
 * The task is held weakly, so the drawable does not keep it alive.
 */
final class MemoryTaskDrawable extends BitmapDrawable {
    private final WeakReference taskRef;

    public MemoryTaskDrawable(MemoryBitmapLoadTask task, Resources res, InputStream is) {
        // BitmapDrawable decodes the placeholder from the stream here.
        super(res, is);
        this.taskRef = new WeakReference(task);
    }

    public final MemoryBitmapLoadTask getTask() {
        return (MemoryBitmapLoadTask) this.taskRef.get();
    }
}
