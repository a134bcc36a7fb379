/*
 * Maps a color name to hex text through Android's Color.parseColor.
 */
package com.alibaba.android.aliexpress.country;

import android.graphics.Color;

import java.util.Locale;

/**
 * Turns the name of a color attribute value into the color it names.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * The color as six hex digits without '#', e.g. "Dark Gray" gives "444444"; null for a name
     * that is no known color.
     */
    public static String parseColor(String name) {
        if (name == null) {
            return null;
        }
        try {
            // Spaces are dropped and case folded, e.g. "Dark Gray" becomes "darkgray".
            int color = Color.parseColor(name.replace(" ", "").toLowerCase(Locale.US));
            // The mask drops the alpha byte and %06X pads to six digits, e.g. blue 0xFF0000FF
            // gives "0000FF".
            return String.format(Locale.US, "%06X", color & 0xFFFFFF);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
