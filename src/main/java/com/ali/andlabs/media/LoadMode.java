/*
 * Chooses how ImageLoader.display loads a missing bitmap: asynchronously with a placeholder,
 * synchronously, or asynchronously without a placeholder.
 */
package com.ali.andlabs.media;

public enum LoadMode {
	  CORRECT, NO_ASYNC_TASK, NO_DOWNLOADED_DRAWABLE;
	}
