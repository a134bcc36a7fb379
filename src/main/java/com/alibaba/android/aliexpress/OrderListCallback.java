/*
 * Receives a page of orders; unless ErrorHandler reports the result as handled, it appends the
 * entries to the activity's list, refreshes the adapter and view, and removes the load-more footer
 * when no pages remain.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.OrderSnapshot;
import com.alibaba.android.aliexpress.model.PagedEntries;

import java.util.List;

final class OrderListCallback implements DownloadListener {

	final OrderListActivity activity;

	OrderListCallback(OrderListActivity act) {
		activity = act;
	}

	@Override
	public final void onResult(Object result) {
		final PagedEntries res = (PagedEntries) result;
		if (!ErrorHandler.instance.handle(activity, res)) {
			final List<OrderSnapshot> entries = res.getEntries();
			// A null or empty page changes nothing: the progress stays up, and the footer and the
			// list stay as they were.
			if (entries != null && !entries.isEmpty()) {
				activity.hideProgress();
				activity.items.addAll(entries);
				activity.adapter.notifyDataSetChanged();
				if (!activity.hasMorePages()) {
					activity.listView.removeFooterView(activity.footerView);
				}
				activity.refreshView();
			}
		}
	}

}
