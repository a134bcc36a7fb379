/*
 * Recomputes the price line whenever the quantity field changes. The trimmed text is parsed to a
 * count, getUnitPrice gives the per-unit price for that count and the selected SKU, and then the
 * total and quantity-unit labels are rewritten.
 */
package com.alibaba.android.aliexpress;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.andlabs.media.PriceFormatter;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * this is the callback to show the total price and unit for the entered
 * quantity
 * 
 */
final class PPSKUQuantityWatcher implements TextWatcher {

    final PPSKUActivity activity;

    PPSKUQuantityWatcher(PPSKUActivity context) {
        this.activity = context;
    }

    public final void afterTextChanged(Editable s) {
        final String sequence = s.toString().trim();
        // Empty or non-numeric text leaves value at 0, so the total shows the formatted price of
        // zero.
        int value = 0;
        try {
            try {
                value = Integer.parseInt(sequence);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The unit price depends on the quantity as well as the SKU index. A failure here or
            // in the formatting below goes to the outer catch and ExceptionHandler.
            final float unitPrice = PPSKUActivity.getUnitPrice(value,
                    activity.productDetail, activity.selectedSkuIndex);
            // Example: value 3 and unit price 2.5 give "US $" + formatPrice(7.5) + "  (US $" +
            // formatPrice(2.5) + "/" + the unit name for 1 + ")". Both of the adjacent spaces end
            // up in the text.
            activity.totalPriceText
                    .setText("US $"
                            + PriceFormatter.formatPrice(value * unitPrice)
                            + " "
                            + " (US $"
                            + PriceFormatter.formatPrice(unitPrice)
                            + "/"
                            + PPSKUActivity.getUnitName(activity.productDetail, 1) + ")");
            // The quantity label asks getUnitName with the parsed count, while the per-unit price
            // above always asks with 1.
            activity.quantityUnitText.setText(PPSKUActivity.getUnitName(activity.productDetail, value));
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionHandler.handle(activity, e);
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }
}
