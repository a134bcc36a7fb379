/*
 * Receives the shipping method list and, unless checkResult reports the result as handled, passes
 * its items to the activity to display.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.ResultList;

final class ShippingMethodActivityCallback implements DownloadListener {

	final ShippingMethodActivity activity;
	
	ShippingMethodActivityCallback(ShippingMethodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object paramObject) {
        ResultList result = (ResultList) paramObject;
        if (ErrorHandler.instance.checkResult(activity, result)) {
            return;
        }

        // Only the items are passed on; the rest of the result is not used here.
        ShippingMethodActivity.showShippingMethods(activity, result.getItems());
	}
}
