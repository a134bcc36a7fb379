/*
 * Static helpers for an Activity: reading version data of a fixed package, checking for an active
 * network before starting NetworkBootstrap, showing a no-network dialog that closes the activity,
 * and reading the telephony device ID. Each helper catches or logs its own failures and falls back
 * to a default value instead of throwing.
 */
package com.ali.andlabs.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.remote.NetworkBootstrap;

public final class AppUtils {

	public static int getVersionCode(Context context) {
		// -1 is returned whenever the package lookup throws, so callers always get a number they
		// can compare against a real version code.
		int versionCode = -1;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					"com.alibaba.android.aliexpress", 0);
			versionCode = pi.versionCode;
		} catch (Exception e) {
		}
		return versionCode;

	}

	public static boolean checkAndInit(Activity activity) {
		boolean available = false;

		ConnectivityManager mgrConn = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only an active network counts. When one exists, a failure inside init is logged and the
		// method still reports true.
		if (mgrConn.getActiveNetworkInfo() != null) {
			NetworkBootstrap b = new NetworkBootstrap();
			try {
				b.init(activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
			available = true;
		}
		return available;
	}

	public static String getVersionName(Context context) {
		// Returned unchanged when the package lookup throws.
		String versionName = "no version name";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					"com.alibaba.android.aliexpress", 0);
			versionName = pi.versionName;
		} catch (Exception e) {
		}
		return versionName;
	}

	public static void showNoNetworkDialog(final Activity activity) {
		try {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setTitle(R.string.check_network_no_available_network_title);
			dialog.setMessage(R.string.check_network_no_available_network_message);
			// Both buttons end the activity. The neutral one first cancels the dialog through
			// CancelClickListener.
			dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					activity.finish();
				}
			});
			dialog.setNeutralButton(R.string.no, new CancelClickListener(activity));
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 public static String getDeviceId(Context context) { 
		 TelephonyManager telephonyManager = (TelephonyManager)
				 context.getSystemService(Context.TELEPHONY_SERVICE);

	     // Stays null when the telephony service is unavailable.
	     String deviceId = null; 
		 if (telephonyManager != null) { 
			 deviceId = telephonyManager.getDeviceId(); 
		 }
		 return deviceId; 
	 }
}
