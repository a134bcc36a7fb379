/*
 * Covers searching from the search tab, the system search box and the suggestion provider, and the
 * results list with its paging, sorting, preferences and failures, against the server
 * AppTestSupport starts before each test. Keywords typed or searched go into a history that the
 * tab and the provider both read back newest first. results builds a results screen from an intent
 * and waits until rows or the empty view appear, and firstId reads the first product's id. Refine
 * is started for a result that the test hands back by hand, after which the list searches again
 * from the first page. AERunTime.freeShippingFilter is static, so the test that sets it restores
 * it.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.ProductFilter;
import com.alibaba.android.aliexpress.provider.SearchProvider;
import com.alibaba.android.aliexpress.view.ListSelectView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 4: search tab, suggestions, system search, results with paging and filters, preferences. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
	}

	/**
	 * Suggestion rows are maps; the keyword sits under the "keyword" key.
	 */
	private static String keyword(ListView list, int row) {
		return (String) ((Map) list.getAdapter().getItem(row)).get("keyword");
	}

	/**
	 * Waiting for either rows or the empty view covers searches that find nothing.
	 */
	private static SearchListActivity results(Intent intent) {
		SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
		AppTestSupport.settle(() -> list.resultAdapter.getCount() > 0 || list.noItemView.isShown());
		return list;
	}

	/**
	 * The product id is read through getCategory of each result row.
	 */
	private static String firstId(SearchListActivity list) {
		return ((ProductFilter) list.resultAdapter.getItem(0)).getCategory();
	}

	@Test
	public void suggestionsHistoryAndAnEmptyKeyword() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// Suggestions appear as soon as the text changes, with no wait needed.
		search.keywordInput.setText("phone");
		assertEquals("phone", keyword(search.suggestionList, 0));
		// Each suggestion carries the server's result count as display text.
		assertEquals("3 Results", ((Map) search.suggestionList.getAdapter().getItem(0)).get("count"));
		search.findViewById(R.id.btSearch1).performClick();
		Intent first = shadowOf(search).getNextStartedActivity();
		assertEquals("phone", first.getStringExtra("SearchWord"));
		// Running the two searches puts phone and then dress into the history.
		results(first);
		results(new Intent().putExtra("SearchWord", "dress"));

		// The history shows newest first once the box is empty; one entry goes, then all.
		search.keywordInput.setText("");
		// An empty box lists the history instead of suggestions: both keywords, newest first.
		assertEquals(2, search.suggestionList.getAdapter().getCount());
		assertEquals("dress", keyword(search.suggestionList, 0));
		// The listener is called directly with keyword and position; the menu item it receives is
		// null.
		new SearchHistoryRemoveMenuListener(search, "dress", 0).onMenuItemClick(null);
		assertEquals("phone", keyword(search.suggestionList, 0));
		assertEquals(1, search.suggestionList.getAdapter().getCount());
		// The right button clears the whole history.
		search.getRightButton().performClick();
		assertEquals(0, search.suggestionList.getAdapter().getCount());

		// Blanks only: refused with a dialog, nothing opens.
		search.keywordInput.setText("   ");
		// Three spaces count as empty once trimmed, so a dialog appears and nothing starts.
		search.findViewById(R.id.btSearch1).performClick();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void providerServesHistoryAndServerSuggestions() {
		// Built through Robolectric so the provider answers under its authority.
		SearchProvider provider = Robolectric.setupContentProvider(SearchProvider.class, SearchProvider.authority);
		String base = "content://" + SearchProvider.authority + "/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/";
		// Typed text is the last path segment; column 1 holds the suggestion text and column 2 its
		// result count.
		Cursor typed = provider.query(Uri.parse(base + "dre"), null, null, null, null);
		assertEquals(2, typed.getCount());
		typed.moveToFirst();
		assertEquals("summer dress", typed.getString(1));
		assertEquals("1 Results", typed.getString(2));
		// Searching records watch in the history that the next query reads.
		results(new Intent().putExtra("SearchWord", "watch"));
		// With nothing typed the provider lists stored keywords, the search just run coming first.
		Cursor empty = provider.query(Uri.parse(base), null, null, null, null);
		assertEquals(6, empty.getCount());
		empty.moveToFirst();
		assertEquals("watch", empty.getString(1));
		empty.moveToNext();
		assertEquals("mp3", empty.getString(1));
	}

	@Test
	public void searchBoxHandsOnTheQueryOrRefusesAnEmptyOne() {
		Intent query = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "watch");
		// Only create is run: the box forwards the query and finishes in onCreate.
		SearchBoxActivity box = Robolectric.buildActivity(SearchBoxActivity.class, query).create().get();
		Intent next = shadowOf(box).getNextStartedActivity();
		assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("watch", next.getStringExtra("SearchWord"));
		assertTrue(box.isFinishing());
		SearchListActivity list = results(next);
		assertEquals("1007", firstId(list));
		assertEquals("1 items for watch", list.summaryText.getText().toString());

		// For a view intent the keyword is taken from the data URI instead of the query extra.
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("dress"));
		assertEquals("dress", shadowOf(Robolectric.buildActivity(SearchBoxActivity.class, view).create().get())
				.getNextStartedActivity().getStringExtra("SearchWord"));
		// An empty query is refused with a dialog and the box stays open.
		SearchBoxActivity empty = Robolectric.buildActivity(SearchBoxActivity.class,
				new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "")).create().get();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(!empty.isFinishing());
	}

	@Test
	public void resultsPageSortAndOpen() {
		// cId -1 asks for every product, and Title is the label used in the summary.
		SearchListActivity list = results(new Intent().putExtra("cId", "-1").putExtra("Title", "All"));
		assertEquals(5, list.resultAdapter.getCount());
		// Pages hold five rows while the summary gives the total of eight.
		assertEquals("8 items for All", list.summaryText.getText().toString());
		list.footerView.performClick();
		// The second page adds the last three.
		AppTestSupport.settle(() -> list.resultAdapter.getCount() == 8);
		list.footerView.performClick();
		// A third tap finds nothing more, reports it and leaves the eight rows in place.
		AppTestSupport.settle(() -> "No more results".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(8, list.resultAdapter.getCount());

		// Lowest price first, from the first page again.
		list.findViewById(R.id.seaButPri).performClick();
		// Sorting starts again from page 1, so only five rows remain, cheapest first.
		AppTestSupport.settle(() -> "1004".equals(firstId(list)));
		assertEquals(5, list.resultAdapter.getCount());
		ListView rows = (ListView) list.findViewById(R.id.seListView);
		rows.performItemClick(null, 1, 1);
		Intent product = shadowOf(list).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		// Row 1 is the second-cheapest product, and its id goes to the detail screen.
		assertEquals("1003", product.getStringExtra("productId"));
	}

	@Test
	public void aReusedListSearchesFromTheFirstResult() {
		ActivityController<SearchListActivity> reused = Robolectric.buildActivity(SearchListActivity.class,
				new Intent().putExtra("cId", "-1").putExtra("Title", "All")).setup();
		SearchListActivity list = reused.get();
		AppTestSupport.settle(() -> list.resultAdapter.getCount() == 5);
		// A new intent replaces the search on the same activity; zither finds nothing, so the
		// empty view shows.
		reused.newIntent(new Intent().putExtra("SearchWord", "zither"));
		AppTestSupport.settle(() -> list.noItemView.isShown());
		reused.newIntent(new Intent().putExtra("SearchWord", "phone"));
		// Also ends on a second toast, so a failed load stops the wait instead of hanging it.
		AppTestSupport.settle(() -> list.resultAdapter.getCount() > 0 || ShadowToast.shownToastCount() > 1);
		assertEquals(3, list.resultAdapter.getCount());
		// A search with results hides the empty view the last one left shown.
		assertFalse(list.noItemView.isShown());
	}

	@Test
	public void preferencesNarrowTheNextSearch() {
		// A static shared across tests; it is set before searching and restored at the end so no
		// other test sees a changed value.
		AERunTime.freeShippingFilter = "a";
		// Mobile phones among the results for phone, lowest price first.
		SearchListActivity phones = results(new Intent().putExtra("SearchWord", "phone"));
		phones.getRightButton().performClick();
		// Refine is started for a result, so the intent comes from the for-result record.
		Intent refinePhones = shadowOf(phones).getNextStartedActivityForResult().intent;
		SearchPreferenceActivity phonePrefs = Robolectric.buildActivity(SearchPreferenceActivity.class, refinePhones).setup().get();
		AppTestSupport.pick(phonePrefs.findViewById(R.id.lsvSort), "Price(Lowest)");
		// The category label includes its count of matching products.
		AppTestSupport.pick(phonePrefs.findViewById(R.id.lsvAllCategories), "Mobile Phones(2)");
		phonePrefs.getRightButton().performClick();
		// The chosen preferences come back only when the result is delivered here.
		shadowOf(phones).receiveResult(refinePhones, Activity.RESULT_OK, shadowOf(phonePrefs).getResultIntent());
		// Only the two mobile phones remain, and lowest price puts 1002 first.
		AppTestSupport.settle(() -> phones.resultAdapter.getCount() == 2);
		assertEquals("1002", firstId(phones));

		SearchListActivity list = results(new Intent().putExtra("cId", "-1").putExtra("Title", "All"));
		list.getRightButton().performClick();
		Intent refine = shadowOf(list).getNextStartedActivityForResult().intent;
		SearchPreferenceActivity prefs = Robolectric.buildActivity(SearchPreferenceActivity.class, refine).setup().get();
		AppTestSupport.pick(prefs.findViewById(R.id.lsvShipTo), "Russian Federation");
		prefs.minPriceEdit.setText("10");
		prefs.findViewById(R.id.tbPrefsFreeShipping).performClick();
		prefs.getRightButton().performClick();
		assertTrue(prefs.isFinishing());
		Intent saved = shadowOf(prefs).getResultIntent();
		// The chosen country is sent as its code.
		assertEquals("RU", saved.getStringExtra("shpc"));
		// The price range is written as minimum, dash, maximum; with no maximum it ends at the
		// dash.
		assertEquals("10-", saved.getStringExtra("rg"));
		// Tapping the toggle turns free shipping on, sent as f.
		assertEquals("f", saved.getStringExtra("f"));

		// Ships to Russia, from 10 dollars, free shipping: the handbag alone.
		shadowOf(list).receiveResult(refine, Activity.RESULT_OK, saved);
		// Only the handbag matches the country, the minimum price and free shipping together.
		AppTestSupport.settle(() -> list.resultAdapter.getCount() == 1);
		assertEquals("1006", firstId(list));
		assertEquals("1 items for All", list.summaryText.getText().toString());

		// A new search shows free shipping off; saving its Refine untouched keeps all eight.
		SearchListActivity next = results(new Intent().putExtra("cId", "-1").putExtra("Title", "All"));
		next.getRightButton().performClick();
		Intent again = shadowOf(next).getNextStartedActivityForResult().intent;
		SearchPreferenceActivity untouched = Robolectric.buildActivity(SearchPreferenceActivity.class, again).setup().get();
		// A new Refine screen opens with free shipping off even after the last one saved it on.
		assertFalse(((ToggleButton) untouched.findViewById(R.id.tbPrefsFreeShipping)).isChecked());
		untouched.getRightButton().performClick();
		shadowOf(next).receiveResult(again, Activity.RESULT_OK, shadowOf(untouched).getResultIntent());
		// A visible footer means more pages, so the search was no longer narrowed.
		AppTestSupport.settle(() -> next.footerView.getVisibility() == View.VISIBLE);
		assertEquals("8 items for All", next.summaryText.getText().toString());
		// Put back so later tests start from the same value.
		AERunTime.freeShippingFilter = "a";
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void aChoiceFieldMadeInCodeAndOneSizedInSp() {
		// A bare Activity is enough as the context for building the view in code.
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		ListSelectView made = new ListSelectView(screen);
		made.setEntries(new CharSequence[] { "Best Match", "Price(Lowest)" });
		made.setSelectedIndex(0);
		// pick chooses an entry by its label, which moves the selected index from 0 to 1.
		AppTestSupport.pick(made, "Price(Lowest)");
		assertEquals(1, made.getSelectedIndex());
		// Only the chosen entry's text is on screen.
		assertEquals("Price(Lowest)\n", AppTestSupport.screenText(made));

		// 16sp and 14sp are 32 and 28 pixels on an xhdpi screen.
		ListSelectView sized = new ListSelectView(screen, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.titleSize, "16sp").addAttribute(R.attr.contentSize, "14sp").build());
		// A delta of 0 requires the exact pixel size, so the sp values must be scaled by the xhdpi
		// density of 2.
		assertEquals(32f, ((TextView) sized.findViewById(R.id.tvListSelectLayoutTitle)).getTextSize(), 0f);
		assertEquals(28f, ((TextView) sized.findViewById(R.id.tvListSelectLayoutContent)).getTextSize(), 0f);
	}

	@Test
	public void aFailedLoadIsReportedAndCanBeRetried() {
		// A best-selling list address without its category is refused by the server.
		SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, new Intent()
				.putExtra("bestSellingUrl", "http://mobi.shop.example/HttpBestSellingList.htm")).setup().get();
		// Loading fails in the background; the toast is the only sign of it.
		AppTestSupport.settle(() -> ShadowToast.getTextOfLatestToast() != null);
		// The message passes on the server's HTTP status code.
		assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("400"));
		assertEquals(0, list.resultAdapter.getCount());
		// The footer stays visible after the failure so the load can be retried.
		assertEquals(View.VISIBLE, list.footerView.getVisibility());
		// Supplying the category in the address lets the retry succeed.
		list.bestSellingUrl = "http://mobi.shop.example/HttpBestSellingList.htm?cateId=12";
		list.footerView.performClick();
		// The same footer tap that loads more pages repeats the failed load with the new address.
		AppTestSupport.settle(() -> list.resultAdapter.getCount() == 2);
		assertEquals("1003", firstId(list));
	}
}
