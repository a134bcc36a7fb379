/*
 * Handles a pick in ListSelectView's dialog. It stores the index in the view, shows that entry as
 * the content text, notifies any OnSelectListener and closes the dialog.
 */
package com.alibaba.android.aliexpress.view;

import android.content.DialogInterface;

final class SelectItemClickListener implements DialogInterface.OnClickListener {

	final ListSelectView owner;

	SelectItemClickListener(ListSelectView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.selectedIndex = which;
		owner.contentView.setText(owner.entries[owner.selectedIndex]);
		if (owner.selectListener != null) {
			owner.selectListener.onSelected(owner.selectedIndex);
		}
		// The dialog closes whether or not a listener is set.
		dialog.dismiss();
	}
}
