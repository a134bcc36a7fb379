/*
 * Builds a send intent to the support mailbox with a fixed subject and an HTML body of device
 * details, then lets the user pick a mail app through a chooser.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;

import com.ali.andlabs.media.AppUtils;

import java.text.MessageFormat;

final class MoreFeedbackClickListener implements OnClickListener {
	final MoreActivity act;

	MoreFeedbackClickListener(MoreActivity act) {
		this.act = act;
	}

	@Override
	public final void onClick(View v) {
		Intent sendMail = new Intent(Intent.ACTION_SEND);
		sendMail.setType("text/html");
		sendMail.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "developer.android@shop.example" });
		sendMail.putExtra(Intent.EXTRA_SUBJECT, "Question On ShopApp");
		// MessageFormat fills {0} to {4} with the app version name, manufacturer, model, Android
		// release and SDK level; the leading breaks leave blank space above the details for the
		// user's own text.
		sendMail.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(MessageFormat
				.format("<br/><br/><br/><br/><div><p>App Version   :{0}"
						+ "<p/><p>Manufacturer  :{1}<p/>"
						+ "<p>Model         :{2}<p/><p>System Version:{3}<p/>"
						+ "<p>API Version   :{4}<p/><div/>",
						AppUtils.getVersionName(act), Build.MANUFACTURER,
						Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK)));
		// createChooser shows the app picker on every click rather than using a remembered default
		// app.
		act.startActivity(Intent.createChooser(sendMail, "Send mail..."));
	}

}
