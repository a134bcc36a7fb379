/*
 * Helpers that the Robolectric tests share: server start-up, a polling wait on the main looper,
 * following started activities, picking from single-choice dialogs, and collecting visible text.
 * settle is the piece most tests rely on. Background work posts its results to the main looper, so
 * tests wait for a condition instead of idling once.
 */
package com.alibaba.android.aliexpress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.android.aliexpress.net.HttpUtil;

import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import stubs.StubServer;

/**
 * What the tests share: the stub server, the phone's host name check, and running the main
 * looper while the app's background work finishes.
 */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/**
	 * Starts the stub server (unless one runs) and checks host names as a phone does: the JVM's
	 * default verifier refuses every name, Android's matches the certificate.
	 */
	public static void startServer() throws Exception {
		StubServer.ensureStarted();
		// A process-wide default, used by every HTTPS connection opened later in the JVM.
		HttpsURLConnection.setDefaultHostnameVerifier(new org.apache.http.conn.ssl.DefaultHostnameVerifier());
		// Loads the app's HTTP classes once, as a phone has them ready: the first load under
		// Robolectric is slow enough to trip the update check's 2 s limit.
		HttpUtil.doGet("http://mobi.aliexpress.com/download/app.apk", "utf-8");
	}

	/** Runs the main looper until the condition holds; fails after 20 seconds. */
	public static void settle(BooleanSupplier until) {
		// A budget in real time, because the background threads run in real time, not in looper
		// time.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Idles first so the condition sees everything that has already been posted.
			shadowOf(Looper.getMainLooper()).idle();
			if (until.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the app did not settle");
			}
			try {
				// A short real sleep gives background threads time to post before the next idle.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The activity that the given one started next, created and resumed, or null. */
	public static Activity followStart(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		try {
			// The class is found by name so any activity the intent names can be built; setup runs
			// create, start and resume.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps a single-choice field, then the row of its dialog that shows the entry. */
	public static void pick(View field, String entry) {
		field.performClick();
		ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvListItem);
		for (int i = 0; i < rows.getCount(); i++) {
			// Matches the row's item through toString, not the text of the row view.
			if (entry.equals(rows.getItemAtPosition(i).toString())) {
				// Passes a built row view so the click listener gets a view rather than null.
				rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
				return;
			}
		}
		throw new AssertionError("no row " + entry);
	}

	/** The text of every shown TextView (buttons too) under the view, one a line. */
	public static String screenText(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// A hidden or gone view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
