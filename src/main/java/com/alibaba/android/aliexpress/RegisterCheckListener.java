package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.ErrorHandler;

/**
 * Signs in with the new account once its registration result passes without an error being handled.
 */
final class RegisterCheckListener implements DownloadListener {

    final RegisterActivity activity;
    final String email;
    final String password;
    
    RegisterCheckListener(RegisterActivity activity, String email, String password) {
        this.activity = activity;
        // The email and password are captured here so they reach signIn once the check
        // passes.
        this.email = email;
        this.password = password;
    }
    
    @Override
    public void onResult(Object data) {
        BaseResult result = (BaseResult) data;
        // If the handler takes the result, sign-in is not attempted.
        if (!ErrorHandler.instance.handle(activity, result)) {
            RegisterActivity.signIn(activity, email, password);
        }
    }
}
