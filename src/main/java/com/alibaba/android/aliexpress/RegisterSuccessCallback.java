/*
 * Listener for a finished register task: the result is cast to RecordBean. It goes to
 * SignInActivity.saveAccountAndFinish only when ErrorHandler.handle returns false for it.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.RecordBean;

final class RegisterSuccessCallback implements DownloadListener {

    final RegisterActivity activity;

    RegisterSuccessCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onResult(Object obj) {
        RecordBean recordbean = (RecordBean)obj;
        if (!ErrorHandler.instance.handle(activity, recordbean))
            SignInActivity.saveAccountAndFinish(activity, recordbean);
    }
}
