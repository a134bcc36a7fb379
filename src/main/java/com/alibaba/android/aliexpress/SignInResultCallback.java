package com.alibaba.android.aliexpress;

import com.ali.andlabs.callback.DownloadListener;
import com.alibaba.android.aliexpress.model.ResponseChecker;
import com.alibaba.android.aliexpress.model.SerializableAttr;

/**
 * Finishes the bind-and-login flow. Unless the checker handles the result, onLoginSuccess runs
 * first and access$600 runs after it.
 */
final class SignInResultCallback implements DownloadListener {

	final SignInActivity activity;
	
	SignInResultCallback(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object paramObject) {
        SerializableAttr result = (SerializableAttr) paramObject;
        if (ResponseChecker.INSTANCE.checkResult(this.activity, result)) {
            return;
        }

        SignInActivity.onLoginSuccess(this.activity, result);
        SignInActivity.access$600(activity);
	}
}
