/*
 * Lists the parts of a split shipment, one row per ShippingTrackInfo, each labelled "PartN:" with
 * its carrier and tracking number and a ">" marker. start packs the list and method string into
 * the extras; onCreate reads them back into fields and builds the rows. Taps go to a
 * LogisticsListItemClickListener that receives this activity, and onAuthenticated only calls
 * trackSession.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.android.aliexpress.model.ShippingTrackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LogisticsListActivity extends CommonAuthActivity {
    /**
     * Raw List whose elements are cast to ShippingTrackInfo when read, so any other element type
     * throws ClassCastException in onCreate.
     */
    List shippingOrders;
    String method;

    /**
     * An ArrayList is Serializable, which putSerializable requires.
     */
    public static void start(Context context, ArrayList shippingOrders, String shippingMethodStr) {
        Intent intent = new Intent(context, LogisticsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shippingOrderList", shippingOrders);
        bundle.putString("method", shippingMethodStr);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected final void onAuthenticated(Object result) {
        trackSession();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        addContentLayout(R.layout.ac_logistics_list);
        getContentLayout().setBackgroundResource(R.color.lightGray);
        setTitleText(getString(R.string.logistics_tracking));
        getLeftButton().setText(getString(R.string.logistics_view_detail));
        setLeftButtonHidden(false);


        Bundle bundle = getIntent().getExtras();

        shippingOrders = (List) bundle.getSerializable("shippingOrderList");
        method = bundle.getString("method");

        {
            ListView lv = (ListView) findViewById(R.id.logistics_list_listview1);
            List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
            Map<String, String> map;
            Iterator iter = shippingOrders.iterator();
            ShippingTrackInfo shippingOrder;
            // Numbering starts at 1 with no space before the digit: three orders give "Part1:",
            // "Part2:" and "Part3:".
            int count = 1;
            while (iter.hasNext()) {
                shippingOrder = (ShippingTrackInfo) iter.next();
                map = new HashMap<String, String>();
                map.put("ItemTitle", "Part" + count + ":");
                // Carrier and tracking number are joined by one space.
                map.put("ItemValue", shippingOrder.getShippingCompany() + " "
                        + shippingOrder.getTrackingNum());
                map.put("ItemText", ">");
                dataList.add(map);
                count++;
            }
            SimpleAdapter adapter = new SimpleAdapter(this, dataList,
                    R.layout.ac_logistics_list_item,
                    new String[]{"ItemTitle", "ItemValue", "ItemText"},
                    new int[]{R.id.logistic_list_item_txt1, R.id.logistic_list_item_txt2, R.id.logistic_list_item_txt3});
            lv.setAdapter(adapter);
            // Row positions match indexes in shippingOrders, because the rows are built in list
            // order and none are skipped.
            lv.setOnItemClickListener(new LogisticsListItemClickListener(this));
        }
    }
}
