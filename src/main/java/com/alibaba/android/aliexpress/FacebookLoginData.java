package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.model.ChatOptions;
import com.alibaba.android.aliexpress.model.FacebookUser;

/**
 * Carries the partner query result and the parsed user to the bind callback.
 */
final class FacebookLoginData {
	ChatOptions account;
	FacebookUser fbUser;
}
