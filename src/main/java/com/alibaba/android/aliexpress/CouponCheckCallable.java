/*
 * Background step of the coupon check. call() sends the code together with the session's current
 * access token to the order service.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * Asks the server whether a coupon code is valid for the signed-in user.
 */
final class CouponCheckCallable implements Callable {

    final String couponCode;

    CouponCheckCallable(String couponCode) {
        this.couponCode = couponCode;
    }

    public final Object call() throws AppException {
        // The token is read when call() runs, not when the code was entered. A null login info
        // makes this line throw.
        return ServiceRegistry.orderService.checkCoupon(couponCode,
                ServiceRegistry.sessionManager.getLoginInfo().getAccessToken());
    }
}
