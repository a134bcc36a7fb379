/*
 * Access-ordered hard cache for ImageLoader that moves its eldest entry into ImageLoader.softCache
 * once it grows past ten entries.
 */
package com.ali.andlabs.media;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap
{
	LruMap(ImageLoader loader) {
		super(5, 0.75F, true);
	  }

  // entries pushed out of the hard cache are kept as soft references
  protected boolean removeEldestEntry(Map.Entry entry)
  {
    boolean flag;
    // Example: the 11th put makes the size 11, so the least recently used bitmap is demoted and
    // the size returns to 10.
    if(size() > 10)
    {
    	ImageLoader.softCache.put(entry.getKey(), new SoftReference(entry.getValue()));
      flag = true;
    } else
    {
      flag = false;
    }
    return flag;
  }
}
