/*
 * Wish-list tests against the test server. Each test signs up a fresh member, adds products from
 * their detail screens and opens the wish-list screen. In these tests that list always holds less
 * than a page, so load more ends in the no-more-results footer. The helpers wait for background
 * work through AppTestSupport.settle and read the activities' adapter, footer and detail fields
 * directly.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.model.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WishListTest {

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
	}

	/** A new member, signed up and signed in through the app's member service. */
	static String signIn() throws Exception {
		// System.nanoTime makes each address new, so registration never meets an existing member.
		String email = "m" + System.nanoTime() + "@mail.example";
		UserProfile form = new UserProfile();
		form.setNickName(email);
		form.setAvatarUrl("Ann");
		form.setCountry("Lee");
		form.setLanguage("secret1");
		form.setPhone("secret1");
		form.setEmail("US");
		assertTrue(ServiceRegistry.memberService.register(form).isSuccessWithCode());
		// Stores the login result through SignInActivity.saveAccount, so screens built afterwards
		// find a signed-in member.
		SignInActivity.saveAccount(ServiceRegistry.memberService.login(email, "secret1"));
		return email;
	}

	/** Adds the product from its detail screen and returns its title there. */
	static String addFromDetail(String productId, String toast) {
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra("productId", productId)).setup().get();
		// Clicks only once productDetail is filled, so the click acts on a loaded product.
		AppTestSupport.settle(() -> detail.productDetail != null);
		// Clears earlier toasts so the wait below cannot match one left over from a previous add.
		ShadowToast.reset();
		detail.findViewById(R.id.product_detail_wishlist).performClick();
		// The outcome of the add is read from the toast: either the added message or the
		// already-listed one the caller passes.
		AppTestSupport.settle(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		return ((TextView) detail.findViewById(R.id.product_detail_title)).getText().toString();
	}

	/**
	 * The wish list screen showing the member's products (fewer than a page); load more then finds
	 * no more, and the footer says so.
	 */
	static WishListActivity open(int count) {
		WishListActivity list = Robolectric.buildActivity(WishListActivity.class).setup().get();
		// With items expected, it waits for all of them and then presses the footer to load more.
		// With none, the footer must reach no-more-results without a click.
		if (count > 0) {
			AppTestSupport.settle(() -> list.adapter.getCount() == count);
			list.footerView.performClick();
		}
		AppTestSupport.settle(() -> text(R.string.no_more_results).equals(list.footerView.getTextView().getText().toString()));
		// Checks the count again after load more, so a second page adding items would fail here.
		assertEquals(count, list.adapter.getCount());
		return list;
	}

	@Test
	public void addedProductsAreListedRefreshedOpenedAndDeleted() throws Exception {
		signIn();
		String added = text(R.string.product_detail_wishlist_added);
		String first = addFromDetail("1001", added);
		String second = addFromDetail("1004", added);

		WishListActivity list = open(2);
		String text = AppTestSupport.screenText(list.getContentLayout());
		// The product added last is listed first: "1004" must appear before "1001" in the screen
		// text.
		assertTrue(text, text.indexOf(second) >= 0 && text.indexOf(second) < text.indexOf(first));
		assertTrue(text, text.contains("US $") && text.contains("Min. Order:"));

		// The right button reloads the list. The count stays 2 and the footer text goes back to
		// "More".
		list.getRightButton().performClick();
		AppTestSupport.settle(() -> list.adapter.getCount() == 2);
		assertEquals("More", list.footerView.getTextView().getText().toString());

		// getItemId(1) is called before the menu listeners, which are given only the list. The
		// open listener then starts the detail of "1001", the item at index 1.
		list.adapter.getItemId(1);
		new WishListOpenMenuListener(list).onMenuItemClick(null);
		assertEquals("1001", shadowOf(list).getNextStartedActivity().getStringExtra("productId"));

		// Deleting that item leaves one, and reopening the screen lists only that one.
		new WishListDeleteMenuListener(list).onMenuItemClick(null);
		AppTestSupport.settle(() -> list.adapter.getCount() == 1);
		open(1);
	}

	@Test
	public void addingTwiceIsRefusedAndAnEmptyListSaysSo() throws Exception {
		signIn();
		// Opening first with no items checks the empty case. Adding "1002" twice then gives the
		// refusal toast the second time, and the list still holds it once, under the title its
		// detail screen showed.
		open(0);
		String title = addFromDetail("1002", text(R.string.product_detail_wishlist_added));
		addFromDetail("1002", "The product is already on your wish list.");
		WishListActivity list = open(1);
		assertEquals(title, ((TextView) list.findViewById(R.id.textViewName)).getText().toString());
	}

	static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
