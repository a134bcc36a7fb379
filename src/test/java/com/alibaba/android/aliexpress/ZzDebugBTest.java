package com.alibaba.android.aliexpress;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.service.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.VersionApi;

@RunWith(RobolectricTestRunner.class)
public class ZzDebugBTest {
	@Test
	public void dbg() throws Exception {
		AppTestSupport.startServer();
		VersionApi.publish(2, "2.0", "Faster search", false);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		shadowOf(more).clickMenuItem(R.id.menuUpdate);
		AppTestSupport.settle(() -> ShadowDialog.getLatestDialog() != null);
		System.err.println("DBG dialog " + ShadowDialog.getLatestDialog());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		try {
			AppTestSupport.settle(() -> shadowOf(more).peekNextStartedActivity() != null);
		} catch (AssertionError e) {
			System.err.println("DBG toast " + ShadowToast.getTextOfLatestToast() + " dialog " + ShadowDialog.getLatestDialog());
		}
		VersionApi.publish(1, "1.0", "", false);

		SessionStore store = ServiceRegistry.createAddressService(RuntimeEnvironment.getApplication());
		store.saveEntry("1005", "{}");
		RecentListActivity recent = Robolectric.buildActivity(RecentListActivity.class).setup().get();
		AppTestSupport.settle(() -> recent.adapter.getCount() == 1);
		recent.getRightButton().performClick();
		try {
			AppTestSupport.settle(() -> "The list is up to date.".equals(ShadowToast.getTextOfLatestToast()));
		} catch (AssertionError e) {
			System.err.println("DBG toast2 " + ShadowToast.getTextOfLatestToast());
		}
	}
}
