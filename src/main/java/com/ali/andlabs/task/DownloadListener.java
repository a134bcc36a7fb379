/*
 * TaskExecutor calls one instance with the result and another with the exception.
 */
package com.ali.andlabs.task;

/**
 * Receives what a background task hands back on the main thread: its result, or the exception it
 * failed with.
 */
public interface DownloadListener {
	void onResult(Object result);
}
