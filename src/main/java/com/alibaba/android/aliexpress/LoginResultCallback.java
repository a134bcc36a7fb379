/*
 * Finishes a password login on the UI thread using the LoginData from LoginDataLoader. Once the
 * member result passes the check, the account is saved and reloaded, and the held login type
 * decides the rest. "normal" always closes with RESULT_OK and also starts the trade manager
 * service when the chat login worked. "trademanager" closes only when the chat login worked and
 * otherwise shows a toast.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.ErrorHandler;

final class LoginResultCallback implements DownloadListener {

	final Activity activity;
	final String loginType;
	
	LoginResultCallback(Activity activity, String loginType) {
		this.activity = activity;
		this.loginType = loginType;
	}

	@Override
	public void onResult(Object paramObject) {
        LoginData result = (LoginData) paramObject;
        if (ErrorHandler.instance.checkResult(activity, result.result)) {
            return;
        }

        // The account is saved and loadAccount runs before the branch on login type.
        SignInActivity.saveAccount(result.result);
        
        SignInActivity.loadAccount(activity);

        if (this.loginType.equals("normal")) {
            // The chat service starts only with a token and a successful chat login; the normal
            // sign-in completes without it.
            if (result.encodedToken != null && result.userInfo != null && result.userInfo.isSuccess()) {
                SignInActivity.startTradeManagerService(activity, result.encodedToken, result);
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        else if (this.loginType.equals("trademanager")) {
            if (result.encodedToken != null && result.userInfo != null && result.userInfo.isSuccess()) {
                SignInActivity.startTradeManagerService(activity, result.encodedToken, result);
    			ToastHelper.show(activity, R.string.toast_trade_manager_login_success);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
            else if (result.userInfo != null) {
                // A failed chat login shows its code as the toast text; a missing chat result
                // shows the generic error string instead.
                ToastHelper.show(activity, "" + result.userInfo.getCode());
            }
            else {
    			ToastHelper.show(activity, R.string.toast_trade_manager_login_error);
            }
        }
        else {
            // Any other login type throws here, after the account has already been saved and
            // loaded.
            throw new RuntimeException("invalid login type" + this.loginType);
        }
	}
}
