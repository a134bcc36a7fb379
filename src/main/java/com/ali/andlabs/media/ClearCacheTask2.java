package com.ali.andlabs.media;

/**
 * Posted by ImageLoader2 to empty both caches after 10 seconds without a display call.
 */
final class ClearCacheTask2 implements Runnable {
    final ImageLoader2 owner;

    ClearCacheTask2(ImageLoader2 paramImageLoader2) {
        this.owner = paramImageLoader2;
    }

    @Override
    public final void run() {
        this.owner.clearCache();
    }
}
