/*
 * Lets the user pick a shipping method for a product. start() puts the product id, the quantity as
 * text, the destination country and the currently chosen company into the intent and starts this
 * screen for a result with request code 10005. onCreate reads them back and runs a background
 * load. showShippingMethods fills the list and marks the entry whose address equals initCompany.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.adapter.ShippingMethodAdapter;
import com.alibaba.android.aliexpress.model.ContactInfo;

import java.util.List;

public class ShippingMethodActivity extends TitleBarActivity
{
    String productId;
    String initCompany;
    String shippingCountry;
    String quantity;
    ShippingMethodAdapter shippingAdapter;
    Runnable finishTask = new ShippingMethodFinishRunnable(this);
    Handler handler = new Handler();

    public static void start(Activity activity, int quantity, String productId, String shippingCountry, String initCompany)
    {
        Intent intent = new Intent(activity, ShippingMethodActivity.class);
        intent.putExtra("productId", productId);
        // The quantity is converted to a string, so onCreate reads it back with getStringExtra.
        intent.putExtra("quantity", String.valueOf(quantity));
        intent.putExtra("shippingCountry", shippingCountry);
        intent.putExtra("initCompany", initCompany);
        activity.startActivityForResult(intent, 10005);
    }

    // Shows the shipping methods and preselects the one matching the initial company, if any.
    static void showShippingMethods(ShippingMethodActivity activity, List shippingList)
    {
        ListView listView = (ListView)activity.findViewById(R.id.listView);
        // Stays -1 when initCompany is null or empty or no entry matches. Otherwise it is the
        // first match, e.g. 2 when the third entry's address equals initCompany.
        int selectedIndex = -1;
        if (activity.initCompany != null && !"".equals(activity.initCompany))
        {
            for (int i = 0; i < shippingList.size(); i++)
            {
                if (activity.initCompany.equals(((ContactInfo)shippingList.get(i)).getAddress()))
                {
                    selectedIndex = i;
                    break;
                }
            }
        }
        activity.shippingAdapter = new ShippingMethodAdapter(activity, shippingList, selectedIndex);
        listView.setAdapter(activity.shippingAdapter);
        listView.setOnItemClickListener(new ShippingMethodItemClickListener(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_shipping_method);
        Intent intent = getIntent();
        this.productId = intent.getStringExtra("productId");
        this.shippingCountry = intent.getStringExtra("shippingCountry");
        this.quantity = intent.getStringExtra("quantity");
        this.initCompany = intent.getStringExtra("initCompany");
        setTitleText(getString(R.string.po_shipping_method));
        // The load callable, its result callback and its error callback all receive this activity.
        runTask(new ShippingMethodLoadCallable(this), new ShippingMethodActivityCallback(this), new ShippingMethodErrorCallback(this), true);
    }
}
