/*
 * Exercises the Home tab against the stub server: the banner gallery with its dot indicator, the
 * five-entry menu, the recommendation gallery, banner expiry on resume, and the six-second
 * auto-play. Most tests first build HomeActivity through home(), which waits until three banners
 * and the suggestion items have arrived. Each tap is then checked through next(), which reads the
 * intent the tap started. A test that changes what the stub serves restores it in a finally block,
 * so later tests see the default banners.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.DownloadRecord;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.model.MessageDraft;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.HomeApi;

/** Job 2: the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
	}

	/**
	 * Both conditions are needed because banners and suggestions load separately, and callers read
	 * the banner count and the suggestion items straight away.
	 */
	private static HomeActivity home() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		AppTestSupport.settle(() -> home.galleryExt.getImageCount() == 3 && home.suggestionAdapter.getItems() != null);
		return home;
	}

	/**
	 * getNextStartedActivity takes the intent off Robolectric's record, so each tap needs exactly
	 * one call before the next tap's intent can be checked.
	 */
	private static Intent next(HomeActivity home) {
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void bannersMenuAndRecommendationsOpenTheirScreens() throws Exception {
		HomeActivity home = home();
		// Two promotion banners and a link banner, each with its dot, drawn over the loading spinner.
		assertEquals(3, home.dotView.getDotCount());
		ViewGroup promotions = (ViewGroup) home.findViewById(R.id.promotionLyt);
		// A lower child index is drawn first, so this order puts the spinner beneath the gallery.
		assertTrue(promotions.indexOfChild(home.findViewById(R.id.loadingLyt)) < promotions.indexOfChild(home.galleryExt));
		assertEquals(View.VISIBLE, home.dotView.getVisibility());
		home.galleryExt.getImageView(0).performClick();
		Intent promotion = next(home);
		assertEquals(PromotionActivity.class.getName(), promotion.getComponent().getClassName());
		assertEquals("501", promotion.getStringExtra("promotionId"));
		home.galleryExt.getImageView(2).performClick();
		String news = next(home).getStringExtra("url");
		assertEquals("http://m.store.example/app-news.html", news);
		// The page it opens is served: the running promotions.
		assertTrue(HttpUtil.doGet(news, "utf-8").contains("Weekly deals"));

		// The keyword box and the search button ask for the app's search (SearchBoxActivity).
		assertTrue(home.findViewById(R.id.btSearch1).performClick());

		ListView menu = (ListView) home.findViewById(R.id.customlistView1);
		assertEquals(5, menu.getAdapter().getCount());
		TextView first = (TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.HomeRowTextView);
		assertEquals("All categories", first.getText().toString());
		// The order must match the menu rows: row i is clicked, and the screen it started is
		// compared with screens[i].
		Class[] screens = { CategoryActivity.class, SuperdealsActivity.class, BestSellingActivity.class,
				AndroidProductActivity.class, RecentListActivity.class };
		for (int i = 0; i < screens.length; i++) {
			menu.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
		}

		// Six products ship to the US; the endless gallery maps a far position back to one of them.
		assertEquals(View.VISIBLE, home.findViewById(R.id.recommendLyt).getVisibility());
		assertEquals(6, home.suggestionAdapter.getItems().size());
		// Worked example: 1073741823 + 8 = 1073741831, and 1073741831 % 6 = 5, so the tap must
		// open the sixth suggested product; the expected id is found with the same modulo.
		int position = 1073741823 + 8;
		home.gallery.performItemClick(null, position, position);
		Intent product = next(home);
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals(((MessageDraft) home.suggestionAdapter.getItems().get(position % 6)).getId(),
				product.getStringExtra("productId"));

		// A banner row without a picture has a null url: its view is left empty.
		ImageView blank = new ImageView(home);
		AERunTime.imageViewLoader.displayImageWithResource(null, blank, R.drawable.aliexpress_bannerloading, null);
		assertEquals(null, blank.getDrawable());
	}

	@Test
	public void anExpiredBannerAndItsDotGoOnResume() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		AppTestSupport.settle(() -> home.galleryExt.getImageCount() == 3);
		DownloadRecord first = (DownloadRecord) home.bannerPage.getRows().get(0);
		// The first row's downloadedBytes is set back from the current time by its totalBytes,
		// which this test relies on to make that banner expired, so pause and resume must drop it
		// and its dot.
		first.downloadedBytes = System.currentTimeMillis() - first.totalBytes;
		controller.pause().resume();
		assertEquals(2, home.galleryExt.getImageCount());
		assertEquals(2, home.dotView.getDotCount());
		// The link banner has no tag, so no buyer-protection banner is added.
		assertTrue(home.galleryExt.getImageView(1).getTag() == null);

		// Without a link banner the buyer-protection banner is added, with a dot of its own.
		HomeApi.serveLinkBanners(false);
		// The finally block serves link banners again even if an assertion fails, so the stub
		// setting cannot leak into later tests.
		try {
			ActivityController<HomeActivity> promotions = Robolectric.buildActivity(HomeActivity.class).setup();
			AppTestSupport.settle(() -> promotions.get().galleryExt.getImageCount() == 2);
			// Six idle seconds move the auto-play onto the second page before the resume, so the
			// resume is checked while the gallery is away from page 0.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
			promotions.pause().resume();
			assertEquals(3, promotions.get().galleryExt.getImageCount());
			assertEquals(3, promotions.get().dotView.getDotCount());
			// The second page still shows, and its dot moves on with the gallery.
			assertTrue(current(promotions.get(), 1));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
			assertTrue(current(promotions.get(), 2) && !current(promotions.get(), 1));
		} finally {
			HomeApi.serveLinkBanners(true);
		}
	}

	@Test
	public void aPageCountingMoreBannersThanItCarriesShowsThoseItCarries() {
		HomeActivity home = home();
		// A paged answer: its total counts two banners more than its three rows.
		home.bannerPage.setTotal(5);
		// Delivering the page again adds its three rows to the three already shown, giving six;
		// the raised total of 5 adds no images for rows the page does not carry.
		new HomeBannerResultCallback(home).onResult(home.bannerPage);
		assertEquals(6, home.galleryExt.getImageCount());
	}

	/**
	 * Tells whether the dot at index dot is drawn with dot_current, read from the resource
	 * Robolectric records for that drawable.
	 */
	private static boolean current(HomeActivity home, int dot) {
		ImageView view = (ImageView) home.dotView.getChildAt(dot);
		return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.dot_current;
	}

	@Test
	public void bannersPlayOnEverySixSecondsAndWrapAround() {
		HomeActivity home = home();
		assertTrue(current(home, 0));
		// Each six-second idle advances one page, and after the third page the play wraps back to
		// page 0.
		for (int page : new int[] { 1, 2, 0 }) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
			assertTrue(current(home, page));
		}
	}
}
