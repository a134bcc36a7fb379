/*
 * Carries both results of FacebookUserFetcher to FacebookBindResultCallback: the bound check and
 * the parsed Facebook user.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.model.FacebookUser;
import com.alibaba.android.aliexpress.model.PartnerBoundResult;

final class FacebookLoginData {
	PartnerBoundResult account;
	FacebookUser fbUser;
}
