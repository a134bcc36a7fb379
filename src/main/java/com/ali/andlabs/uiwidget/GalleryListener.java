/*
 * One callback, receiving the index of the page now shown.
 */
package com.ali.andlabs.uiwidget;

/**
 * Told by GalleryExt which page it has snapped to.
 */
public interface GalleryListener {
	void onItemSelected(int position);
}
