/*
 * Maps each view id to one PNG file, images/view_<id>.png under StorageUtils.getStorageDir; id 42
 * gives view_42.png. saveLocalBitmap writes it, loadLocalBitmap decodes it back and
 * clearLocalBitmap deletes it, while clearCache empties the whole folder. Two views with the same
 * id, even on different screens, share one file.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.android.aliexpress.country.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * An ImageView that ImageLoader fills in the background and that keeps the last picture it was
 * given in a file, so the picture shows again without the network. The file belongs to the view's
 * id, so only a view with an id keeps one; all the files live in one folder of the app's storage.
 */
public class AsyncImageView extends ImageView {

	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private static File cacheDir() {
		return new File(StorageUtils.getStorageDir(), "images");
	}

	private File localFile() {
		return new File(cacheDir(), "view_" + getId() + ".png");
	}

	public final boolean isLocalCacheEnabled() {
		// NO_ID is -1, the id of a view that never got one.
		return getId() != NO_ID;
	}

	/**
	 * The kept picture, or null when there is none or it can't be read.
	 */
	public final Bitmap loadLocalBitmap() {
		File file = localFile();
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public final void clearLocalBitmap() {
		// The result of delete is ignored, so a missing file is not an error.
		localFile().delete();
	}

	/**
	 * Keeps the picture as PNG; a view without an id keeps nothing.
	 */
	public final void saveLocalBitmap(Bitmap bitmap) {
		if (!isLocalCacheEnabled()) {
			return;
		}
		File file = localFile();
		// Creates the folder on first save; the returned flag is not checked.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				// Closed in finally, so the stream is released even if compress throws.
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every kept picture.
	 */
	public static void clearCache() {
		File[] files = cacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
