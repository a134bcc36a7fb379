/*
 * Drives the category screens against the stub server that is started before each test. The top
 * list of three categories opens a sub-category screen for its first entry, and a leaf there
 * starts the product search with its id and its title. A second case builds the sub-category
 * screen directly from an intent whose child list is empty, and expects an empty adapter.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.android.aliexpress.model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: all categories, down to a category's products. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
	}

	@Test
	public void aCategoryOpensItsSubcategoriesAndALeafItsProducts() {
		CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		ListView list = categories.listView;
		// The categories arrive after setup, so the adapter is read only once settle has seen it
		// set; reading it earlier would find it null.
		AppTestSupport.settle(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Phones & Accessories", ((Category) list.getAdapter().getItem(0)).getName());

		list.performItemClick(null, 0, 0);
		SubCategoryActivity sub = (SubCategoryActivity) AppTestSupport.followStart(categories);
		assertEquals(2, sub.listView.getAdapter().getCount());
		assertEquals("Phones & Accessories\n", AppTestSupport.screenText(sub.findViewById(R.id.txBarTitle1)));

		sub.listView.performItemClick(null, 1, 1);
		Intent products = shadowOf(sub).getNextStartedActivity();
		assertEquals(SearchListActivity.class.getName(), products.getComponent().getClassName());
		assertEquals("12", products.getStringExtra("cId"));
		assertEquals("Phone Accessories", products.getStringExtra("Title"));
	}

	@Test
	public void aCategoryWithoutChildrenShowsAnEmptyList() {
		// No server answer is needed here: an empty subList extra must still give the screen an
		// adapter, with zero rows.
		Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("subList", "").putExtra("name", "Empty");
		SubCategoryActivity sub = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
		assertEquals(0, sub.listView.getAdapter().getCount());
	}
}
