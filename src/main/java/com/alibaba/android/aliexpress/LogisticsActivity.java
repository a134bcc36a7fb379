/*
 * Shows one shipment's tracking detail: a fixed four-row summary of method, carrier, ship time and
 * tracking number, then a list of tracking events. start packs a serializable ShippingTrackInfo
 * and a method string into the extras, and onCreate reads both back to fill two SimpleAdapters.
 * The tracking number is kept in a field, and the right "Copy" button gets a
 * LogisticsCopyClickListener that receives this activity. onAuthenticated only calls trackSession.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.android.aliexpress.country.ShippingMethodUtil;
import com.alibaba.android.aliexpress.model.ShippingTrackInfo;
import com.alibaba.android.aliexpress.model.TrackingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsActivity extends CommonAuthActivity {
    /**
     * Set in onCreate from the order's tracking number; package-private, so other classes in this
     * package can read it.
     */
    String trackingNumber;
    private String method;

    /**
     * With a null order no intent is sent and the call does nothing.
     */
    public static void start(Context context, ShippingTrackInfo shippingOrder, String shippingMethodStr) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        if (shippingOrder != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("shippingOrder", shippingOrder);
            bundle.putString("method", shippingMethodStr);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    protected final void onAuthenticated(Object result) {
        trackSession();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        addContentLayout(R.layout.ac_logistics);
        setTitleText(getString(R.string.logistics_tracking));
        setLeftButtonHidden(true);

        getRightButton().setText("Copy");
        setRightButtonHidden(false);
        getRightButton().setOnClickListener( new LogisticsCopyClickListener(this));
        getContentLayout().setBackgroundResource(R.drawable.stripe_bg);

        ShippingTrackInfo shippingOrder;
        {
            ListView lv = (ListView) findViewById(R.id.logistics_listview1);
            Bundle bundle = getIntent().getExtras();
            // The extras must hold a ShippingTrackInfo under "shippingOrder", as start puts it
            // there; the getters below dereference it without a check.
            shippingOrder = (ShippingTrackInfo) bundle.getSerializable("shippingOrder");
            method = bundle.getString("method");
            List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
            Map<String, String> map = new HashMap<String, String>();
            map.put("ItemTitle", "Shipping Method:");
            // The raw method string from the extras is turned into a display name here; the other
            // three rows use the order's values unchanged.
            map.put("ItemText", ShippingMethodUtil.getDisplayName(this, method));
            dataList.add(map);

            map = new HashMap<String, String>();
            map.put("ItemTitle", "Shipping:");
            map.put("ItemText", shippingOrder.getShippingCompany());
            dataList.add(map);

            map = new HashMap<String, String>();
            map.put("ItemTitle", "Shipping Time:");
            map.put("ItemText", shippingOrder.getShippingTime());
            dataList.add(map);

            map = new HashMap<String, String>();
            map.put("ItemTitle", "Tracking number:");
            map.put("ItemText", shippingOrder.getTrackingNum());
            dataList.add(map);

            trackingNumber = shippingOrder.getTrackingNum();

            // Each map's "ItemTitle" and "ItemText" values fill the title and value text views of
            // a row, matched by position in the two arrays.
            SimpleAdapter adapter = new SimpleAdapter(this, dataList,
                    R.layout.ac_logistics_item1,
                    new String[]{"ItemTitle", "ItemText"},
                    new int[]{R.id.logistic_item1_textview_title, R.id.logistic_item1_textview_value}
            );
            lv.setAdapter(adapter);
        }

        {
            ListView lv = (ListView) findViewById(R.id.logistics_listview2);
            List<TrackingEvent> trackingEventList = shippingOrder.getTrackingInfo();
            List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
            Map<String, String> map;
            // The event list is iterated directly, so the order must return a non-null list.
            for (TrackingEvent trackingEvent : trackingEventList) {
                // Failed events are left out: three events with one failed give two rows.
                if (!trackingEvent.isFailed()) {
                    map = new HashMap<String, String>();
                    map.put("ItemDate", trackingEvent.getEventDate());
                    map.put("ItemTitle", trackingEvent.getEventDesc());
                    map.put("ItemText", trackingEvent.getAddressForDisplay());
                    dataList.add(map);
                }
            }
            // When there are no events, or all of them failed, the whole section is made
            // INVISIBLE, which keeps its space in layout, and no adapter is set.
            if (dataList.size() == 0) {
                LinearLayout ll = (LinearLayout) findViewById(R.id.logistics_layout2);
                ll.setVisibility(View.INVISIBLE);
            } else {
                SimpleAdapter adapter = new SimpleAdapter(this, dataList,
                        R.layout.ac_logistics_item2,
                        new String[]{"ItemDate", "ItemTitle", "ItemText"},
                        new int[]{R.id.logistic_item2_textview_date, R.id.logistic_item2_textview_title, R.id.logistic_item2_textview_value}

                );
                lv.setAdapter(adapter);
            }
        }
    }
}
