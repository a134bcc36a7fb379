package com.ali.andlabs.media;

/**
 * Told how an update check, and the download it may lead to, ends.
 */
public interface UpdateListener {

	/** The check has an answer (or none); it is called before any of the others. */
	void onCheckFinished();

	/** The running version is the newest, or the server gave no usable answer. */
	void onLatestVersion();

	/** The user put the offered update off. */
	void onUpdateCancelled();

	/** The update was handed to the installer, so this screen is done. */
	void onExit();

	/** The download of the new version failed. */
	void onDownloadFailed();

	/** There is no network to check with. */
	void onNetworkUnavailable();
}
