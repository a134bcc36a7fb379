/*
 * Shows the products the user viewed recently as a paged list. onCreate builds the title bar: a
 * clear button, a refresh button and a small progress spinner added to the title layout. It also
 * builds the list with a load-more footer, reads the stored recent ids and loads the first page.
 * loadNextPage moves pageIndex forward and passes that page's ids, joined by commas, to a load
 * task. refresh runs a sync task while the spinner takes the refresh button's place, and
 * hideProgress swaps them back.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.adapter.ProductListAdapter;
import com.alibaba.android.aliexpress.common.DisplayUtil;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.ResultBundle;
import com.alibaba.android.aliexpress.settings.ShippingRegion;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.service.RecentItemStore;
import com.alibaba.android.aliexpress.view.LoadMoreFooter;

import java.util.List;

public class RecentListActivity extends TitleBarActivity {

    /**
     * Ids read once in onCreate from the recent-item cache. loadNextPage casts each element to
     * String.
     */
    List recentIds;
    /**
     * -1 means no page has been requested yet, so the first loadNextPage raises it to page 0. It
     * is rolled back when a request finds no ids.
     */
    int pageIndex = -1;
    private ListView listView;
    ShippingRegion filter = new ShippingRegion();
    ResultBundle searchResult = new ResultBundle();
    ProductListAdapter adapter;
    LoadMoreFooter footerView;
    ProgressBar progressBar;
    private LinearLayout titleLayout;

    /**
     * Undoes the visibility swap made in refresh, so the refresh button can be tapped again.
     */
    static void hideProgress(RecentListActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.getRightButton().setVisibility(View.VISIBLE);
    }

    /**
     * Removing the click listener stops the footer from asking for further pages once the list is
     * exhausted.
     */
    static void showNoMoreResults(RecentListActivity activity) {
        activity.footerView.getTextView().setText(R.string.no_more_results);
        activity.footerView.setOnClickListener(null);
    }

    // Joins the ids of the next page of 15 recent items into a comma-separated list and loads them
    final void loadNextPage() {
        // Each page takes 15 ids, capped by the list size. With 32 ids, page 0 covers 0..14, page
        // 1 covers 15..29, page 2 covers 30..31 and page 3 is empty.
        int pid = ++pageIndex;
        StringBuilder builder = new StringBuilder();
        for (int i = pid * 15; i < (pid + 1) * 15 && i < recentIds.size(); i++) {
            String id = (String) recentIds.get(i);
            builder.append(id).append(",");
        }
        String postData;
        // Drops the comma left after the last id, so "a,b," becomes "a,b".
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ',')
            builder.deleteCharAt(builder.length() - 1);
        if (builder.length() != 0) {
            postData = builder.toString();
        } else {
            postData = null;
        }

        // An empty slice undoes the increment, so pageIndex stays on the last page that held ids.
        // Repeated taps keep showing the toast instead of skipping ahead.
        if (postData == null) {
            --pageIndex;
            ToastHelper.show(this, R.string.no_more_results);
        } else {
            // The load task receives the joined id string. The three listener objects handle the
            // loaded page and any error.
            runTask(new RecentListLoadTask(this, postData), new RecentPageLoadListener(this), new RecentErrorListener(this), true);
        }
    }

    /**
     * With nothing in the adapter only a toast is shown and no task starts.
     */
    static void refresh(RecentListActivity activity) {
        if (activity.adapter.getCount() == 0) {
            Toast.makeText(activity, "There is nothing to refresh!", Toast.LENGTH_SHORT).show();
        } else {
            // The spinner replaces the refresh button while the sync runs, so the refresh button
            // cannot be tapped a second time until hideProgress restores it.
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.getRightButton().setVisibility(View.GONE);
            // A new recent-item store is created for each refresh and handed to the sync task.
            RecentItemStore store = ServiceRegistry.createRecentItemCache(activity);
            activity.runTask(false, new RecentSyncTask(activity, store), new RecentUpdateListener(activity),
                    new RecentFailListener(activity), true);
        }
    }

    /**
     * onCreate must set recentIds before the first loadNextPage call, because loadNextPage reads
     * it.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        addContentLayout(R.layout.ac_recent);
        setTitleText(getString(R.string.recent_products));
        setLeftButtonHidden(false);
        Button clearRecentBtn = getLeftButton();
        clearRecentBtn.setText(R.string.clear);
        clearRecentBtn.setOnClickListener(new RecentClearClickListener(this));
        setRightButtonHidden(false);
        Button refreshBtn = getRightButton();
        refreshBtn.setText(R.string.refresh);
        refreshBtn.setOnClickListener(new RecentRefreshClickListener(this));
        titleLayout = (LinearLayout) this.findViewById(R.id.titleLayout);
        // The spinner is built in code as a 32dp square with 6dp padding and stays hidden until
        // refresh shows it.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
        progressBar.setBackgroundResource(R.drawable.bg_topbarbt);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = DisplayUtil.dipToPx(this, 32.0F);
        params.width = DisplayUtil.dipToPx(this, 32.0F);
        progressBar.setLayoutParams(params);
        int margin = DisplayUtil.dipToPx(this, 6.0F);
        progressBar.setPadding(margin, margin, margin, margin);
        progressBar.setVisibility(View.GONE);
        titleLayout.addView(progressBar);
        listView = (ListView) findViewById(R.id.seListView);
        footerView = new LoadMoreFooter(this);
        footerView.setBackgroundResource(R.drawable.bg_listitem);
        footerView.setOnClickListener(new RecentFooterClickListener(this));
        // The footer is added before setAdapter because older platform versions reject
        // addFooterView after an adapter is set.
        listView.addFooterView(footerView);
        adapter = new ProductListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RecentItemClickListener(this));

        filter.mode = 0;
        filter.channel = "MAIN";
        // Long-pressing a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(listView);

        recentIds = ServiceRegistry.createRecentItemCache(this).listEntries();
        loadNextPage();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(R.string.action);
        menu.setHeaderIcon(R.drawable.ic_menu_action);
        // Both entries get this activity, so their listeners can act on the list.
        menu.add(R.string.open).setOnMenuItemClickListener(new RecentOpenMenuItemListener(this));
        menu.add(R.string.delete).setOnMenuItemClickListener(new RecentDeleteMenuItemListener(this));
    }
}
