/*
 * Holds its loader; MemoryImageLoader keeps one instance, so removeCallbacks cancels the copy
 * posted earlier.
 */
package com.ali.andlabs.media;

/**
 * Posted by MemoryImageLoader to empty both caches after 10 seconds without a display call.
 */
final class MemoryClearCacheTask implements Runnable {
    final MemoryImageLoader owner;

    MemoryClearCacheTask(MemoryImageLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void run() {
        this.owner.clearCache();
    }
}
