/*
 * Adds a string code and message to ApiResponse. isSuccessCode checks only the code, and
 * isSuccessWithCode also requires the inherited isSuccess.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

public class BaseResult extends ApiResponse implements Serializable {

	private String code;

	private String message;

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

	public final String getCode() {
		return code;
	}

	public final String getMessage() {
		return message;
	}
	
	public final boolean isSuccessCode() {
	    // The code is compared as an exact string, so a null code or one with spaces around 200
	    // counts as failure.
	    return "200".equals(code);
	}

    /**
     * @return Whether the response succeeded and its code is 200.
     */
    public final boolean isSuccessWithCode() {
        return this.isSuccess() && isSuccessCode();
    }

	
}
