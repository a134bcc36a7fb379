/*
 * Robolectric tests of start-up against the server that AppTestSupport starts before each test.
 * They cover the splash version check that leads to the tab host, the offer of a newer published
 * version, and the update download, including a ranged DownloadThread fetch. They also cover the
 * options menu shared by the app's screens. Tests that publish version 2 through VersionApi put
 * version 1 back in a finally block, so later tests see no update offered.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ali.andlabs.media.DownloadThread;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.http.impl.client.DefaultHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.VersionApi;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
	}

	@Test
	public void splashChecksTheVersionThenOpensHomeTab() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Waits until the splash has asked to start its next screen, then checks that it also
		// finished itself, both by the platform's isFinishing and by its own finished field.
		AppTestSupport.settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(splash.isFinishing());
		assertTrue(splash.finished);

		Activity tabs = AppTestSupport.followStart(splash);
		assertTrue(tabs instanceof AliTabActivity);
		AliTabActivity host = (AliTabActivity) tabs;
		// The tab host opens on tab 0 with five tab indicators. The home tab's activity is kept
		// under the id "layout1" by the LocalActivityManager, which TabActivityManager shadows
		// here.
		assertEquals(0, host.getCurrentTab());
		assertEquals(5, host.getTabWidget().getTabCount());
		assertNotNull(host.getLocalActivityManager().getActivity("layout1"));
		assertTrue(host.getLocalActivityManager().getActivity("layout1") instanceof HomeActivity);
	}

	@Test
	public void newerServedVersionIsOfferedAndLaterGoesOn() throws Exception {
		// Publishing version 2 makes the splash offer an update in a dialog whose message starts
		// with the published text.
		VersionApi.publish(2, "2.0", "Faster search", false);
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			AppTestSupport.settle(() -> ShadowDialog.getLatestDialog() != null);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Faster search"));
			// Declining with the negative button must still lead the splash on to the tab host.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			AppTestSupport.settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
			assertEquals(AliTabActivity.class.getName(),
					shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		} finally {
			// Restores version 1 even when an assertion fails, so no other test sees the update
			// offer.
			VersionApi.publish(1, "1.0", "", false);
		}
	}

	@Test
	public void theUpdateDownloadsAndEachThreadWritesItsOwnSpan() throws Exception {
		VersionApi.publish(2, "2.0", "Faster search", false);
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			AppTestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Accepting starts the download. The splash then starts an activity whose data is the
			// saved file's path, and that file must hold exactly the body served for version 2.
			AppTestSupport.settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
			File apk = new File(shadowOf(splash).getNextStartedActivity().getData().getPath());
			assertEquals("package version 2 2.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

			// A thread asks the server for its span alone and writes it at its place.
			File part = File.createTempFile("part", ".apk");
			// Asks for bytes 8 to 14 of the same package. "package version 2 2.0" has "version" at
			// offsets 8 to 14, so the thread writes 7 bytes at offset 8 and the part file ends up
			// 15 bytes long.
			DownloadThread thread = new DownloadThread(new DefaultHttpClient(),
					"http://mobi.aliexpress.com/download/app.apk", part, 8, 14);
			thread.run();
			assertTrue(thread.isSuccess());
			assertEquals("version", new String(Files.readAllBytes(part.toPath()), 8, 7, StandardCharsets.UTF_8));
			assertEquals(15, part.length());
		} finally {
			VersionApi.publish(1, "1.0", "", false);
		}
	}

	@Test
	public void mainMenuFollowsTheSessionGoesHomeAndExits() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// A fake menu is filled through the activity's own create and prepare callbacks, since no
		// real options menu is shown.
		android.view.Menu menu = new org.robolectric.fakes.RoboMenu(about);
		about.onCreateOptionsMenu(menu);
		about.onPrepareOptionsMenu(menu);
		// The assertions expect a signed-out state: sign-in is shown and logout is hidden.
		assertTrue(menu.findItem(R.id.menuSignin).isVisible());
		assertTrue(!menu.findItem(R.id.menuLogout).isVisible());

		shadowOf(about).clickMenuItem(R.id.menuHome);
		android.content.Intent home = shadowOf(about).getNextStartedActivity();
		assertEquals(AliTabActivity.class.getName(), home.getComponent().getClassName());
		// Home starts the tab host with the tab-change extra set to tab 0. The default of -1 makes
		// a missing extra fail the check.
		assertEquals(0, home.getIntExtra("com.alibaba.action.ACTION_TAB_CHANGE", -1));

		// A second activity is built before exit. Confirming the exit dialog must finish it too,
		// not only the activity whose menu was used.
		MoreActivity other = Robolectric.buildActivity(MoreActivity.class).setup().get();
		shadowOf(about).clickMenuItem(R.id.menuExit);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.settle(() -> other.isFinishing());
		assertTrue(about.isFinishing());
	}
}
