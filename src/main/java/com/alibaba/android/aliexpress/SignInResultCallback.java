package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.SerializableAttr;

/**
 * Finishes the bind-and-login flow. Unless the checker handles the result, saveAccountAndFinish runs
 * first and loadAccount runs after it.
 */
final class SignInResultCallback implements DownloadListener {

	final SignInActivity activity;
	
	SignInResultCallback(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object paramObject) {
        SerializableAttr result = (SerializableAttr) paramObject;
        if (ErrorHandler.instance.checkResult(this.activity, result)) {
            return;
        }

        SignInActivity.saveAccountAndFinish(this.activity, result);
        SignInActivity.loadAccount(activity);
	}
}
