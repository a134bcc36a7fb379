package com.ali.andlabs.media;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Placeholder bitmap, read from a raw resource stream, that ties an ImageView to its loading task.
 * The task is held weakly, so the drawable does not keep it alive.
 */
final class TaskDrawable2 extends BitmapDrawable {
    private final WeakReference taskRef;

    public TaskDrawable2(BitmapLoadTask2 paramBitmapLoadTask, Resources paramResources, InputStream paramInputStream) {
        super(paramResources, paramInputStream);
        this.taskRef = new WeakReference(paramBitmapLoadTask);
    }

    public final BitmapLoadTask2 getTask() {
        return (BitmapLoadTask2) this.taskRef.get();
    }
}
