/*
 * Gets the count shown on the tab badge. With a logged-in user who has an access token, it returns
 * a PagingInfo built from the cached AERunTime.paymentRequiredCount or fetched through
 * orderService.countOrders, and it caches the fetched size. With no login or no token it returns
 * null, which AliTabResultCallback treats as a reason to hide the badge.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.NameValuePair;
import com.alibaba.android.aliexpress.model.PagingInfo;

import java.util.concurrent.Callable;

final class AliTabLoadCallable implements Callable {
    final AliTabActivity activity;

    @Override
    public final Object call() throws AppException {
        // Stays null when there is no login, no token, or countOrders returns null.
        PagingInfo retval = null;

        // The request pair carries the access token as its name and the fixed value y.
        NameValuePair nameValuePair = new NameValuePair();
        nameValuePair.setValue("y");

        LoginInfo loginInfo = SessionManager.getLoginInfo();
        if (loginInfo != null) {
            String accessToken = loginInfo.getAccessToken();
            if (accessToken != null) {
                nameValuePair.setName(accessToken);
                // Reuse the cached size when one is known instead of querying again
                if (AERunTime.paymentRequiredCount >= 0) {
                    retval = new PagingInfo();
                    retval.setSize(AERunTime.paymentRequiredCount);
                } else {
                    retval = ServiceRegistry.orderService.countOrders(nameValuePair);
                }

                if (retval != null) {
                    // Stores the size so later calls skip the request while paymentRequiredCount
                    // stays non-negative. A negative value forces a fetch.
                    AERunTime.paymentRequiredCount = retval.getSize();
                }
            }
        }

        return retval;
    }

    AliTabLoadCallable(AliTabActivity activity) {
        this.activity = activity;
    }
}
