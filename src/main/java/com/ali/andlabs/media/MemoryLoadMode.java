/*
 * MemoryImageLoader starts in CORRECT, the only mode whose tasks a later display can cancel.
 */
package com.ali.andlabs.media;

/**
 * How MemoryImageLoader fills a view on a cache miss: on the caller's thread, by a task without a
 * placeholder, or by a task behind a placeholder drawable.
 */
public enum MemoryLoadMode {
    NO_ASYNC_TASK, NO_DOWNLOADED_DRAWABLE, CORRECT;
}
