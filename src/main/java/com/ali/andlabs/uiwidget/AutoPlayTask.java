/*
 * Reads and writes GalleryExt's shared currentIndex and reposts itself on the gallery's handler on
 * every run, so it loops until its callbacks are removed.
 */
package com.ali.andlabs.uiwidget;

/**
 * Moves the gallery one page on, wrapping from the last page to the first, and posts itself again
 * after 6 s. A page is skipped while the user touches the gallery.
 */
final class AutoPlayTask implements Runnable {
	final GalleryExt gallery;

	AutoPlayTask(GalleryExt gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		if (!gallery.isTouching && gallery.imageCount > 0) {
			// Example: with 3 images, index 2 becomes 0.
			gallery.currentIndex = (gallery.currentIndex + 1) % gallery.imageCount;
			gallery.scrollToPosition(gallery.currentIndex);
		}
		gallery.handler.postDelayed(this, 6000);
	}
}
