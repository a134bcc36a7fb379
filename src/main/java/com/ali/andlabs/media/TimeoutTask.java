/*
 * Timer job for VersionCheckTask. If the check has not finished, it cancels the task and sends
 * UpdateHandler a message with a null object, which is handled as no newer version.
 */
package com.ali.andlabs.media;

import android.os.AsyncTask;
import android.os.Message;

import java.util.TimerTask;

final class TimeoutTask
		extends TimerTask {
	TimeoutTask(VersionCheckTask task) {
		owner = task;
	}

	final VersionCheckTask owner;

	public final void run() {
		if (owner.self.getStatus() != AsyncTask.Status.FINISHED) {
			owner.self.cancel(true);
			Message message = new Message();
			message.obj = null;
			owner.owner.handler.sendMessage(message);
		}
	}
}
