/*
 * Holds recently used images in access order, keeping at most 10 entries. Each least recently used
 * entry it evicts is moved into MemoryImageLoader's soft-reference cache instead of being dropped.
 */
package com.ali.andlabs.media;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruMemoryCache extends LinkedHashMap {
    final MemoryImageLoader owner;

    LruMemoryCache(MemoryImageLoader loader) {
        super(5, 0.75F, true);
        this.owner = loader;
    }

    @Override
    protected final boolean removeEldestEntry(final Map.Entry entry) {
        if (size() > 10) {
            MemoryImageLoader.softCache.put(entry.getKey(), new SoftReference(entry.getValue()));
            return true;
        }
        return false;
    }
}
