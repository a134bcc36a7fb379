/*
 * Opens LogisticsActivity for the tapped shipment and passes along the list activity's method.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alibaba.android.aliexpress.model.ShippingTrackInfo;

public final class LogisticsListItemClickListener implements OnItemClickListener{

	final LogisticsListActivity act;
	
	public LogisticsListItemClickListener(LogisticsListActivity act) {
		this.act = act;
	}
	
	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
    		long id) {
		// The item is read from act.shippingOrders by the raw position, not through the adapter,
		// so the list view must have no header rows or the index is shifted.
		final ShippingTrackInfo item = (ShippingTrackInfo) act.shippingOrders.get(position);
		LogisticsActivity.start(act, item, act.method);
    }
}
