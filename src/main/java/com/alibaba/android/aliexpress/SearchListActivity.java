/*
 * Shows paged search results for a keyword, a titled listing or a best-selling URL, all read from
 * intent extras. searchParams holds the query state, and its mode field acts as the result offset.
 * The offset is 0 for a new search and grows by each page's item count in showResults. At offset 0
 * showResults replaces the adapter's items, and at any other offset it appends them. loadResults
 * hides the footer and runs SearchListLoadCallable with a result callback and an error callback.
 * onNewIntent and the refine dialog's result (request code 0) reset the offset and reload. With a
 * best-selling URL, the refine button, sort buttons and summary line are hidden.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ali.andlabs.media.TextUtils;
import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.adapter.SearchResultAdapter;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.ResultBundle;
import com.alibaba.android.aliexpress.settings.ShippingRegion;
import com.alibaba.android.aliexpress.view.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends TitleBarActivity {
    /**
     * Replaced with result.facets after each non-empty keyword search.
     */
    ArrayList relatedItems = new ArrayList();
    SearchResultAdapter resultAdapter;
    private RadioButton priceButton;
    ShippingRegion searchParams = new ShippingRegion();
    private ListView resultList;
    private final int resultLimit = 0;
    String searchWord = new String();
    String pageTitle;
    TextView summaryText;
    LoadMoreFooter footerView;
    private RadioButton bestMatchButton;
    private RadioButton trackButton;
    TextView noItemView;
    /**
     * True only while onActivityResult checks bestMatchButton from code.
     */
    boolean ignoreCheckChange = false;
    String companyId;
    String bestSellingUrl;
    private String categoryId;

    final void loadResults() {
        // The footer stays hidden while loading; showResults shows it again after a non-empty
        // page, and SearchListErrorCallback after a failed load.
        footerView.setVisibility(View.GONE);
        runTask(new SearchListLoadCallable(this), new SearchListResultCallback(this),
                new SearchListErrorCallback(this), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.ac_sealist);
        // The launching intent must carry extras, or getExtras returns null and the next line
        // throws.
        Bundle bundle = this.getIntent().getExtras();
        this.searchWord = bundle.getString("SearchWord");

        this.pageTitle = bundle.getString("Title");

        this.companyId = getIntent().getStringExtra("company_id");
        String company = this.companyId;
        this.bestSellingUrl = getIntent().getStringExtra("bestSellingUrl");
        String url;
        if(this.bestSellingUrl != null) {
            url = this.bestSellingUrl;
        }

        this.categoryId = getIntent().getStringExtra("cId");
        if(this.categoryId != null) {
            // A category id from the extras becomes the cityId search parameter.
            searchParams.cityId = this.categoryId;
            String cid = this.categoryId;
        }

        // Best-selling mode hides both title buttons. Otherwise the right button becomes "Refine"
        // and opens the filter.
        if(this.bestSellingUrl != null) {
            setRightButtonHidden(true);
            setLeftButtonHidden(true);
        } else {
            setRightButtonHidden(false);
            setLeftButtonHidden(true);
            setTitleText(this.pageTitle);
            Button refineButton = getRightButton();
            refineButton.setText("Refine");
            refineButton.setOnClickListener(new SearchListFilterClickListener(this));
        }

        if(this.searchWord != null) {
            setTitleText(TextUtils.truncate(this.searchWord, 20));
            // Every keyword search is recorded through addHistory, and the title is cut to 20
            // characters.
            ServiceRegistry.createSearchHistory(this).addHistory(this.searchWord);
        }

        this.resultList = (ListView)this.findViewById(R.id.seListView);
        this.noItemView = (TextView)this.findViewById(R.id.tvNoItemFound);
        this.footerView = new LoadMoreFooter(this);
        this.footerView.setBackgroundResource(R.drawable.bg_listitem);
        // In best-selling mode the summary line is blanked and collapsed to zero height, and the
        // footer uses the retry listener instead of the reload listener.
        if(this.bestSellingUrl != null) {
            this.summaryText = (TextView)this.findViewById(R.id.seText);
            this.summaryText.setText("");
            this.summaryText.setHeight(0);
            this.footerView.setOnClickListener(new SearchListRetryClickListener(this));
        } else {
            this.footerView.setOnClickListener(new SearchListReloadClickListener(this));
            this.summaryText = (TextView)this.findViewById(R.id.seText);
        }

        // The footer is added before setAdapter because older platform versions reject
        // addFooterView after an adapter is set.
        this.resultList.addFooterView(this.footerView);
        this.resultAdapter = new SearchResultAdapter(this);
        this.resultList.setAdapter(this.resultAdapter);
        this.resultList.setOnItemClickListener(new SearchListItemClickListener(this));
        this.bestMatchButton = (RadioButton)this.findViewById(R.id.seaButBM);
        this.priceButton = (RadioButton)this.findViewById(R.id.seaButPri);
        this.trackButton = (RadioButton)this.findViewById(R.id.seButTra);
        if(this.bestSellingUrl != null) {
            LinearLayout buttonLayout = (LinearLayout)this.findViewById(R.id.buttonLayout);
            buttonLayout.setVisibility(View.GONE);
        } else {
            this.bestMatchButton.setOnCheckedChangeListener(new SearchListMainCheckedListener(this));
            this.priceButton.setOnCheckedChangeListener(new SearchListPpaCheckedListener(this));
            this.trackButton.setOnCheckedChangeListener(new SearchListHstCheckedListener(this));
            this.priceButton.setOnCheckedChangeListener(new SearchListAllPpaCheckedListener(this));
            this.trackButton.setOnCheckedChangeListener(new SearchListAllHstCheckedListener(this));
        }

        // Offset 0 and channel "MAIN" before the first load, so the first page replaces the
        // (empty) list.
        this.searchParams.mode = 0;
        this.searchParams.channel = "MAIN";
        this.loadResults();
    }

    /**
     * Puts only "SearchWord" in the extras and sets no launch flags.
     */
    public static void startSearchList(Context context, String word) {
        Intent intent = new Intent(context, SearchListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SearchWord", word);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * A null result is ignored. An empty page shows a toast, plus the no-item view if nothing has
     * loaded yet; a page with items hides that view again.
     */
    static void showResults(SearchListActivity activity, ResultBundle result) {
        if (result != null) {
            if (result.items.size() != 0) {
                activity.footerView.setVisibility(View.VISIBLE);
                activity.noItemView.setVisibility(View.GONE);
            } else {
                ToastHelper.show(activity, R.string.no_more_results);
                if (activity.resultAdapter.getCount() == 0) {
                    activity.noItemView.setVisibility(View.VISIBLE);
                } else {
                    activity.resultAdapter.getCount();
                }
            }
            // At offset 0 the list is replaced, otherwise the page is appended. For example, a
            // first page of 20 items moves the offset to 20, and the next page of 20 is appended
            // and moves it to 40.
            if (activity.searchParams.mode == 0) {
                activity.resultAdapter.replaceItems(result.items);
            } else {
                activity.resultAdapter.addItems((List) result.items);
            }
            String count;
            // Uses the server total when positive, otherwise the number loaded so far. With
            // totalCount 0 and 35 rows, the summary reads "35 items for shoes".
            if (result.totalCount > 0) {
                count = String.valueOf(result.totalCount);
            } else {
                count = String.valueOf(activity.resultAdapter.getCount());
            }
            // The label prefers the keyword, then the page title, and falls back to the bare
            // count.
            if (activity.searchWord != null) {
                activity.summaryText.setText(count + " items for " + activity.searchWord);
            } else if (activity.pageTitle != null) {
                activity.summaryText.setText(count + " items for " + activity.pageTitle);
            } else {
                activity.summaryText.setText(count + " items ");
            }
            // An empty page leaves the offset unchanged, so the next request asks for the same
            // offset again.
            activity.searchParams.mode += result.items.size();
            // Facets are kept only for a non-empty keyword. Title and best-selling listings keep
            // the previous related items.
            if (activity.searchWord != null && !"".equals(activity.searchWord)) {
                activity.relatedItems = result.facets;
            }
            String sizeInfo = "search:" + result.items.size();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called when an existing instance is reused. The new extras replace the old search fields
        // and the list is cleared before reloading from offset 0.
        Bundle bundle = intent.getExtras();
        // Like onCreate, this needs non-null extras.
        this.searchWord = bundle.getString("SearchWord");
        this.pageTitle = bundle.getString("Title");
        if(this.searchWord != null) {
            setTitleText(TextUtils.truncate(this.searchWord, 20));
        } else if(this.pageTitle != null) {
            setTitleText(this.pageTitle);
        }

        String wordInfo = "searchWorld:" + this.searchWord;
        String titleInfo = "sTitle:" + this.pageTitle;
        this.companyId = intent.getStringExtra("company_id");
        String companyInfo = "companyId:" + this.companyId;
        this.bestSellingUrl = intent.getStringExtra("bestSellingUrl");
        String urlInfo = "bestSellingUrl:" + this.bestSellingUrl;
        this.categoryId = intent.getStringExtra("cId");
        String cidInfo ="cId:" + this.categoryId;
        // cityId is overwritten only when "cId" is present, so without it the previous category
        // stays in effect.
        if(this.categoryId != null) {
            searchParams.cityId = this.categoryId;
        }

        // Clearing the adapter together with the offset reset makes the next page start a fresh
        // list.
        this.resultAdapter.clear();
        this.searchParams.mode = 0;
        this.loadResults();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled dialogs leave the current search unchanged.
        if(resultCode == RESULT_OK) {
            switch(requestCode) {
                //当弹出filter对话框后，这里接收ok后的结果
                case 0:
                    // Maps the dialog's extras onto the search: cid to cityId, rk to channel, shpc
                    // to regionName, rg to divider and f to suffix. A missing key becomes null.
                    // The offset goes back to 0 so the reload replaces the list.
                    Bundle result = data.getExtras();
                    this.searchParams.mode = 0;
                    this.searchParams.cityId = result.getString("cid");
                    this.searchParams.channel = result.getString("rk");
                    this.searchParams.regionName = result.getString("shpc");
                    this.searchParams.divider = result.getString("rg");
                    this.searchParams.suffix = result.getString("f");
                    // The flag is raised only around this setChecked call and cleared right after,
                    // so a checked-change made from code can be told apart from a user tap.
                    this.ignoreCheckChange = true;
                    this.bestMatchButton.setChecked(true);
                    this.ignoreCheckChange = false;
                    String cidInfo = "cid:" + this.searchParams.cityId;
                    String rwInfo = "rank:" + this.searchParams.channel;
                    String shpcInfo = "shpc:" + this.searchParams.regionName;
                    String rgInfo = "rg:" + this.searchParams.divider;
                    String fInfo = "f:" + this.searchParams.suffix;
                    // A single reload applies every changed filter value at once.
                    this.loadResults();
            }
        }
    }
}
