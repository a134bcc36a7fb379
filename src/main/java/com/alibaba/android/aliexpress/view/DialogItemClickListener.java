/*
 * Passes a row tap in a dialog made by SelectDialogBuilder to the builder's DialogInterface
 * listener, with the dialog and the tapped position.
 */
package com.alibaba.android.aliexpress.view;

import android.view.View;
import android.widget.AdapterView;

final class DialogItemClickListener implements AdapterView.OnItemClickListener {

	final SelectDialogBuilder builder;
	final ListSelectDialog dialog;

	DialogItemClickListener(SelectDialogBuilder builder, ListSelectDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The listener is read at tap time; if none is set, the tap does nothing and the dialog
		// stays open.
		if (builder.listener != null) {
			builder.listener.onClick(dialog, position);
		}
	}
}
