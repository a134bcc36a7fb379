/*
 * Exception type with a fixed message and no cause or extra fields, for a cancelled download.
 */
package com.ali.andlabs.exception;

/**
 * Handed to a download's failure listener when the user cancelled the download before it ended.
 */
public final class DownloadCancelledException extends Exception {

	public DownloadCancelledException() {
		super("download cancelled");
	}
}
