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
		Robolectric.buildActivity(SearchListActivity.class, new android.content.Intent().putExtra("SearchWord", "phone")).setup();
		Thread.sleep(3000);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		VersionApi.publish(2, "2.0", "Faster search", false);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		shadowOf(more).clickMenuItem(R.id.menuUpdate);
		AppTestSupport.settle(() -> ShadowDialog.getLatestDialog() != null);
		System.err.println("DBG dialog " + ShadowDialog.getLatestDialog());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		try {
			AppTestSupport.settle(() -> shadowOf(more).peekNextStartedActivity() != null);
		} catch (AssertionError e) {
			for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) { StringBuilder b = new StringBuilder("DBGT " + t.getKey().getName()); for (int i = 0; i < Math.min(12, t.getValue().length); i++) b.append("\n   ").append(t.getValue()[i]); System.err.println(b); }
			System.err.println("DBG toast " + ShadowToast.getTextOfLatestToast() + " dialog " + ShadowDialog.getLatestDialog() + " file " + new java.io.File(com.alibaba.android.aliexpress.country.StorageUtils.getStorageDir(), "AliExpress.apk").length());
		}
		VersionApi.publish(1, "1.0", "", false);

	}
}
