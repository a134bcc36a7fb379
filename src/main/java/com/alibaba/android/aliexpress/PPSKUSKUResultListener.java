/*
 * Renders a PriceResult onto the SKU screen: the price, a struck-through original price when there
 * is one, stock text, a bulk hint and then the subtotal through updateSubTotal. A null result
 * changes nothing. Stock -1 reads "(In Stock)" and 0 reads "(Out of Stock)"; any other value
 * prints the count, so 5 gives "(Stock: 5 " plus the unit for 5 and ")".
 */
package com.alibaba.android.aliexpress;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.PriceResult;

import java.text.MessageFormat;

final class PPSKUSKUResultListener implements DownloadListener {

    final PPSKUSKUActivity activity;

    PPSKUSKUResultListener(PPSKUSKUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object result) {
        final PriceResult priceResult = (PriceResult) result;
        if (priceResult != null) {
            activity.priceText.setText("US $" + priceResult.price);
            // show the original price struck through if there is one
            if (priceResult.originalPrice != null) {
                // The strikethrough spans the whole string, from 0 to its length;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading to text inserted at either
                // edge.
                final SpannableString oldPriceString = new SpannableString("US $"
                        + priceResult.originalPrice);
                oldPriceString.setSpan(new StrikethroughSpan(), 0,
                        oldPriceString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.oldPriceText.setText(oldPriceString);
                activity.oldPriceLayout.setVisibility(View.VISIBLE);
            }
            // show stock information
            if (priceResult.stock == -1)
                activity.stockText.setText("(In Stock)");
            else if (priceResult.stock == 0)
                activity.stockText.setText("(Out of Stock)");
            else
                activity.stockText.setText("(Stock: " + priceResult.stock
                        + " "
                        + PPSKUSKUActivity.getQuantityUnit(activity.productDetail,
                                priceResult.stock) + ")");
            // show bulk price only if bulk-order is defined
            activity.secondaryLayout.setVisibility(View.GONE);
            if (priceResult.bulkOrder > 0) {
                StringBuilder lb = new StringBuilder(48);
                // MessageFormat fills the resource by argument index: 0 is the bulk discount, 1 is
                // the bulk order count and 2 is its unit name. The result is wrapped in
                // parentheses.
                lb.append("(").append(
                        MessageFormat.format(activity.getString(R.string.product_detail_bulk_price),
                                priceResult.bulkDiscount,
                                priceResult.bulkOrder,
                                PPSKUSKUActivity.getQuantityUnit(activity.productDetail,
                                        priceResult.bulkOrder))).append(")");
                activity.bulkHintText.setText(lb);
                activity.bulkHintText.setVisibility(View.VISIBLE);
            } else {
                activity.bulkHintText.setVisibility(View.GONE);
            }
            // trigger quantity watcher
            final String unitPrice = activity.quantityEdit.getText().toString();
            // Passes the quantity field's raw text, untrimmed unlike PPSKUSKUTextWatcher, so
            // updateSubTotal also runs after each price load and not only on quantity edits.
            PPSKUSKUActivity.updateSubTotal(activity, unitPrice);
        }
    }
}
