/*
 * Cancel button of the optional-update dialog. It only tells the listener, if one is set, that the
 * update was declined.
 */
package com.ali.andlabs.media;

import android.content.DialogInterface;

final class LaterClickListener
		implements DialogInterface.OnClickListener {
	LaterClickListener(UpdateHandler handler) {
		owner = handler;
	}

	final UpdateHandler owner;

	public void onClick(DialogInterface dialogInterface, int i) {
		if (owner.owner.listener != null)
			owner.owner.listener.onUpdateCancelled();
	}
}
