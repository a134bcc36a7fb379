/*
 * Covers the More tab and the screens it opens, the update download, the list of recently viewed
 * products, and the image loader's cache, all against the stub server. Screens are built with
 * Robolectric, and followStart or the next started intent shows where a click leads. Tests that
 * change what the stub serves, the published version or a search outage, restore it in finally so
 * later tests see the defaults. Recent products are seeded through the cache store, and their
 * order and deletions are checked across separate openings of the screen.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.service.RecentItemStore;
import com.alibaba.android.aliexpress.country.StorageUtils;
import com.alibaba.android.aliexpress.model.ProductFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.SearchApi;
import stubs.VersionApi;

/** Job 13 and the download of job 1: More tab, its screens, the update file, recent products, images. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void moreScreenLicenceAuthorsRateAndSettings() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals("Version 1.0 (build 1)", text(more, R.id.tvAcMoreVersion));
		more.findViewById(R.id.btn_more_license).performClick();
		InfoActivity licence = (InfoActivity) AppTestSupport.followStart(more);
		assertTrue(text(licence, R.id.tvAcLiscense).startsWith("License\n"));
		// A long press on the version label opens the same info screen, this time with the authors
		// text.
		more.findViewById(R.id.tvAcMoreVersion).performLongClick();
		assertTrue(text(AppTestSupport.followStart(more), R.id.tvAcLiscense).startsWith("Authors\n"));
		more.findViewById(R.id.btn_more_feedback).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(more).getNextStartedActivity().getAction());
		more.findViewById(R.id.btn_more_rateFiveStars).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The looper is idled after the positive button, so that anything the click posted has run
		// before the next started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.alibaba.android.aliexpress",
				shadowOf(more).getNextStartedActivity().getDataString());

		// A title that is no string: the error is shown and the screen closes.
		Intent bad = new Intent().putExtra("RESOUR_CONTENT_ID", 1).putExtra("RESOURCE_TITLE_ID", 0);
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, bad).setup().get();
		assertEquals("This information can't be shown.", ShadowToast.getTextOfLatestToast());
		assertTrue(info.isFinishing());
		// Started with no extras at all: the same.
		assertTrue(Robolectric.buildActivity(InfoActivity.class).setup().get().isFinishing());

		// The phone's settings entry for the app opens Settings; its About row opens About.
		Intent entry = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(more.getPackageName());
		// The app's preferences entry point must resolve to SettingActivity; its first row is then
		// clicked with a real row view built from the adapter.
		assertEquals(SettingActivity.class.getName(),
				more.getPackageManager().resolveActivity(entry, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
		PreferenceActivity settings = Robolectric.buildActivity(SettingActivity.class, entry).setup().get();
		ListView rows = settings.getListView();
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		AboutActivity about = (AboutActivity) AppTestSupport.followStart(settings);
		about.getLeftButton().performClick();
		assertTrue(about.isFinishing());
		ImageWebViewActivity web = Robolectric.buildActivity(ImageWebViewActivity.class,
				new Intent().putExtra("url", "http://img.example/product/1001.jpg")).setup().get();
		// The image web screen must load exactly the url passed in its extra.
		assertEquals("http://img.example/product/1001.jpg", shadowOf(web.getWebView()).getLastLoadedUrl());
	}

	@Test
	public void updateMenuDownloadsTheNewVersion() throws Exception {
		// Publishing version 2 makes the update menu offer a download; the finally block publishes
		// version 1 again, so other tests see no update.
		VersionApi.publish(2, "2.0", "Faster search", false);
		try {
			MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
			shadowOf(more).clickMenuItem(R.id.menuUpdate);
			AppTestSupport.settle(() -> ShadowDialog.getLatestDialog() != null);
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The install intent appears only once the download has finished; peek waits for it
			// without taking it, leaving it for the get that follows.
			AppTestSupport.settle(() -> shadowOf(more).peekNextStartedActivity() != null);
			Intent install = shadowOf(more).getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", install.getType());
			File apk = new File(StorageUtils.getStorageDir(), "AliExpress.apk");
			// The saved file must hold exactly the bytes the stub served for version 2.
			assertEquals("package version 2 2.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
		} finally {
			VersionApi.publish(1, "1.0", "", false);
		}
	}

	/**
	 * Joins the category value of each row, in adapter order, with single spaces; in these tests
	 * that field holds the product id.
	 */
	private static String rows(RecentListActivity recent) {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < recent.adapter.getCount(); i++) {
			ids.append(((ProductFilter) recent.adapter.getItem(i)).getCategory()).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void recentProductsListRefreshOpenAndClear() throws Exception {
		RecentListActivity empty = Robolectric.buildActivity(RecentListActivity.class).setup().get();
		// An empty store shows the no-results toast on opening, and refresh has nothing to do.
		assertEquals("No more results", ShadowToast.getTextOfLatestToast());
		empty.getRightButton().performClick();
		assertEquals("There is nothing to refresh!", ShadowToast.getTextOfLatestToast());

		RecentItemStore store = ServiceRegistry.createRecentItemCache(RuntimeEnvironment.getApplication());
		for (String id : new String[] { "1005", "1001", "1007" }) {
			store.saveEntry(id, "{}");
			// The sleep between saves gives each entry a later moment, so the list can be expected
			// newest first, with 1007 at the top.
			Thread.sleep(5);
		}
		RecentListActivity recent = Robolectric.buildActivity(RecentListActivity.class).setup().get();
		AppTestSupport.settle(() -> recent.adapter.getCount() == 3);
		assertEquals("1007", ((ProductFilter) recent.adapter.getItem(0)).getCategory());
		recent.getRightButton().performClick();
		AppTestSupport.settle(() -> "Up to date.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, recent.adapter.getCount());
		((android.widget.ListView) recent.findViewById(R.id.seListView)).performItemClick(null, 2, 2);
		assertEquals("1005", shadowOf(recent).getNextStartedActivity().getStringExtra("productId"));
		// Refresh keeps the order for the next opening; Delete from a row's menu drops only that row.
		RecentListActivity reopened = Robolectric.buildActivity(RecentListActivity.class).setup().get();
		AppTestSupport.settle(() -> reopened.adapter.getCount() == 3);
		assertEquals("1007 1001 1005", rows(reopened));
		android.widget.ListView list = (android.widget.ListView) reopened.findViewById(R.id.seListView);
		// getChildAt counts from the first visible row, so the long-pressed child is row 1, which
		// is 1001; menu entry 1 is the one taken as Delete.
		list.getChildAt(1 - list.getFirstVisiblePosition()).performLongClick();
		android.widget.ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		menu.performItemClick(null, 1, 1);
		assertEquals("1007 1005", rows(reopened));
		// A fresh opening reads the store again, which shows the deletion was saved and not only
		// taken out of the adapter.
		RecentListActivity again = Robolectric.buildActivity(RecentListActivity.class).setup().get();
		AppTestSupport.settle(() -> again.adapter.getCount() > 0);
		assertEquals("1007 1005", rows(again));
		// The left button clears everything: the adapter, the footer text and the stored entries.
		recent.getLeftButton().performClick();
		assertEquals(0, recent.adapter.getCount());
		assertEquals("No more results", recent.footerView.getTextView().getText().toString());
		assertTrue(store.listEntries().isEmpty());
	}

	@Test
	public void aRecentPageThatFailedIsAskedForAgain() throws Exception {
		ServiceRegistry.createRecentItemCache(RuntimeEnvironment.getApplication()).saveEntry("1001", "{}");
		// With search down the first load fails and shows a toast; search is back up before the
		// footer is tapped to ask again.
		SearchApi.searchDown(true);
		RecentListActivity recent;
		try {
			recent = Robolectric.buildActivity(RecentListActivity.class).setup().get();
			AppTestSupport.settle(() -> ShadowToast.getLatestToast() != null);
		} finally {
			SearchApi.searchDown(false);
		}
		recent.footerView.performClick();
		// its picture too, so that no load is left to draw into the next test
		AppTestSupport.settle(() -> recent.adapter.getCount() == 1
				&& ((ProductFilter) recent.adapter.getItem(0)).extras.image != null);
	}

	@Test
	public void imagesComeFromTheServerAndTheCacheUntilCleared() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		// The first display loads from the server; the second, on another view, must get the
		// 400-pixel bitmap at once from the cache, without settle.
		AERunTime.imageViewLoader.displayImageDefault("http://img.example/product/1001.jpg", view);
		AppTestSupport.settle(() -> view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
				&& view.getDrawable().getIntrinsicWidth() == 400);
		ImageView again = new ImageView(RuntimeEnvironment.getApplication());
		AERunTime.imageViewLoader.displayImageDefault("http://img.example/product/1001.jpg", again);
		assertEquals(400, again.getDrawable().getIntrinsicWidth());
		// After clearCache the same url is no longer ready, so the view gets a MemoryTaskDrawable
		// instead of a bitmap.
		AERunTime.imageViewLoader.clearCache();
		AERunTime.imageViewLoader.displayImageDefault("http://img.example/product/1001.jpg", again);
		assertNotEquals("BitmapDrawable", again.getDrawable().getClass().getSimpleName());
		assertEquals("MemoryTaskDrawable", again.getDrawable().getClass().getSimpleName());
	}
}
