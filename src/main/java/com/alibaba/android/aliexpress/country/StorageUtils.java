/*
 * Finds the app's folder under the external storage root and empties it on request; clear goes
 * through getStorageDir, so even clearing creates the folder when it is absent.
 */
package com.alibaba.android.aliexpress.country;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on the shared storage, for downloads and message logs; it is made on first use.
 */
public final class StorageUtils {

	private StorageUtils() {
	}

	public static String getStorageDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "com.alibaba.android.aliexpress");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getPath();
	}

	/**
	 * Deletes everything the app keeps in its folder; the folder itself stays.
	 */
	public static void clear() {
		File[] files = new File(getStorageDir()).listFiles();
		if (files != null) {
			for (File file : files) {
				delete(file);
			}
		}
	}

	private static void delete(File file) {
		// listFiles returns null for a plain file, so the recursion stops at files.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// A folder is removed only after its children are, because File.delete does not remove a
		// folder that still has content.
		file.delete();
	}
}
