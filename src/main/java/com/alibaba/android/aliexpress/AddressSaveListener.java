/*
 * Finishes the address form after a save reply. The saved Address takes its id and version from
 * the returned Pagination. It is then handed back to the calling screen as the "addressitem" extra
 * with RESULT_OK.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.Pagination;

/**
 * On save done - return data to activity which calls this activity for result
 */
final class AddressSaveListener implements DownloadListener {

    final AddressAddActivity activity;
    final Address data;
    
    AddressSaveListener(AddressAddActivity activity, Address data) {
        this.activity = activity;
        
        this.data = data;
    }
    
    @Override
    public void onResult(Object backData) {
        Pagination result = (Pagination) backData;
        // The shared ErrorHandler returns true when it has dealt with a bad result; in that case
        // the form stays open and nothing is returned.
        if (!ErrorHandler.instance.handle(activity, result)) {
            data.setId(result.getPageSize());
            data.setVersion(result.getPageNo());
            
            Intent intent = new Intent();
            // Address must be storable as an Intent extra for this put to compile, so it is
            // Serializable or Parcelable.
            intent.putExtra("addressitem", data);
            activity.setResult(Activity.RESULT_OK, intent);                
            activity.finish();
        }
    }
}
