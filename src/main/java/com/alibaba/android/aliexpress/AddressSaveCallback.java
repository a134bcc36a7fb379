/*
 * Completes an address save on the result path: if the result check passes, the saved address goes
 * back to the calling activity, which then closes.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.Pagination;
import com.alibaba.android.aliexpress.model.ErrorHandler;

final class AddressSaveCallback implements DownloadListener {
	
	final AddressAddActivity activity;
	final Address address;
	
	AddressSaveCallback(AddressAddActivity activity, Address address) {
		this.activity = activity;
		this.address = address;
	}

	@Override
	public void onResult(Object paramObject) {
        Pagination result = (Pagination) paramObject;
        // A true return from checkResult means the result was dealt with there, so the activity
        // stays open and no result is set.
        if(ErrorHandler.instance.checkResult(activity, result)) {
            return;
        }
        
        Intent intent = new Intent();
        // The caller reads the address back from the "addressitem" extra, with RESULT_OK as the
        // result code.
        intent.putExtra("addressitem", address);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
	}
}
