/*
 * Holds what LoginDataLoader gathers: the member login record, the URL-encoded chat token and the
 * chat login result; the last two may be null.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.model.MessageRecord;
import com.alibaba.android.aliexpress.model.ResultCode;

final class LoginData {
	
    MessageRecord result;
    String encodedToken;
    ResultCode userInfo;
}
