/*
 * Stand-in for the partner sign-in SDK (the Facebook Android SDK, com.facebook.android): the
 * partner session. The real SDK signs in at the partner's site; this stand-in asks for the partner
 * e-mail address in its own dialog and makes the partner profile ("me") from it, so the app's
 * own flow (profile, bound check, bind or create-and-bind) runs without the partner.
 * Only the members the app calls.
 */
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public class Facebook {

	private final String appId;
	private String accessToken;
	private String email;
	private DialogListener pending;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/**
	 * Opens the sign-in dialog; the listener hears completion, cancel or error.
	 */
	public void authorize(Activity activity, String[] permissions, final DialogListener listener) {
		if (activity == null || activity.isFinishing()) {
			listener.onError(new DialogError("no activity to show the sign-in dialog"));
			return;
		}
		pending = listener;
		final EditText input = new EditText(activity);
		input.setHint("E-mail");
		new AlertDialog.Builder(activity)
				.setTitle("Partner sign-in")
				.setView(input)
				.setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						complete(input.getText().toString());
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						cancel();
					}
				}).show();
	}

	/**
	 * The answer of a sign-in started for result: RESULT_OK with the "email" extra completes it,
	 * anything else cancels it.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		if (pending == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("email") != null) {
			complete(data.getStringExtra("email"));
		} else {
			cancel();
		}
	}

	/**
	 * Answers a graph request; only "me", the signed-in partner profile, is known.
	 */
	public String request(String graphPath) throws IOException {
		if (accessToken == null) {
			throw new FacebookError("not signed in", "OAuthException", 190);
		}
		if (!"me".equals(graphPath)) {
			throw new IOException("unknown graph path: " + graphPath);
		}
		String local = email.substring(0, email.indexOf('@'));
		String[] parts = local.split("[._-]+", 2);
		try {
			JSONObject me = new JSONObject();
			// The id is a name-based UUID of the app id and address, so one address always gets
			// one id. The Graph API instead answers the account's own numeric id.
			me.put("id", UUID.nameUUIDFromBytes((appId + ":" + email).getBytes("UTF-8")).toString());
			me.put("first_name", capitalize(parts[0]));
			me.put("last_name", parts.length > 1 ? capitalize(parts[1]) : "");
			me.put("name", (capitalize(parts[0]) + " " + (parts.length > 1 ? capitalize(parts[1]) : "")).trim());
			me.put("email", email);
			return me.toString();
		} catch (JSONException ex) {
			throw new IOException(ex.getMessage());
		}
	}

	private void complete(String address) {
		DialogListener listener = pending;
		pending = null;
		String typed = address == null ? "" : address.trim().toLowerCase(Locale.US);
		// The address typed in this stub's dialog is checked here, and a bad one is reported as a
		// partner error with code 100. The SDK's own sign-in has no such step.
		if (!typed.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			listener.onFacebookError(new FacebookError("invalid e-mail address: " + typed, "OAuthException", 100));
			return;
		}
		email = typed;
		accessToken = UUID.randomUUID().toString();
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	private void cancel() {
		DialogListener listener = pending;
		pending = null;
		listener.onCancel();
	}

	private static String capitalize(String word) {
		return word.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1);
	}

	/**
	 * The listener that the sign-in dialog reports to. Only the members the app calls.
	 */
	public interface DialogListener {

		/** The user cancelled the sign-in dialog. */
		void onCancel();

		/** The sign-in completed; the bundle holds the access token. */
		void onComplete(Bundle values);

		/** The dialog itself failed. */
		void onError(DialogError dialogError);

		/** The partner service refused the sign-in. */
		void onFacebookError(FacebookError partnerError);
	}
}
