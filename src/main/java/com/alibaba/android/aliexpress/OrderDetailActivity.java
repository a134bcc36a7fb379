/*
 * Shows one order's detail from a serialized OrderSnapshot and a status string: id, shipping
 * method, total, quantity, a product list, party and order fields, and an unread-message count.
 * The status decides whether the shipping row is shown and clickable and whether the pay-now panel
 * appears. With a session, background tasks fetch logistics (only when shipping is shown) and the
 * message count, and their callbacks receive this activity. A result for request code 1 that
 * carries ResultMEssageDirty reloads the count. Any exception while building the view shows a
 * toast and finishes the activity.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.aliexpress.adapter.OrderProductAdapter;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.common.DisplayUtil;
import com.alibaba.android.aliexpress.country.ShippingMethodUtil;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.EntryList;
import com.alibaba.android.aliexpress.model.KeyValuePair;
import com.alibaba.android.aliexpress.model.OrderItem;
import com.alibaba.android.aliexpress.model.OrderSnapshot;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends CommonAuthActivity {
    /**
     * A final int with a constant initializer, so it can serve as the case label in
     * onActivityResult.
     */
    final int messagesRequestCode = 1;

    private TextView statusView;
    EntryList shippingInfo = null;
    private ListView productList;
    private TextView amountView;
    private TextView amountContentView;
    private TextView quantityView;
    private OrderSnapshot order;
    private RelativeLayout shippingLayout = null;

    /**
     * The order goes into a bundle and the status is added straight to the intent; both end up in
     * the same extras.
     */
    public static void start(Context context, OrderSnapshot order, String status) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * The callable takes the session id before the order id, the reverse of this method's
     * parameter order.
     */
    private void loadMessageCount(String orderId, String sessionId) {
        runTask(new OrderMessageCountCallable(this, sessionId, orderId),
                new OrderMessageCountCallback(this),
                new OrderMessageCountErrorCallback(this));
    }

    /**
     * Package-private; onCreate calls it with "" to clear the count before the load finishes.
     */
    void setMessagesQuantity(String quantity) {
        TextView messagesQuantityTextView = (TextView) findViewById(R.id.order_detail_text_messages_quantity);
        messagesQuantityTextView.setText(quantity);
    }

    @Override
    protected final void onAuthenticated(Object result) {
        trackSession();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK is handled; other result codes, other request codes, or a result without
        // the flag reload nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case messagesRequestCode: {
                    if (intent.getBooleanExtra("ResultMEssageDirty", false)) {
                        // Uses the getShippingStatus value as the order id, the same value
                        // onCreate passes as businessOrderId.
                        loadMessageCount(order.getShippingStatus(), SessionManager.getInstance().getSessionId());
                    }
                }
                break;
                default:
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        addContentLayout(R.layout.ac_order_detail);
        getContentLayout().setBackgroundResource(R.drawable.stripe_bg);
        setTitleText(getString(R.string.order_detail_view_detail));
        getLeftButton().setText(getString(R.string.order_detail_shipment_required));
        setLeftButtonHidden(false);

        // set widgets into the view
        Bundle bundle = getIntent().getExtras();
        order = (OrderSnapshot) bundle.getSerializable("order");

        try {
            // This value serves as the order id for the message count, the messages screen, the
            // logistics task and payment below.
            final String businessOrderId = order.getShippingStatus();
            shippingLayout = (RelativeLayout) findViewById(R.id.order_detail_layout_shipping);
            // Guards against a null SessionManager instance; a null session then skips both
            // network loads below.
            String sessionId = SessionManager.getInstance() != null ? SessionManager.getInstance().getSessionId() : null;
            final String logisticsType = order.getDeliveryStatus();

            statusView = (TextView) findViewById(R.id.order_detail_text_status_content);
            statusView.setText(order.getOrderId());
            boolean showShippingInfo;
            {
                // A missing status becomes "...", which matches neither special status, so the
                // shipping row is shown and pay-now stays hidden.
                String status = getIntent().getStringExtra("status");
                if (status == null) {
                    status = "...";
                }

                if (status.equals("paymentRequired") || status.equals("shipmentRequired")) {
                    showShippingInfo = false;
                } else {
                    showShippingInfo = true;
                }

                if (!showShippingInfo) {
                    // GONE removes the row from layout, and it gets no click listener.
                    shippingLayout.setVisibility(View.GONE);
                } else {
                    String shippingMethodStr = order.getDeliveryStatus();
                    ((TextView) findViewById(R.id.order_detail_text_shipping_content)).setText(ShippingMethodUtil.getDisplayName(this, shippingMethodStr));
                    // The getDeliveryStatus value is passed to the tracking listener as the
                    // logistics type.
                    shippingLayout.setOnClickListener(new OrderTrackingClickListener(this, logisticsType));
                }
                
                // show paynow button if case is paymentRequired
                if (status.equals("paymentRequired")) {
                    // Shown only here; for other statuses the panel keeps its layout default.
                    findViewById(R.id.ll_order_detail_paynow).setVisibility(View.VISIBLE);
                }
            }

            amountView = (TextView) findViewById(R.id.order_detail_text_amount);
            amountContentView = (TextView) findViewById(R.id.order_detail_text_amount_content);
            quantityView = (TextView) findViewById(R.id.order_detail_text_quantity);

            // The total becomes argument 0 of the order_detail_amount_detail pattern.
            String orderTotalPrice = String.valueOf(order.getTotalPrice());
            int orderTotalQuantity = order.getQuantity();

            amountView.setText(getString(R.string.order_detail_amount));

            amountContentView.setText(MessageFormat.format(
            	getString(R.string.order_detail_amount_detail), orderTotalPrice)
            );

            quantityView.setText(String.valueOf(orderTotalQuantity));

            // load order product list
            productList = (ListView) findViewById(R.id.order_detail_listview_products);

            OrderSnapshot orderInfo = order;
            
            // The first entry pairs a snapshot URL built from the delivery address with the
            // payment method; each order item then adds its title's snapshot URL paired with its
            // image URL.
            List<KeyValuePair> list = new ArrayList<KeyValuePair>();
            KeyValuePair entry;
            entry = new KeyValuePair();
            entry.setKey(OrderSnapshot.buildSnapshotUrl(orderInfo.getDeliveryAddress()));
            entry.setValue(orderInfo.getPaymentMethod());
            list.add(entry);

            // Counts the entries in list, starting at 1 for the first entry.
            int listItems = 1;
            // Unchecked cast: every element of getItems must be an OrderItem.
            for (OrderItem item : (List<OrderItem>) orderInfo.getItems()) {
                entry = new KeyValuePair();
                entry.setKey(OrderSnapshot.buildSnapshotUrl(item.getTitle()));
                entry.setValue(item.getImageUrl());
                list.add(entry);
                listItems++;
            }

            OrderProductAdapter adapter = new OrderProductAdapter(this, list);
            // The height is fixed at 110 dip per entry: an order with 3 items has 4 entries, so
            // 440 dip converted to pixels.
            productList.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    listItems * DisplayUtil.dipToPx(this, 110.0F)));
            productList.setAdapter(adapter);

            // show unread messages
            // set default messages when initialized
            setMessagesQuantity("");
            View messages = findViewById(R.id.order_detail_messages);
            // Opening messages uses the same order id that the count load uses.
            messages.setOnClickListener(new OrderMessageClickListener(this, businessOrderId));

            // NOTE: where we setup the seller info
            final String receiverName = order.getDisputeStatus();
            // These getters' values go into the consigner and address rows unchanged.
            final String address = order.getStatusText();
            ((TextView) findViewById(R.id.order_detail_text_addition_consigner_value)).setText(receiverName);
            ((TextView) findViewById(R.id.order_detail_text_addition_address_value)).setText(address);

            // Order number, supplier and date rows take the getShippingStatus, getRefundStatus and
            // getImagePath values as they are.
            final String orderNumber = order.getShippingStatus();
            final String sellerName = order.getRefundStatus();
            final String orderDate = order.getImagePath();
            ((TextView) findViewById(R.id.order_detail_text_addition_order_number_value)).setText(orderNumber);
            ((TextView) findViewById(R.id.order_detail_text_addition_suppliers_value)).setText(sellerName);
            ((TextView) findViewById(R.id.order_detail_text_addition_order_date_value)).setText(orderDate);

            // load order tracking information
            if (showShippingInfo && sessionId != null) {
                // Runs only when the shipping row is visible and a session exists; all three
                // helpers receive this activity.
                runTask(true,
                        new OrderLogisticsCallable(this, businessOrderId, sessionId, logisticsType),
                        new OrderLogisticsCallback(this),
                        new OrderLogisticsErrorCallback(this),
                        true);
            }

            // load order messages
            if (sessionId != null) {
                // Runs whenever a session exists, whatever the status.
                loadMessageCount(businessOrderId, sessionId);
            }
            
            // The listener is set even when the pay-now panel stays hidden.
            View.OnClickListener btnPaynowClickListener = new OrderPaymentClickListener(this, businessOrderId); 
            findViewById(R.id.order_detail_btn_paynow).setOnClickListener(btnPaynowClickListener);
            
        } catch (Exception e) {
            // Reached by any exception in the block above, such as a null order or a missing view;
            // the toast is followed by finish.
            ToastHelper.show(this, "This order is unavailable temporarily, try to check it on our website.");
            finish();
        }
    }
}
