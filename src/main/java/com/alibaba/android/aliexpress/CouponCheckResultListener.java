/*
 * Success listener of the coupon check. It records the tried code on the place-order screen, shows
 * either the server's message or the discount, and then recomputes the totals.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.ali.andlabs.media.PriceFormatter;
import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.GeoResult;

/**
 * Applies a checked coupon (CouponParser: latitude its value, longitude the minimum order) to the
 * totals, or marks the code invalid, which blocks the order until it is withdrawn.
 */
final class CouponCheckResultListener implements DownloadListener {

    final PlaceOrderActivity activity;
    final String couponCode;

    CouponCheckResultListener(PlaceOrderActivity activity, String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public final void onResult(Object result) {
        GeoResult coupon = (GeoResult) result;
        // A true result means the error handler took the response, so the coupon state stays as it
        // was.
        if (ErrorHandler.instance.checkResult(activity, coupon)) {
            return;
        }
        // The code is stored for both outcomes. Only a valid code changes couponValue and
        // couponMinOrder, so an invalid code leaves the amounts from any earlier valid code in
        // place.
        activity.couponCode = couponCode;
        activity.couponInvalid = !coupon.isSuccessCode();
        if (activity.couponInvalid) {
            activity.couponValueText.setText(couponCode + ": " + coupon.getMessage());
        } else {
            activity.couponValue = (float) coupon.latitude;
            activity.couponMinOrder = (float) coupon.longitude;
            // Example: code SAVE5 with latitude 5.0 shows "SAVE5: -" followed by the currency
            // prefix and the formatted 5.0.
            activity.couponValueText.setText(couponCode + ": -" + PlaceOrderActivity.currencyPrefix
                    + PriceFormatter.formatPrice(activity.couponValue));
        }
        // The row is shown for both outcomes, so the user sees either the discount or the reason
        // the code was refused.
        activity.couponValueLayout.setVisibility(View.VISIBLE);
        activity.updateTotals();
    }
}
