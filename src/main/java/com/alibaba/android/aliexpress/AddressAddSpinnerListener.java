/*
 * Hides the province alert icon on AddressAddActivity once the province spinner moves to any entry
 * other than the first.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

/**
 * 
 * {@link OnItemSelectedListener} implementation for province spinner on
 * {@link AddressAddActivity}.
 * 
 */
final class AddressAddSpinnerListener implements OnItemSelectedListener {

	final AddressAddActivity act;

	AddressAddSpinnerListener(AddressAddActivity act) {
		this.act = act;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Position 0 leaves the icon as it is, and nothing here makes it visible again.
		if (position != 0) {
			act.provinceAlertIcon.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Clearing the selection changes nothing.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
