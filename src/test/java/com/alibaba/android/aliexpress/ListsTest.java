/*
 * Checks the list screens of the home menu against the stub server: best-selling groups and their
 * sub-lists, super deals grouped under section titles, promotion paging in four-per-page and
 * one-per-page modes, an unknown promotion, and the Android product, equipment and accessory
 * grids. Each screen is built with Robolectric, and settle waits until the asynchronous load has
 * set the adapter. tap() clicks a row and returns the intent it started, so the extras can be
 * compared with the tapped item.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.model.CategoryTree;
import com.alibaba.android.aliexpress.model.DetailInfo;
import com.alibaba.android.aliexpress.model.MessageDraft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the lists of the home menu. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
	}

	/**
	 * Passes the position as the row id too; a null view is enough for listeners that use only the
	 * position. Returns null if the click started nothing.
	 */
	private static Intent tap(Activity activity, AdapterView list, int position) {
		list.performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void bestSellingGroupsOpenTheirListsAndAListItsProducts() {
		BestSellingActivity best = Robolectric.buildActivity(BestSellingActivity.class).setup().get();
		AppTestSupport.settle(() -> best.listView.getAdapter() != null);
		assertEquals(3, best.listView.getAdapter().getCount());
		best.listView.performItemClick(null, 0, 0);
		SubBestSellingActivity sub = (SubBestSellingActivity) AppTestSupport.followStart(best);
		// The group is read back from the extra the parent screen sent, so the expected row count
		// and names come from the same data the screen shows.
		CategoryTree group = (CategoryTree) sub.getIntent().getSerializableExtra("bestSelling");
		assertEquals(group.getNodes().length, sub.listView.getAdapter().getCount());
		Intent products = tap(sub, sub.listView, 1);
		assertEquals(SearchListActivity.class.getName(), products.getComponent().getClassName());
		assertEquals(group.getNodes()[1].getName(), products.getStringExtra("SearchWord"));
		assertEquals(group.getNodes()[1].getId(), products.getStringExtra("bestSellingUrl"));
		// The node id is a URL, and for the second node it carries that node's category id.
		assertTrue(products.getStringExtra("bestSellingUrl").contains("cateId=12"));
	}

	@Test
	public void superDealsShowTheFirstPromotionByCategoryAndOpenAProduct() {
		SuperdealsActivity deals = Robolectric.buildActivity(SuperdealsActivity.class).setup().get();
		AppTestSupport.settle(() -> deals.listView.getAdapter() != null);
		// Promotion 501: two phones, two phone accessories and two bags or watches, under three titles.
		assertEquals(6, deals.adapter.getCount());
		assertEquals(3, deals.adapter.getSections().length);
		assertEquals("Mobile Phones", deals.adapter.getSections()[0]);
		DetailInfo deal = (DetailInfo) deals.adapter.getItem(2);
		// Adapter position 2 is shifted by the header views, because list positions count the
		// headers before the adapter's rows.
		Intent product = tap(deals, deals.listView, 2 + deals.listView.getHeaderViewsCount());
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals(deal.getMaterial(), product.getStringExtra("productId"));

		// Dragged until the fifth deal is the top row, under the pinned section title, and tapped.
		int fifth = 4 + deals.listView.getHeaderViewsCount();
		// Small steps let the loop stop at the first scroll that brings the fifth deal to the top,
		// instead of jumping past it; the click then passes that top child as its view.
		while (deals.listView.getFirstVisiblePosition() < fifth) {
			deals.listView.scrollListBy(20);
		}
		View row = deals.listView.getChildAt(0);
		deals.listView.performItemClick(row, fifth, deals.listView.getItemIdAtPosition(fifth));
		product = shadowOf(deals).getNextStartedActivity();
		assertEquals(((DetailInfo) deals.adapter.getItem(4)).getMaterial(), product.getStringExtra("productId"));
	}

	@Test
	public void aPromotionPagesFourProductsAPageOrOne() {
		Intent intent = new Intent().putExtra("promotionId", "502");
		PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class, intent).setup().get();
		AppTestSupport.settle(() -> promotion.viewFlow.getAdapter() != null);
		// Three products of promotion 502 fill one page of four.
		assertEquals(1, promotion.promotionAdapter.getCount());
		// The page built in four-per-page mode is kept, so it can be handed back as a reused view
		// after the toggle.
		View fourAPage = promotion.viewFlow.getSelectedView();
		promotion.findViewById(R.id.promotionToggle).performClick();
		// After the toggle each product is its own page, which gives three pages.
		assertEquals(3, promotion.promotionAdapter.getCount());
		// A page-flow widget hands back a page for reuse, whichever mode built it.
		View onePage = promotion.promotionAdapter.getView(0, fourAPage, promotion.viewFlow);
		assertEquals(((DetailInfo) promotion.promotionAdapter.getItem(0)).getTitle(),
				((TextView) onePage.findViewById(R.id.textView1_name)).getText().toString());
		promotion.findViewById(R.id.promotionNext).performClick();
		promotion.findViewById(R.id.promotionNext).performClick();
		// Two next clicks from page 0 reach the last page, index 2, where next is disabled.
		assertEquals(2, promotion.viewFlow.getSelectedItemPosition());
		assertFalse(promotion.findViewById(R.id.promotionNext).isEnabled());
		promotion.findViewById(R.id.promotionToggle).performClick();
		// Toggling back returns to the first page, with previous disabled.
		assertEquals(0, promotion.viewFlow.getSelectedItemPosition());
		assertFalse(promotion.findViewById(R.id.promotionPrevious).isEnabled());
	}

	@Test
	public void anUnknownPromotionIsReported() {
		Intent intent = new Intent().putExtra("promotionId", "999");
		PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class, intent).setup().get();
		// The failure shows only as a toast, so settle waits for any toast before its text is
		// compared; the adapter is never set.
		AppTestSupport.settle(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Sorry, Loading data failed!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, promotion.viewFlow.getAdapter());
	}

	@Test
	public void androidProductsLeadToEquipmentAndAccessoriesAndTheirSearches() {
		AndroidProductActivity products = Robolectric.buildActivity(AndroidProductActivity.class).setup().get();
		AppTestSupport.settle(() -> products.listView.getAdapter() != null);
		assertEquals(2, products.listView.getAdapter().getCount());
		// Row 0 goes straight to a search, while row 1 opens the equipment screen instead.
		assertEquals("Android", tap(products, products.listView, 0).getStringExtra("SearchWord"));
		products.listView.performItemClick(null, 1, 1);
		AndroidEquippmentActivity equipment = (AndroidEquippmentActivity) AppTestSupport.followStart(products);
		// The two grids load separately, so both adapters must be set before either count is read.
		AppTestSupport.settle(() -> equipment.gridView.getAdapter() != null && equipment.secondGridView.getAdapter() != null);
		assertEquals(6, equipment.gridView.getAdapter().getCount());
		assertEquals(3, equipment.secondGridView.getAdapter().getCount());
		assertEquals("Android Pendant", tap(equipment, equipment.secondGridView, 1).getStringExtra("SearchWord"));

		AndroidAroundActivity around = Robolectric.buildActivity(AndroidAroundActivity.class).setup().get();
		AppTestSupport.settle(() -> around.gridView.getAdapter() != null);
		// Six of the served accessories are for Android; the seventh is another key's.
		assertEquals(6, around.gridView.getAdapter().getCount());
		MessageDraft battery = (MessageDraft) around.gridView.getAdapter().getItem(0);
		// The item's type carries the drawable resource shown for it.
		assertEquals(R.drawable.battery, battery.getType());
		assertEquals("Battery", tap(around, around.gridView, 0).getStringExtra("SearchWord"));
	}
}
