/*
 * Shows the signed-in user's orders for one status. onCreate builds the list with a clickable
 * footer, onAuthenticated empties the list and loads page one, and loadOrders runs the order list
 * task. The callable and callbacks get this activity, so they reach pageNo, items, the adapter and
 * the views through its package-private fields. hasMorePages compares the number of items held
 * with what full pages would hold.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.adapter.OrderListAdapter;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.SearchParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's orders in one status, a page at a time: the footer loads the next page and
 * an order opens its detail.
 */
public class OrderListActivity extends CommonAuthActivity {
    /**
     * The status asked for, sent to the server as the list's sort order.
     */
    String sortOrder;
    /**
     * Page counter starting at 1. hasMorePages treats it as the number of pages items should hold,
     * and onAuthenticated sets it back to 1.
     */
    int pageNo = 1;
    /**
     * The list the adapter is built on. The list view only reflects changes to it after
     * notifyDataSetChanged.
     */
    final List items = new ArrayList();
    OrderListAdapter adapter;
    ListView listView;
    TextView footerView;
    private View progressView;

    /**
     * The status travels as the "status" extra, which the detail screen is given too.
     */
    public static void start(Context context, String status) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Runs with the page number as it is when the task runs.
     */
    final void loadOrders(LoginInfo loginInfo) {
        runTask(new OrderListCallable(this, loginInfo),
                new OrderListCallback(this),
                new OrderListErrorCallback(this), true);
    }

    /**
     * Every page before the last one is full, so a short list means the last page has come.
     */
    final boolean hasMorePages() {
        // A new SearchParams is built only to read the page size that resetPageSize sets.
        SearchParams page = new SearchParams();
        page.resetPageSize();
        // Example: with a page size of 20 and pageNo 2, 40 items means more may follow, while 35
        // means page two was short and the list is complete. A total that is an exact multiple
        // still reports more pages.
        return items.size() >= pageNo * page.getPageSize();
    }

    final void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    final void refreshView() {
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the first page for the signed-in user; a later resume loads again only when another
     * user has signed in.
     */
    @Override
    protected final void onAuthenticated(Object loginInfo) {
        // The list is cleared and the adapter notified before the load, so old orders are not
        // shown while page one arrives.
        items.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        // pageNo is reset just before this call, so the request asks for page one.
        loadOrders((LoginInfo) loginInfo);
        trackSession();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_order_list);
        setTitleText("Orders");
        setLeftButtonHidden(false);
        // getStringExtra returns null when the screen was started without start(), and that null
        // is then used as the sort order.
        sortOrder = getIntent().getStringExtra("status");

        progressView = findViewById(R.id.order_list_progress);
        listView = (ListView) findViewById(R.id.order_list_listview);
        footerView = new TextView(this);
        footerView.setText(R.string.more);
        footerView.setOnClickListener(new OrderListLoadMoreClickListener(this));
        // The footer goes in before the adapter, as older ListViews require. It is no list item,
        // so its own click listener loads more.
        listView.addFooterView(footerView, null, false);
        // The adapter is set after addFooterView, so the footer stays last, after every order row.
        adapter = new OrderListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OrderListItemClickListener(this));
        listView.setOnScrollListener(new OrderListScrollListener(this));
    }
}
