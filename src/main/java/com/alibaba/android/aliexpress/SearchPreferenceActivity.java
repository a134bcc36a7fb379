/*
 * Builds a search-filter screen from the current filter passed in the launching intent's
 * "catBundle" extra: category id "cid", sort key "rk", ship-to code "shpc" and free-shipping flag
 * "f". Each value is turned into a list position and shown in three ListSelectViews, two price
 * fields and a toggle. The category and country lists start with an "all" entry, so positions
 * found in them are one higher than the index in the backing list. The sort list has no such
 * entry. onCreate stores the positions and the flag in filterState, and setPriceRange writes the
 * price range into that same object.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.manager.CountryManager;
import com.alibaba.android.aliexpress.model.Category;
import com.alibaba.android.aliexpress.model.PairInfo;
import com.alibaba.android.aliexpress.view.ListSelectView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SearchPreferenceActivity extends TitleBarActivity
{
    public static String LOG_TAG = "SearchPreferenceActivity";

    /**
     * Category objects taken from the bundle's "catList". Position p in the category list view
     * matches index p-1 here, because position 0 is the "ALL(all)" label.
     */
    ArrayList categories = new ArrayList();

    ListSelectView categoryListView;

    /**
     * The SearchSortOption objects, in the same order as sortLabels, so one list position indexes
     * both.
     */
    ArrayList sortOptions = new ArrayList();

    ListSelectView sortListView;

    ListSelectView shipToListView;

    /**
     * PairInfo entries filled by loadCountryNames. Ship-to position p matches index p-1 here,
     * because "All Regions" comes first.
     */
    ArrayList countries = new ArrayList();
    EditText minPriceEdit;
    EditText maxPriceEdit;

    /**
     * Holds the selected positions, the free-shipping flag and the price range. onCreate fills the
     * first four and setPriceRange sets the range.
     */
    SearchFilterState filterState = new SearchFilterState(this, (byte) 0);

    private ArrayList sortLabels = new ArrayList();

    private ArrayList countryNames = new ArrayList();

    /**
     * Returns null for a null list. Otherwise it returns "ALL(all)" followed by one "name(count)"
     * label per category. For example, a category named Shoes with count 12 gives "Shoes(12)", so
     * two categories yield three labels.
     */
    private static ArrayList toCategoryLabels(ArrayList categoryList)
    {
        ArrayList labels = new ArrayList();
        if (categoryList != null)
        {
            labels.add("ALL(all)");
            // The loop has no condition of its own; it ends by returning once i reaches the list
            // size.
            for (int i = 0; ; i++)
            {
                if (i >= categoryList.size())
                    return labels;
                labels.add(((Category)categoryList.get(i)).getName() + "(" + ((Category)categoryList.get(i)).getCount() + ")");
            }
        }
        return null;
    }

    // Stores the price range as "min-max"; an empty bound is left out.
    static void setPriceRange(SearchPreferenceActivity activity, String minPrice, String maxPrice)
    {
        // The dash is always written, so min "10" with an empty max gives "10-", and two empty
        // fields give "-".
        StringBuilder builder = new StringBuilder();
        if (!"".equals(minPrice))
            builder.append(minPrice);
        builder.append("-");
        if (!"".equals(maxPrice))
            builder.append(maxPrice);
        activity.filterState.range = builder.toString();
        String priceRange = activity.filterState.range;
    }

    /**
     * "-1" means all categories and maps to position 0. Any other id is searched linearly and
     * found at index i gives i+1, e.g. the third category gives 3. An unknown id also falls back
     * to 0. The id must not be null, since equals is called on it.
     */
    private int findCategoryPosition(String categoryId)
    {
        if (!categoryId.equals("-1"))
        {
            int i = 0;
            while (true)
            {
                if (i >= this.categories.size())
                    return 0;
                if (((Category)this.categories.get(i)).getId().equals(categoryId))
                    return i + 1;
                i++;
            }
        }
        return 0;
    }

    /**
     * Matches on the sort key, not the displayed value. There is no leading entry,
     * so no offset is added. An unknown key falls back to 0, the first option added in onCreate.
     */
    private int findSortPosition(String sortKey)
    {
        for (int i = 0; ; i++)
            if (i >= this.sortOptions.size())
                return 0;
            else if (((SearchSortOption)this.sortOptions.get(i)).key.equals(sortKey))
                return i;
    }

    /**
     * Same scheme as the category lookup: "allRegion" or an unknown code gives 0, and a code found
     * at index i gives i+1. A null code throws, because equals is called on it.
     */
    private int findCountryPosition(String countryCode)
    {
        if (!countryCode.equals("allRegion"))
        {
            int i = 0;
            while (true)
            {
                if (i >= this.countries.size())
                    return 0;
                if (((PairInfo)this.countries.get(i)).getKey().equals(countryCode))
                    return i + 1;
                i++;
            }
        }
        return 0;
    }

    /**
     * Reads only the first line of the raw country resource and parses it through CountryManager.
     * The result replaces the countries field as a side effect. It returns "All Regions" followed
     * by each country's value in the same order. An IOException propagates to the caller; the
     * stream is closed either way.
     */
    private ArrayList loadCountryNames()
            throws IOException
    {
        ArrayList names = new ArrayList();
        String json;
        try (InputStream stream = getResources().openRawResource(R.raw.country_json_string))
        {
            json = new BufferedReader(new InputStreamReader(stream)).readLine();
        }
        this.countries = CountryManager.parseCountries(json);
        names.clear();
        names.add("All Regions");
        for (int i = 0; ; i++)
        {
            if (i >= this.countries.size())
                return names;
            names.add(((PairInfo)this.countries.get(i)).getValue());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Order matters here: the sort options and countries are built before the bundle is read,
        // because the position lookups below search those lists.
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_search_preference);
        setRightButtonHidden(false);
        setLeftButtonHidden(false);
        // The right title-bar button saves and the left one cancels; both listeners get this
        // activity.
        Button saveButton = getRightButton();
        saveButton.setText("Save");
        saveButton.setOnClickListener(new SearchPreferenceSaveClickListener(this));
        Button cancelButton = getLeftButton();
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new SearchPreferenceCancelClickListener(this));
        ArrayList labels = new ArrayList();
        // labels and sortOptions grow together, so index i names the same option in both. "MAIN"
        // is added first and so is the fallback position 0.
        this.sortOptions.clear();
        SearchSortOption bestMatchItem = new SearchSortOption(this, (byte) 0);
        // key is matched against the "rk" extra; value is the text shown in the list.
        bestMatchItem.key = "MAIN";
        bestMatchItem.value = "Best Match";
        this.sortOptions.add(bestMatchItem);
        labels.add(bestMatchItem.value);
        SearchSortOption quantitySoldItem = new SearchSortOption(this, (byte) 0);
        quantitySoldItem.key = "HS_D";
        quantitySoldItem.value = "Quantity Sold(Highest)";
        this.sortOptions.add(quantitySoldItem);
        labels.add(quantitySoldItem.value);
        SearchSortOption feedbackItem = new SearchSortOption(this, (byte) 0);
        feedbackItem.key = "PGO_D";
        feedbackItem.value = "Feedback(Positive)";
        this.sortOptions.add(feedbackItem);
        labels.add(feedbackItem.value);
        SearchSortOption transactionItem = new SearchSortOption(this, (byte) 0);
        transactionItem.key = "HST_D";
        transactionItem.value = "Transaction(Highest)";
        this.sortOptions.add(transactionItem);
        labels.add(transactionItem.value);
        SearchSortOption lowestPriceItem = new SearchSortOption(this, (byte) 0);
        lowestPriceItem.key = "PP_A";
        lowestPriceItem.value = "Price(Lowest)";
        this.sortOptions.add(lowestPriceItem);
        labels.add(lowestPriceItem.value);
        SearchSortOption highestPriceItem = new SearchSortOption(this, (byte) 0);
        highestPriceItem.key = "PP_D";
        highestPriceItem.value = "Price(Highest)";
        this.sortOptions.add(highestPriceItem);
        labels.add(highestPriceItem.value);
        SearchSortOption dateAddedItem = new SearchSortOption(this, (byte) 0);
        dateAddedItem.key = "PT_D";
        dateAddedItem.value = "Date Added(Newest)";
        this.sortOptions.add(dateAddedItem);
        labels.add(dateAddedItem.value);
        this.sortLabels = labels;
        try
        {
            // If loading fails, the stack trace is printed and countryNames stays the empty list
            // from its initializer, leaving the ship-to list with no entries.
            this.countryNames = loadCountryNames();
        }
        catch (IOException exception)
        {
            exception.printStackTrace();
        }
        // The launching intent must carry a "catBundle" extra; the next line reads from it without
        // a check.
        Bundle catBundle = getIntent().getBundleExtra("catBundle");
        this.categories = catBundle.getParcelableArrayList("catList");
        this.filterState.categoryIndex = findCategoryPosition(catBundle.getString("cid"));
        this.filterState.sortIndex = findSortPosition(catBundle.getString("rk"));
        this.filterState.shippingIndex = findCountryPosition(catBundle.getString("shpc"));
        this.filterState.freeShippingFlag = catBundle.getString("f");
        new String();
        // Position 0 shows "All(all)". Any other position p names categories.get(p-1), e.g.
        // position 3 gives the third category's name.
        String categoryName = this.filterState.categoryIndex == 0 ? "All(all)" : ((Category) this.categories.get(this.filterState.categoryIndex - 1)).getName();
        String relatedCatPosMessage = "relatedCatPos:" + this.filterState.categoryIndex;
        String categoryMessage = "acid:" + categoryName;
        this.categoryListView = ((ListSelectView)findViewById(R.id.lsvAllCategories));
        // An empty category list is gone, so it takes no space.
        if (this.categories.size() == 0)
        {
            this.categoryListView.setVisibility(View.GONE);
        }
        else
        {
            // The labels list holds one more entry than categories. toArray allocates a bigger
            // array when the given one is too small, so every label, "ALL(all)" included, is kept.
            // Entries and values are the same strings.
            CharSequence[] categoryLabels = (CharSequence[])toCategoryLabels(this.categories).toArray(new CharSequence[this.categories.size()]);
            this.categoryListView.setEntries(categoryLabels);
            this.categoryListView.setValues(categoryLabels);
            this.categoryListView.setSelectedIndex(this.filterState.categoryIndex);
        }
        this.sortListView = ((ListSelectView)findViewById(R.id.lsvSort));
        CharSequence[] sortEntries = (CharSequence[])this.sortLabels.toArray(new CharSequence[this.sortLabels.size()]);
        this.sortListView.setEntries(sortEntries);
        this.sortListView.setValues(sortEntries);
        this.sortListView.setSelectedIndex(this.filterState.sortIndex);
        this.shipToListView = ((ListSelectView)findViewById(R.id.lsvShipTo));
        // The entries begin with "All Regions", which matches the +1 offset used by
        // findCountryPosition.
        CharSequence[] countryEntries = (CharSequence[])this.countryNames.toArray(new CharSequence[this.countryNames.size()]);
        this.shipToListView.setEntries(countryEntries);
        this.shipToListView.setValues(countryEntries);
        this.shipToListView.setSelectedIndex(this.filterState.shippingIndex);
        // The price fields are only looked up here; nothing from the bundle is written into them.
        this.minPriceEdit = ((EditText)findViewById(R.id.etPriceMin));
        this.maxPriceEdit = ((EditText)findViewById(R.id.etPriceMax));
        ToggleButton freeShippingToggle = (ToggleButton)findViewById(R.id.tbPrefsFreeShipping);
        // The toggle is checked only when the flag equals "f"; a missing flag (null) leaves it
        // unchecked.
        freeShippingToggle.setChecked("f".equals(this.filterState.freeShippingFlag));
        AERunTime.freeShippingFilter = this.filterState.freeShippingFlag;
        // The listener is attached after setChecked, so setting the initial state does not invoke
        // it.
        freeShippingToggle.setOnCheckedChangeListener(new SearchPreferenceFreeShippingCheckedListener(this));
    }
}
