/*
 * Fetches the category list for the promotion whose id came in the screen's launch intent.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

final class PromotionLoadTask implements Callable {

    final PromotionActivity activity;
    
    PromotionLoadTask(PromotionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Object call() throws AppException {
        // The launching intent must carry extras with a "promotionId" entry.
        String promotionId = activity.getIntent().getExtras().getString("promotionId");
        return ServiceRegistry.superDeals.listCategories(promotionId);
    }

}
