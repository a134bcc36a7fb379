/*
 * One click listener is shared by the order home menu rows. It switches on the clicked view's id
 * and opens an order list filtered by a status key, the wish list, or the address list.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OrderHomeMenuClickListener implements OnClickListener {

	final OrderHomeActivity act;

	OrderHomeMenuClickListener(OrderHomeActivity act) {
		this.act = act;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// Each of the four status rows passes a fixed string key to openOrderList, so renaming a
		// key changes which list that row opens.
		case R.id.layoutPaymentRequired:
			OrderHomeActivity.openOrderList(act, "paymentRequired");
			break;
		case R.id.layoutShipmentRequired:
			OrderHomeActivity.openOrderList(act, "shipmentRequired");
			break;
		case R.id.layoutUnconfirmedDelivery:
			OrderHomeActivity.openOrderList(act, "unconfirmedDelivery");
			break;
		case R.id.layoutCompletedOrder:
			OrderHomeActivity.openOrderList(act, "completedOrder");
			break;
		case R.id.layoutWishList:
			final Intent wishlistIntent = new Intent(act,
					WishListActivity.class);
			act.startActivity(wishlistIntent);
			break;
		case R.id.layoutAddressManager:
			// The address list is opened through its selection launcher, with Integer.MIN_VALUE
			// passed as the argument.
			AddressListActivity.launchForSelection(act, Integer.MIN_VALUE);
			break;
		// Views with any other id are ignored.
		default:
			break;
		}
	}

}
