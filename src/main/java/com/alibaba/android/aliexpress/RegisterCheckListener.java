package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.ErrorHandler;

/**
 * Starts registration only after a check passes without an error being handled.
 */
final class RegisterCheckListener implements DownloadListener {

    final RegisterActivity activity;
    final String email;
    final String password;
    
    RegisterCheckListener(RegisterActivity activity, String email, String password) {
        this.activity = activity;
        // The email and password are captured here so they reach performRegister once the check
        // passes.
        this.email = email;
        this.password = password;
    }
    
    @Override
    public void onResult(Object data) {
        BaseResult str = (BaseResult) data;
        // If the handler takes the result, registration is not attempted.
        if (!ErrorHandler.instance.handle(activity, str)) {
            RegisterActivity.signIn(activity, email, password);
        }
    }
}
