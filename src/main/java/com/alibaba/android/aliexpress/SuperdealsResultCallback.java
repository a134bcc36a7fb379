/*
 * Shows the loaded superdeals: adds a header row, gives the list to the adapter, attaches the
 * adapter and shows a toast when the list is empty.
 */
package com.alibaba.android.aliexpress;

import android.view.LayoutInflater;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;

import java.util.List;

final class SuperdealsResultCallback implements DownloadListener {
	
	final SuperdealsActivity activity;
	
	SuperdealsResultCallback(SuperdealsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object paramObject) {
        List result = (List) paramObject;

        LayoutInflater inflater = LayoutInflater.from(activity);
        // The header is added before the adapter is attached, and each call adds one more header.
        activity.listView.addHeader(inflater.inflate(R.layout.ac_superdeals_item_header, activity.listView, false));
        
        activity.adapter.setSections(result);
        activity.listView.setAdapter(activity.adapter);

        // isEmptyResult decides the toast; the list is attached even when empty.
        if (activity.isEmptyResult(result)) {
            ToastHelper.show(activity, "There's no superdeals temporarily.");
        }
	}
}
