/*
 * Converts prices between text and float using US number conventions: comma grouping and a dot
 * before the decimals.
 */
package com.ali.andlabs.media;

import com.alibaba.android.aliexpress.error.ResponseParseException;

import java.text.NumberFormat;
import java.util.Locale;

public final class PriceFormatter {

    public static float parsePrice(String price) throws ResponseParseException {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setGroupingUsed(true);
        float v;

        try {
            // NumberFormat parses the leading number and accepts grouping commas, so "1,234.50"
            // gives 1234.5. Text with no leading number becomes a ResponseParseException.
            v = format.parse(price).floatValue();
        } catch (Exception ex) {
            throw new ResponseParseException("Currency price cannot parsed to number.", ex);
        }

        return v;
    }

    public static String formatPrice(float price) {
        NumberFormat _format = NumberFormat.getInstance(Locale.US);
        _format.setMinimumFractionDigits(2);
        _format.setMaximumFractionDigits(2);
        _format.setGroupingUsed(true);

        // Always gives exactly two decimals with grouping, so 1234.5 gives "1,234.50".
        return _format.format(price);
    }

}
