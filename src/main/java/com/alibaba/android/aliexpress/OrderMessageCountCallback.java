/*
 * Unless ErrorHandler reports the result as handled, shows an order's message count on
 * OrderDetailActivity and hides the progress view next to the count.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.OrderCount;
import com.alibaba.android.aliexpress.model.ErrorHandler;

/**
 * {@link DownloadListener} implementation for order message count retrieval.
 * 
 * 
 */
final class OrderMessageCountCallback implements DownloadListener {

	final OrderDetailActivity act;

	OrderMessageCountCallback(OrderDetailActivity act) {
		this.act = act;
	}

	@Override
	public final void onResult(Object result) {
		final OrderCount returned = (OrderCount) result;
		if (ErrorHandler.instance.handle(act, returned)) {
			String message = "call GetOrderMsgCount API failed:"
					+ returned.getMessage();
		} else {
			// The numeric count is turned into its decimal string, so 3 becomes "3", before it is
			// set.
			act.setMessagesQuantity(String.valueOf(returned.getCount()));
			final View tipView = act
					.findViewById(R.id.pb_order_detail_message_num);
			// GONE also frees the progress view's layout space, unlike INVISIBLE; on a handled
			// error the view stays visible.
			tipView.setVisibility(View.GONE);
		}
	}

}
