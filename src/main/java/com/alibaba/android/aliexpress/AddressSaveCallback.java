package com.alibaba.android.aliexpress;

import android.content.Intent;

import com.ali.andlabs.callback.DownloadListener;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.AddressSaveResult;
import com.alibaba.android.aliexpress.model.ResponseChecker;

/**
 * After a save the checker accepts, returns the address passed at construction (not a server copy)
 * under "addressitem" with RESULT_OK (-1), then closes.
 */
final class AddressSaveCallback implements DownloadListener {
	
	final AddressAddActivity activity;
	final Address address;
	
	AddressSaveCallback(AddressAddActivity activity, Address address) {
		this.activity = activity;
		this.address = address;
	}

	@Override
	public void onResult(Object paramObject) {
        AddressSaveResult result = (AddressSaveResult) paramObject;
        if(ResponseChecker.INSTANCE.checkResult(activity, result)) {
            return;
        }
        
        Intent intent = new Intent();
        intent.putExtra("addressitem", address);
        activity.setResult(-1, intent);
        activity.finish();
	}
}
