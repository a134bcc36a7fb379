/*
 * Turns a version-check result into UI on the checker's activity. A missing or non-200 response
 * counts as up to date, a flagged response shows a forced-update dialog, and a status value above
 * the current version code shows an optional one. The listener always gets onCheckFinished first,
 * then onLatestVersion when no dialog is shown.
 */
package com.ali.andlabs.media;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.StatusResponse;

final class UpdateHandler
		extends Handler
{
	UpdateHandler(UpdateChecker owner) {
		this.owner = owner;
	}

	final UpdateChecker owner;

	public final void handleMessage(Message msg) {
		StatusResponse status = (StatusResponse)msg.obj;
		if ((status != null) && ("200".equals(status.getCode()))) {
			// The flag is tested before the version comparison, so a flagged response forces the
			// dialog even when its status is not higher.
			if (status.isFlag()) {
				if (owner.listener != null)
					owner.listener.onCheckFinished();
				Resources res = owner.activity.getResources();
				StringBuilder message = new StringBuilder();
				// A description that is null or only whitespace is left out. Otherwise it comes
				// before the fixed prompt, separated by a blank line.
				if ((status.getDescription() != null) && (!""
						.equals(status.getDescription().trim())))
					message.append(status.getDescription()).append("\n\n");
				message.append(res.getString(R.string.update_dialog_forceupdate));

				AlertDialog dialog = new AlertDialog.Builder(owner.activity)
						.setTitle(R.string.update_dialog_new_version_found)
						.setMessage(message.toString())
						.setPositiveButton(R.string.update_dialog_ok, new UpdateClickListener(owner, status))
						.setNegativeButton(R.string.update_dialog_exit, new ExitClickListener(this)).create();

				// Not cancelable, so the back key cannot dismiss it and the user must choose
				// update or exit.
				dialog.setCancelable(false);

				dialog.show();
			} else if (status.getStatus() > owner.currentVersionCode) {
				if (owner.listener != null)
					owner.listener.onCheckFinished();
				Resources res = owner.activity.getResources();
				StringBuilder message = new StringBuilder();
				if ((status.getDescription() != null) && (!""
						.equals(status.getDescription().trim())))
					message.append(status.getDescription()).append("\n\n");
				message.append(res.getString(R.string.update_dialog_update_right_now));

				AlertDialog dialog = new AlertDialog.Builder(owner.activity)
						.setTitle(R.string.update_dialog_new_version_found)
						.setMessage(message.toString())
						.setPositiveButton(R.string.update_dialog_ok, new UpdateClickListener(owner, status))
						.setNegativeButton(R.string.update_dialog_cancel, new LaterClickListener(this)).create();

				// Also not cancelable, so the choice is update or cancel.
				dialog.setCancelable(false);

				dialog.show();
			} else {
				if (owner.listener != null) {
					owner.listener.onCheckFinished();
				}
				if (owner.listener != null)
					owner.listener.onLatestVersion();
			}
		} else {
			if (owner.listener != null)
				owner.listener.onCheckFinished();
			if (owner.listener != null)
				owner.listener.onLatestVersion();
		}
	}
}
