/*
 * Base screen that other activities extend. onCreate sets the abac_1 layout, wires the left button
 * to finish and the right one to goHome, and registers an ExitReceiver for the EXIT action, which
 * onDestroy unregisters. Subclasses call super.onCreate first, then fill the llContent1 area with
 * addContentLayout or getContentLayout, and can retitle the bar or hide its buttons. The options
 * menu leads to home, sign-in, logout, update check and exit, and onPrepareOptionsMenu shows
 * either Sign in or Logout by session state. Exit sends the EXIT broadcast, so every open screen
 * built on this class finishes.
 */
package com.ali.andlabs.uiwidget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.andlabs.media.UpdateChecker;
import com.alibaba.android.aliexpress.AliTabActivity;
import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.SignInActivity;
import com.alibaba.android.aliexpress.TradeManagerService;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.country.StorageUtils;
import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * Base activity built on the abac_1 layout: a title bar with left and right buttons, a content
 * area that subclasses fill, the main options menu, and a receiver that finishes it on the "EXIT"
 * broadcast.
 */
public class TitleBarActivity extends BaseActivity {
	/**
	 * Both are filled in onCreate from btLeft and btRight; null before that or when the layout
	 * lacks them.
	 */
	protected Button	leftButton;
	protected Button rightButton;

	/**
	 * Let other classes reassign the buttons' listeners or text.
	 */
	public final Button getLeftButton() {
		return leftButton;
	}

	public final Button getRightButton() {
		return rightButton;
	}

	protected final void showLogo() {
		View logo = findViewById(R.id.imageview_logo);
		logo.setVisibility(View.VISIBLE);
	}

	/**
	 * Must run after onCreate, because the llContent1 container exists only once setContentView
	 * has run.
	 */
	public final void addContentLayout(int id) {
		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.llContent1);
		// Inflating with a null parent drops the root's layout_width and layout_height, so the
		// view is added with the container's default params.
		LayoutInflater inflater = (LayoutInflater) getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(id, null);
		// Each call appends after earlier content; nothing is removed.
		contentLayout.addView(v);
	}

	public final LinearLayout getContentLayout() {
		// Null before onCreate has set the layout.
		return (LinearLayout) findViewById(R.id.llContent1);
	}

	/**
	 * Returns false when the current layout has no title view.
	 */
	public final boolean setTitleText(String titleText) {
		TextView textView = (TextView) findViewById(R.id.txBarTitle1);
		if (textView != null) {
			textView.setText(titleText);
			return true;
		}
		return false;
	}

	/**
	 * A null button is ignored. GONE frees the button's space, where INVISIBLE would keep it.
	 */
	public final void setLeftButtonHidden(boolean hidden) {
		if (leftButton != null) {
			if (hidden) {
				leftButton.setVisibility(View.GONE);
			} else {
				leftButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Same as setLeftButtonHidden, for the right button.
	 */
	public final void setRightButtonHidden(boolean hidden) {
		if (rightButton != null) {
			if (hidden) {
				rightButton.setVisibility(View.GONE);
			} else {
				rightButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Do home
	 */
	public final void goHome() {
		Intent intent = null;
		Activity parentActivity = this.getParent();
		// When hosted in AliTabActivity and already on tab 0 nothing happens. Otherwise
		// AliTabActivity is started with tab 0 requested.
		if (parentActivity != null && parentActivity instanceof AliTabActivity) {
			AliTabActivity parent = (AliTabActivity) parentActivity;
			int currentTab = parent.getCurrentTab();
			// Tab 0 counts as home, so nothing is started while it is showing.
			if (currentTab != 0) {
				intent = new Intent(this, AliTabActivity.class);
				intent.putExtra("com.alibaba.action.ACTION_TAB_CHANGE", 0);
				startActivity(intent);
			}
		} else {
			intent = new Intent(this, AliTabActivity.class);
			intent.putExtra("com.alibaba.action.ACTION_TAB_CHANGE", 0);
			startActivity(intent);
		}
	}

	/**
	 * Local storage, the trade service, orders and the session are all cleared before the tab
	 * activity starts, so the home tab opens logged out.
	 */
	public final void logout() {
		StorageUtils.clear();
		this.stopService(new Intent(this, TradeManagerService.class));
		ServiceRegistry.createSearchHistory(this).clearHistory();
		ServiceRegistry.sessionManager.clearSession();

		Intent intent = new Intent(this, AliTabActivity.class);
		intent.putExtra("com.alibaba.action.ACTION_TAB_CHANGE", 0);
		startActivity(intent);
		ToastHelper.show(this, R.string.toast_log_out_success);

		// Set after startActivity, which only queues the launch, so the new screen sees -1.
		AERunTime.paymentRequiredCount = -1;
	}

	/**
	 * Broadcasts the exit action, then finishes this activity.
	 */
	private void exitApplication() {
		// The broadcast reaches the ExitReceiver of every live TitleBarActivity, this one
		// included.
		Intent exitIntent = new Intent();
		exitIntent.setAction("EXIT");
		sendBroadcast(exitIntent);
		// super.finish skips any finish override in subclasses.
		super.finish();
		super.onResume();
	}

	/**
	 * Confirm exit.
	 */
	protected final void confirmExit() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		// Back cannot dismiss the dialog, so only Yes or Cancel can close it.
		ab.setCancelable(false);
		ab.setMessage("Do you really want to exit？");
		ab.setTitle("AliExpress");
		ab.setPositiveButton("Yes", new Dialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The dialog is dismissed before exitApplication starts finishing the screens.
				exitApplication();
			}
		});
		ab.setNegativeButton("Cancel", new Dialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ab.create().show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses must call super.onCreate before addContentLayout, setTitleText or the button
		// getters, since those rely on this layout.
		setContentView(R.layout.abac_1);

		// These may be null if a layout lacks them. The hide setters check for that.
		leftButton = (Button) findViewById(R.id.btLeft);
		rightButton = (Button) findViewById(R.id.btRight);
		// Back and Home until a screen gives the buttons other work.
		if (leftButton != null) {
			leftButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		}
		if (rightButton != null) {
			rightButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					goHome();
				}
			});
		}

		// Registered here and unregistered in onDestroy. Keep the pair matched, because
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		IntentFilter f = new IntentFilter();
		f.addAction("EXIT");
		this.registerReceiver(exitReceiver, f);
	}

	/* menu */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Items are added when the menu is created; their visibility is set later in
		// onPrepareOptionsMenu.
		inflater.inflate(R.menu.mainmenu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The registration holds the receiver, and the receiver holds this activity, so
		// unregistering lets both be collected.
		this.unregisterReceiver(exitReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Always returns true, so unmatched items are reported as handled too.
		switch (item.getItemId()) {
		case R.id.menuHome:
			goHome();
			break;
		case R.id.menuSignin:
			SignInActivity.launchNormalLogin(this);
			break;
		case R.id.menuLogout:
			logout();
			break;
		case R.id.menuUpdate:
			// A new checker and MenuUpdateListener for each tap; the listener finishes this screen
			// if the update goes to the installer.
			new UpdateChecker(this, new MenuUpdateListener(this)).checkForUpdate();
			break;
		case R.id.menuExit:
			// Exit happens only after the dialog's Yes.
			confirmExit();
			break;
		}
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs before each display of the menu, so Sign in and Logout always follow the current
		// session.
		if (ServiceRegistry.sessionManager.isLoggedIn()) {
			menu.findItem(R.id.menuLogout).setVisible(true);
			menu.findItem(R.id.menuSignin).setVisible(false);
		} else {
			menu.findItem(R.id.menuLogout).setVisible(false);
			menu.findItem(R.id.menuSignin).setVisible(true);
		}
		// The super result decides whether the menu is shown.
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Created with the instance, so it exists before onCreate registers it.
	 */
	private BroadcastReceiver	exitReceiver	= new ExitReceiver(this);

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Both state callbacks only delegate to the superclass; no extra state is saved or
		// restored.
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

}
