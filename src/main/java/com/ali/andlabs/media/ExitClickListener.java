/*
 * Exit button of the forced-update dialog: it sets RESULT_CANCELED on the checker's activity and
 * finishes it, reaching the activity through UpdateHandler's UpdateChecker.
 */
package com.ali.andlabs.media;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitClickListener
		implements DialogInterface.OnClickListener {
	ExitClickListener(UpdateHandler handler) {
		owner = handler;
	}

	final UpdateHandler owner;

	public void onClick(DialogInterface dialoginterface, int i) {
		owner.owner.activity.setResult(Activity.RESULT_CANCELED);

		owner.owner.activity.finish();
	}
}
