package com.ali.andlabs.media;

import android.content.DialogInterface;

final class ExitClickListener
		implements DialogInterface.OnClickListener {
	ExitClickListener(UpdateHandler handler) {
		owner = handler;
	}

	final UpdateHandler owner;

	public void onClick(DialogInterface dialoginterface, int i) {
		owner.owner.activity.setResult(0);

		owner.owner.activity.finish();
	}
}
