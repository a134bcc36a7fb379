/*
 * Order home screen with four status counters and six menu rows. onAuthenticated hands the
 * LoginInfo to loadCounts, which runs OrderHomeCountsCallable in the background with callbacks
 * that receive this activity. updateOrderCounts shows the counts from PagingInfo, mapping getSize,
 * getStartIndex, getTotalCount and getPage to payment required, shipment required, unconfirmed
 * delivery and completed. openOrderList reads the same mapping from the orderCounts field, and
 * until that field is set every tap shows the no-orders toast. Back asks confirmExit.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.PagingInfo;

public class OrderHomeActivity extends CommonAuthActivity {

    /**
     * One listener instance shared by all six menu rows wired in onCreate.
     */
    private View.OnClickListener clickListener = new OrderHomeMenuClickListener(this);

    /**
     * While null, openOrderList shows the no-orders toast for any status.
     */
    PagingInfo orderCounts;
    TextView usernameView;
    TextView unconfirmedCountView;
    TextView completedCountView;
    TextView paymentCountView;
    TextView shipmentCountView;

    /**
     * Looks up the four count views on every call, then shows the counts. A negative payment count
     * is still displayed but leaves AERunTime.paymentRequiredCount as it was. orderCounts is not
     * assigned here.
     */
    static void updateOrderCounts(OrderHomeActivity activity, PagingInfo counts) {
        activity.paymentCountView = (TextView) activity.findViewById(R.id.tvPaymentRequiredCount);
        activity.shipmentCountView = (TextView) activity.findViewById(R.id.tvShipmentRequiredCount);
        activity.unconfirmedCountView = (TextView) activity.findViewById(R.id.tvUnconfirmedDeliveryCount);
        activity.completedCountView = (TextView) activity.findViewById(R.id.tvCompletedOrderCount);
        activity.paymentCountView.setText(String.valueOf(counts.getSize()));
        activity.shipmentCountView.setText(String.valueOf(counts.getStartIndex()));
        activity.unconfirmedCountView.setText(String.valueOf(counts.getTotalCount()));
        activity.completedCountView.setText(String.valueOf(counts.getPage()));
        // A count of 0 is still stored, so paymentRequiredCount can become 0.
        if (counts.getSize() >= 0) {
            AERunTime.paymentRequiredCount = counts.getSize();
        }
    }

    static void openOrderList(OrderHomeActivity activity, String status) {
        // Stays "No " for a status that matches none of the four names; count then stays 0, so
        // such a status shows a toast reading just "No ".
        String message = "No ";
        if (activity.orderCounts == null) {
            ToastHelper.show(activity, R.string.order_home_no_orders);
            return;
        }
        int count = 0;
        if ("paymentRequired".equals(status)) {
            count = activity.orderCounts.getSize();
            message = "No " + activity.getString(R.string.order_status_payment_required) + " Orders";
        } else if ("shipmentRequired".equals(status)) {
            count = activity.orderCounts.getStartIndex();
            message = "No " + activity.getString(R.string.order_status_shipment_required) + " Orders";
        } else if ("unconfirmedDelivery".equals(status)) {
            count = activity.orderCounts.getTotalCount();
            message = "No " + activity.getString(R.string.order_status_unconfirmed_delivery) + " Orders";
        } else if ("completedOrder".equals(status)) {
            count = activity.orderCounts.getPage();
            message = "No " + "Completed Orders";
        }
        // Any nonzero count opens the list, so a count of -1 also starts OrderListActivity.
        if (count != 0) {
            OrderListActivity.start(activity, status);
        } else {
            ToastHelper.show(activity, message);
        }
    }

    /**
     * Each call starts a new background load with the given LoginInfo; the callable and both
     * callbacks receive this activity.
     */
    protected final void loadCounts(LoginInfo result) {
        runTask(new OrderHomeCountsCallable(this, result),
                new OrderHomeCountsCallback(this),
                new OrderHomeErrorCallback(this),
                true);
    }

    @Override
    protected final void onAuthenticated(Object loginResult) {
        // The result must be a LoginInfo; any other type throws ClassCastException here.
        loadCounts((LoginInfo) loginResult);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        addContentLayout(R.layout.ac_order_home);
        getContentLayout().setBackgroundResource(R.drawable.stripe_bg);
        setTitleText("Orders");
        getLeftButton().setText("Sign Out");
        getRightButton().setText("Refresh");
        setRightButtonHidden(false);
        setLeftButtonHidden(false);

        getRightButton().setOnClickListener(new OrderHomeRefreshClickListener(this));

        getLeftButton().setOnClickListener(new OrderHomeSignOutClickListener(this));

        // find widgets in sub-view by their ids
        usernameView = (TextView) findViewById(R.id.textViewUsername);

        (findViewById(R.id.layoutPaymentRequired)).setOnClickListener(clickListener);
        (findViewById(R.id.layoutShipmentRequired)).setOnClickListener(clickListener);
        (findViewById(R.id.layoutUnconfirmedDelivery)).setOnClickListener(clickListener);
        (findViewById(R.id.layoutCompletedOrder)).setOnClickListener(clickListener);
        (findViewById(R.id.layoutAddressManager)).setOnClickListener(clickListener);
        (findViewById(R.id.layoutWishList)).setOnClickListener(clickListener);
    }
}
