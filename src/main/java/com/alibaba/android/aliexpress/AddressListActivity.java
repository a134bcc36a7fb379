/*
 * Lists the user's saved addresses and lets them pick, add, edit, set as default or delete one.
 * After login, onAuthenticated loads the list in a background task. The footer row opens the add
 * form, and the form's results come back through onActivityResult with request code 10002 for an
 * add or 10003 for an edit. Context menu actions work on the row at selectedPosition.
 * selectAddress highlights a row and posts a delayed message to the handler.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.aliexpress.adapter.AddressListAdapter;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.view.AddressListFooterView;

public class AddressListActivity extends CommonAuthActivity {
	private ListView listView;
	/**
	 * This is the adapter index used by both context menu actions. It starts at -1.
	 */
	int selectedPosition = -1;
	boolean managerMode;
	AddressListAdapter adapter;
	boolean canAddAddress = true;
	/**
	 * Holds the selected extra from launchForSelection. The value Integer.MIN_VALUE switches the
	 * screen to manager mode.
	 */
	int initialSelection = -1;
	Handler handler = new AddressListHandler(this);

	public static void launchForSelection(Activity activity, int initialSelection) {
		Intent intent = new Intent(activity, AddressListActivity.class);
		intent.putExtra("selected", initialSelection);
		activity.startActivityForResult(intent, 10004);
	}

	// Marks the row as selected and posts the choice to the handler after a short delay
	static void selectAddress(AddressListActivity activity, int position) {
		// The 300 ms delay lets the highlight show before the handler receives what 0, with the
		// position in arg1.
		activity.adapter.setSelectedPosition(position);
		Message message = activity.handler.obtainMessage();
		message.what = 0;
		message.arg1 = position;
		activity.handler.sendMessageDelayed(message, 300L);
	}

	/**
	 * Turns off adding and always returns false.
	 */
	static boolean disableAdding(AddressListActivity activity) {
		activity.canAddAddress = false;
		return false;
	}

	@Override
	protected final void onAuthenticated(Object accountObj) {
		LoginInfo accountInfo = (LoginInfo) accountObj;
		String accessToken = accountInfo.getAccessToken();
		// Loads the list with the account's access token, then calls trackSession.
		runTask(new AddressListCallable(this, accessToken), new AddressListLoadCallback(this), new AddressListErrorCallback(this), true);
		trackSession();
	}

	@Override
	protected final void onLoginCancelled() {
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10002) {
			// A newly added address is placed at the top of the list.
			if (resultCode == RESULT_OK) {
				Address addressItem = (Address) data.getSerializableExtra("addressitem");
				adapter.addToTop(addressItem);
				// An added address with version 0 clears canAddAddress.
				if (addressItem.getVersion() == 0) {
					canAddAddress = false;
				}
			}
		} else if (requestCode == 10003 && resultCode == RESULT_OK) {
			// An edit result replaces the matching row in the adapter.
			Address addressItem = (Address) data.getSerializableExtra("addressitem");
			adapter.updateItem(addressItem);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_po_address_set_default) {
			String token = ServiceRegistry.sessionManager.getLoginInfo().getAccessToken();
			Address selectedItem = (Address) adapter.getItem(selectedPosition);
			runTask(new AddressUpdateCallable(this, token, selectedItem), new AddressSetDefaultCallback(this), new AddressFailureCallback(this));
		} else if (item.getItemId() == R.id.menu_po_address_delete) {
			// The position is captured now, so the delete callback gets the row that was selected
			// when the menu item ran.
			int position = selectedPosition;
			Address selectedItem = (Address) adapter.getItem(selectedPosition);
			int id = selectedItem.getId();
			runTask(true, new AddressDeleteCallable(this, id), new AddressDeleteCallback(this, position), new AddressListFailureCallback(this), true);
		} else {
			ToastHelper.show(this, "error");
		}
		// The item is always reported as handled, including unknown ids, which only show a toast.
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.ac_address_list);
		setTitleText(getString(R.string.po_address_list));
		setLeftButtonHidden(false);
		setRightButtonHidden(false);
		listView = (ListView) findViewById(R.id.list_po_address_list);
		initialSelection = getIntent().getIntExtra("selected", -1);
		managerMode = initialSelection == Integer.MIN_VALUE;
		if (managerMode) {
			setTitleText(getString(R.string.po_address_manager));
		}
		// The add row is a list footer, so it sits below the addresses and is not one of the
		// adapter's items.
		View addView = new AddressListFooterView(this);
		listView.addFooterView(addView);
		addView.setBackgroundResource(R.drawable.bg_listitem);
		addView.setOnClickListener(new AddressAddClickListener(this));
		adapter = new AddressListAdapter(this, managerMode);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AddressItemClickListener(this));
		listView.setOnItemLongClickListener(new AddressItemLongClickListener(this));
		// Registering the list makes a long-press open the menu built in onCreateContextMenu.
		registerForContextMenu(listView);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, android.view.ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderIcon(R.drawable.ic_menu_action);
		menu.setHeaderTitle(R.string.action);
		getMenuInflater().inflate(R.menu.address_list_context_menu, menu);
	}
}
