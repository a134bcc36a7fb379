/*
 * Performs the password login on the task thread. If it succeeds, it also logs into the chat
 * service, and it packs all results into a LoginData for LoginResultCallback.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.MessageRecord;
import com.alibaba.android.aliexpress.model.ResultCode;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

final class LoginDataLoader implements Callable {

	final String username;
	final String password;
	
	LoginDataLoader(String username, String password) {
		this.username = username;
		this.password = password;
	}
	
	/**
	 * A failed member login skips the chat steps and leaves token and userInfo null; an
	 * AppException from the member login propagates.
	 */
	private LoginData buildLoginData() throws AppException {
        MessageRecord msgRecord = ServiceRegistry.memberService.login(this.username, this.password);
        String encodedToken = null;
        ResultCode userInfo = null;

        if (msgRecord.isSuccess()) {
            // An exception in the token or chat steps is printed and swallowed, so the member
            // login result is still returned with whatever token and chat result were reached
            // before it.
            try {
                String token = ServiceRegistry.chatService.getTokenId(this.username, this.password);
                // The token is URL-encoded as UTF-8 before it is used for the chat login and
                // stored.
                encodedToken = URLEncoder.encode(token, "UTF-8");
                if (encodedToken != null) {
                    userInfo = ServiceRegistry.chatService.login(encodedToken);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        LoginData result = new LoginData();
        result.result = msgRecord;
        result.encodedToken = encodedToken;
        result.userInfo = userInfo;
        return result;
	}

	@Override
	public Object call() throws AppException {
		return buildLoginData();
	}
}
