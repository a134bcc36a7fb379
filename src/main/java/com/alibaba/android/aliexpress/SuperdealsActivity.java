/*
 * Super deals screen: onCreate sets the title and layout, then starts a background load through
 * runTask with a load callable, a result callback and an error callback, and attaches the item
 * click listener. isEmptyResult decides whether a loaded list of Pairs counts as empty.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.ali.andlabs.uiwidget.TitleBarListActivity;
import com.alibaba.android.aliexpress.adapter.SuperdealsAdapter;
import com.alibaba.android.aliexpress.error.ExceptionHandler;
import com.alibaba.android.aliexpress.view.SuperdealsListView;

import java.util.List;

public class SuperdealsActivity extends TitleBarListActivity {
    SuperdealsListView listView;
    SuperdealsAdapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SuperdealsActivity.class));
    }

    /**
     * True for null, for no entries, or for one Pair whose second is null or an empty List; two or
     * more entries always count as non-empty.
     */
    boolean isEmptyResult(List list) {
        boolean flag;
        flag = true;
        if (list == null)
            return flag;
        try {
            if (0 < list.size()) {
                if (1 == list.size()) {
                    // Example: [Pair(k, [])] gives true, [Pair(k, [d])] gives false, and [Pair(a,
                    // []), Pair(b, [])] gives false.
                    if (((Pair) list.get(0)).second == null)
                        return true;
                    if (0 >= ((List) ((Pair) list.get(0)).second).size())
                        return true;
                }

                flag = false;
            }
        } catch (Exception e) {
            ExceptionHandler.handle(this, e);
            flag = false;
        }
        return flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.super_deals));
        setLeftButtonHidden(false);
        setRightButtonHidden(false);

        addContentLayout(R.layout.ac_superdeals_list);

        listView = (SuperdealsListView) findViewById(R.id.superdeals_lv);
        // The adapter is created but not set on listView here; both are package-private fields.
        adapter = new SuperdealsAdapter(this);
        runTask(new SuperdealsLoadCallable(this),
                new SuperdealsResultCallback(this),
                new SuperdealsErrorCallback(this), true);
        // The listener is attached after runTask starts the load, still within onCreate.
        listView.setOnItemClickListener(
                new SuperdealsItemClickListener(this));
    }
}
