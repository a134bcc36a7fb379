/*
 * Wish list screen for a logged-in user. onAuthenticated starts loading items through runTask and
 * then tracks the session. A load-more footer is rebound or disabled through showLoadMore and
 * showNoMoreResults. Rows get a click handler and a context menu whose open and delete entries get
 * their own listeners.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.aliexpress.adapter.WishlistAdapter;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.view.LoadMoreFooter;

public class WishListActivity extends CommonAuthActivity {
    WishlistAdapter adapter;
    LoadMoreFooter footerView;

    /**
     * Does nothing when nobody is logged in; this call passes no fourth runTask argument, unlike
     * loadItems.
     */
    static void deleteItem(WishListActivity activity, String itemId) {
        if (ServiceRegistry.sessionManager.isLoggedIn()) {
            activity.runTask(new WishListDeleteCallable(activity, itemId),
                    new WishListDeleteCallback(activity),
                    new WishListFailureCallback(activity));
        }
    }

    final void loadItems(LoginInfo loginInfo) {
        runTask(new WishListLoadCallable(this, loginInfo),
                new WishListLoadCallback(this),
                new WishListErrorCallback(this), true);
    }

    /**
     * Resets the footer text and rebinds its click, undoing showNoMoreResults.
     */
    static void showLoadMore(WishListActivity activity) {
        activity.footerView.getTextView().setText(R.string.more);
        activity.bindLoadMore();
    }

    /**
     * With the listener cleared, footer taps do nothing until showLoadMore runs.
     */
    static void showNoMoreResults(WishListActivity activity) {
        activity.footerView.getTextView().setText(R.string.no_more_results);
        activity.footerView.setOnClickListener(null);
    }

    /**
     * Each call installs a fresh listener that replaces any earlier one.
     */
    final void bindLoadMore() {
        footerView.setOnClickListener(new WishListLoadMoreClickListener(this));
    }

    @Override
    protected final void onAuthenticated(Object loginInfo) {
        // Items start loading before the session is tracked.
        loadItems((LoginInfo) loginInfo);

        trackSession();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.ac_wishlist);
        setTitleText(getString(R.string.wishlist_title));

        ListView wishList = (ListView) findViewById(R.id.listView);
        footerView = new LoadMoreFooter(this);
        footerView.setBackgroundResource(R.drawable.bg_listitem);
        // The footer is added before setAdapter, as older Android ListView versions require.
        wishList.addFooterView(footerView);
        bindLoadMore();

        adapter = new WishlistAdapter(this);
        wishList.setAdapter(adapter);

        // Registering the list makes long-presses call onCreateContextMenu.
        registerForContextMenu(wishList);
        wishList.setOnItemClickListener(new WishListItemClickListener(this));

        getRightButton().setText(R.string.refresh);
        getRightButton().setVisibility(View.VISIBLE);
        // The refresh button is shown only after its click listener is set.
        getRightButton().setOnClickListener(new WishListRefreshClickListener(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(R.string.action);
        menu.setHeaderIcon(R.drawable.ic_menu_action);

        // add open
        menu.add(R.string.open).setOnMenuItemClickListener(
                new WishListOpenMenuListener(this));

        // add delete
        menu.add(R.string.delete).setOnMenuItemClickListener(
                new WishListDeleteMenuListener(this));

    }

}
