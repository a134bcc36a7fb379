/*
 * Hosts the app's five main screens as tabs, in the order Home, Search, TM, Orders and More, each
 * backed by its own activity. onCreate builds the tabs and clears the TabWidget's strip drawables
 * by reflection, picking the field names from the platform release. It then restyles every tab
 * indicator and puts a hidden badge on the Orders tab, which showBadge, hideBadge and onLoadError
 * toggle later. Each resume starts a background load through TaskExecutor, and a later intent can
 * switch the selected tab.
 */
package com.alibaba.android.aliexpress;

import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ali.andlabs.task.TaskExecutor;
import com.ali.andlabs.uiwidget.BadgeView;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.common.DisplayUtil;

import java.lang.reflect.Field;

public class AliTabActivity extends TabActivity {

	private TabHost tabHost;
	private TabWidget tabWidget;
	BadgeView badge;

	/**
	 * Reflected TabWidget strip fields; which private field names they hold depends on the release
	 * check in onCreate.
	 */
	private Field leftStripField;

	private Field rightStripField;

	/**
	 * badge is set only in onCreate, so neither this nor showBadge may
	 * run before it.
	 */
	public final void hideBadge() {
		// Visibility is only written when it differs, so repeated calls leave the view alone.
		if (badge.getVisibility() != View.GONE) {
			badge.setVisibility(View.GONE);
		}
	}

	public final void showBadge() {
		if (badge.getVisibility() != View.VISIBLE)
			badge.setVisibility(View.VISIBLE);
	}

	/**
	 * The count could not be loaded, so no count is shown.
	 */
	final void onLoadError() {
		hideBadge();
	}

	public final int getCurrentTab() {
		return tabHost.getCurrentTab();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ac_alitab);

		IntentFilter intentfilter = new IntentFilter(
				"com.alibaba.action.ACTION_TAB_CHANGE");
		intentfilter.setPriority(1000);

		tabHost = getTabHost();
		tabWidget = tabHost.getTabWidget();
		Resources resources = getResources();

		// Tabs are added in a fixed order: index 0 is Home, 3 is Orders and 4 is More. The
		// tab-change extra in onNewIntent and the badge placement rely on these positions.
		Intent intent = new Intent();
		intent.setClass(this, HomeActivity.class);
		TabHost.TabSpec tabspec = tabHost.newTabSpec("layout1");
		tabspec.setIndicator("Home", resources.getDrawable(R.drawable.tab_home));
		tabspec.setContent(intent);
		tabHost.addTab(tabspec);

		intent = new Intent();
		intent.setClass(this, SearchActivity.class);
		tabspec = tabHost.newTabSpec("layout2");
		tabspec.setIndicator("Search",
				resources.getDrawable(R.drawable.tab_search));
		tabspec.setContent(intent);
		tabHost.addTab(tabspec);

		intent = new Intent();
		intent.setClass(this, TradeManagerActivity.class);
		tabspec = tabHost.newTabSpec("layout3");
		tabspec.setIndicator("TM",
				resources.getDrawable(R.drawable.tab_trademanager));
		tabspec.setContent(intent);
		tabHost.addTab(tabspec);

		intent = new Intent();
		intent.setClass(this, OrderHomeActivity.class);
		tabspec = tabHost.newTabSpec("layout4");
		tabspec.setIndicator("Orders",
				resources.getDrawable(R.drawable.tab_orders));
		tabspec.setContent(intent);
		tabHost.addTab(tabspec);

		intent = new Intent();
		intent.setClass(this, MoreActivity.class);
		tabspec = tabHost.newTabSpec("layout5");
		tabspec.setIndicator("More", resources.getDrawable(R.drawable.tab_more));
		tabspec.setContent(intent);
		tabHost.addTab(tabspec);

		tabWidget = tabHost.getTabWidget();
		Float releaseVersion = Float.valueOf(0.0F);
		try {
			// Parses the first three characters of the release: "2.1" gives 2.1 and "4.4.2" gives
			// 4.4. A string shorter than three characters, such as "10", throws
			// IndexOutOfBoundsException and, like an unparseable one, falls back to 2.0.
			releaseVersion = Float.valueOf(Build.VERSION.RELEASE.substring(0, 3));
		} catch (NumberFormatException | IndexOutOfBoundsException numberformatexception) {
			if (numberformatexception != null) {
				numberformatexception.toString();
			}
			releaseVersion = Float.valueOf(2.0F);
		}
		
		// The float 2.1f widens to about 2.0999999, so a parsed 2.1 still takes this branch with
		// the mBottom field names; later releases use mLeftStrip and mRightStrip.
		if (releaseVersion.floatValue() <= 2.1) {
			try {
				leftStripField = tabWidget.getClass().getDeclaredField(
						"mBottomLeftStrip");
				rightStripField = tabWidget.getClass().getDeclaredField(
						"mBottomRightStrip");
				if (!leftStripField.isAccessible())
					leftStripField.setAccessible(true);
				if (!rightStripField.isAccessible())
					rightStripField.setAccessible(true);
				leftStripField.set(tabWidget, getResources().getDrawable(
						R.drawable.no));
				rightStripField.set(tabWidget, getResources().getDrawable(
						R.drawable.no));
			} catch (Exception e) {
				// If either field is missing or can't be set, the host's bottom padding shrinks by
				// 5 pixels; a strip set before the failure keeps its new drawable.
				tabHost.setPadding(tabHost.getPaddingLeft(),
						tabHost.getPaddingTop(), tabHost.getPaddingRight(),
						tabHost.getPaddingBottom() - 5);
			}
		} else {
			try {
				leftStripField = tabWidget.getClass().getDeclaredField(
						"mLeftStrip");
				rightStripField = tabWidget.getClass().getDeclaredField(
						"mRightStrip");
				if (!leftStripField.isAccessible())
					leftStripField.setAccessible(true);
				if (!rightStripField.isAccessible())
					rightStripField.setAccessible(true);
				leftStripField.set(tabWidget, getResources().getDrawable(
						R.drawable.no));
				rightStripField.set(tabWidget, getResources().getDrawable(
						R.drawable.no));
			} catch (Exception e) {
				if (e != null) {
					e.toString();
				}
				tabHost.setPadding(tabHost.getPaddingLeft(),
						tabHost.getPaddingTop(), tabHost.getPaddingRight(),
						tabHost.getPaddingBottom() - 5);
			}
		}

		// Each indicator gets the tab background and a 53 dp height, written straight into its
		// existing layout params. Its white title is sized as 8 dp converted to pixels and applied
		// in pixel units, so the user's font scale doesn't change it.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			View relativelayout = tabWidget
					.getChildAt(i);
			relativelayout.setBackgroundResource(R.drawable.bg_main_tabwidget);

			android.view.ViewGroup.LayoutParams layoutparams = relativelayout
					.getLayoutParams();
			layoutparams.height = DisplayUtil.dipToPx(this, 53F);

			TextView textview = (TextView) relativelayout
					.findViewById(android.R.id.title);
			textview.setTextColor(Color.WHITE);
			textview.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dipToPx(this, 8F));
		}

		// The badge is a 24 dp square with a 4 dp left margin and starts hidden. It is added to
		// the fourth indicator, the Orders tab, whose view must be a RelativeLayout for the cast
		// to succeed.
		this.badge = new BadgeView(this);
		int badgeSize = DisplayUtil.dipToPx(this, 24F);
		android.widget.RelativeLayout.LayoutParams badgeParams = new android.widget.RelativeLayout.LayoutParams(
				badgeSize, badgeSize);
		badgeParams.leftMargin = DisplayUtil.dipToPx(this, 4F);
		badge.setLayoutParams(badgeParams);
		badge.setVisibility(View.GONE);
		((RelativeLayout) tabWidget.getChildAt(3)).addView(badge);
	}

	protected void onDestroy() {
		super.onDestroy();
		if (ServiceRegistry.tradeSession.hasSession())
			stopService(new Intent(this, TradeManagerService.class));
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Callers such as BaseAuthActivity put a tab index under this key; 0 selects Home, and a
		// missing extra reads as -1, leaving the tab unchanged.
		int i = intent.getIntExtra("com.alibaba.action.ACTION_TAB_CHANGE", -1);
		if (i != -1)
			tabHost.setCurrentTab(i);
	}

	protected void onResume() {
		super.onResume();
		// A new load starts on every resume, not only after creation.
		TaskExecutor.execute(this, null, null, false,
				new AliTabLoadCallable(this), new AliTabResultCallback(this),
				new AliTabErrorCallback(this), false);
	}
}
