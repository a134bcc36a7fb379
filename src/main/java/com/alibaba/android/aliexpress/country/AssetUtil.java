/*
 * Loads a whole asset into a string in 4 KB chunks and turns any read failure into empty text.
 */
package com.alibaba.android.aliexpress.country;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text files shipped in the app's assets.
 */
public final class AssetUtil {

    private AssetUtil() {
    }

    /**
     * The whole asset as UTF-8 text, or "" when it can't be read.
     */
    public static String readAsset(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset lands here too, so "" can mean missing, unreadable or empty.
            return "";
        } finally {
            // The stream is closed on success and failure alike; a failing close is ignored
            // because the result is already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }
}
