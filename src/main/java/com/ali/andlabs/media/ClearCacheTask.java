/*
 * Runnable that empties both ImageLoader caches; ImageLoader.display posts it with a delay.
 */
package com.ali.andlabs.media;

final class ClearCacheTask
	implements Runnable
{
  final ImageLoader owner;

  ClearCacheTask(ImageLoader loader)
  {
    owner = loader;
  }

  public void run()
  {
    owner.clearCache();
  }
}
