/*
 * Turns the loaded promotion panels into one flat item list, binds it to the page flow and shows
 * the first page. If the result is null or empty, it shows a failure toast.
 */
package com.alibaba.android.aliexpress;

import android.util.Pair;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class PromotionLoadListener implements DownloadListener {

    final PromotionActivity activity;
    
    PromotionLoadListener(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        List panels = (List) data;
        
        if (panels == null || panels.size() == 0) {
            ToastHelper.show(activity, "Sorry, Loading data failed!");
        } else {
            // flatten
            List items = new ArrayList();
            for (int i = 0; i < panels.size(); i++) {
                // Each panel is a Pair whose second value is a collection of items; panels of 3
                // and 5 items give 8 items in panel order.
                items.addAll((Collection) ((Pair) panels.get(i)).second);
            }
            
            // Items are set before the adapter is attached, so the flow builds its pages from the
            // full list.
            activity.promotionAdapter.setItems(items);
            activity.viewFlow.setAdapter(activity.promotionAdapter);
            activity.updateUI(0);
        }        
    }

}
