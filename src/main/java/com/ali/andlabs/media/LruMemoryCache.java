package com.ali.andlabs.media;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruMemoryCache extends LinkedHashMap {
    final ImageLoader2 owner;

    LruMemoryCache(ImageLoader2 paramImageLoader2) {
        // Access order: get moves an entry to the end, so the eldest entry is the least recently
        // used.
        super(5, 0.75F, true);
        this.owner = paramImageLoader2;
    }

    @Override
    protected final boolean removeEldestEntry(final Map.Entry paramEntry) {
        // Beyond 10 entries the eldest is moved to the soft cache instead of being discarded.
        if (size() > 10) {
            ImageLoader2.softCache.put(paramEntry.getKey(), new SoftReference(paramEntry.getValue()));
            return true;
        }
        return false;
    }
}
