/*
 * Each TitleBarActivity registers one for the EXIT action, so a single broadcast finishes every
 * open screen. onReceive ignores the intent and relies on that filter.
 */
package com.ali.andlabs.uiwidget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity when the app broadcasts "EXIT".
 */
final class ExitReceiver extends BroadcastReceiver {

	final Activity activity;

	ExitReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
