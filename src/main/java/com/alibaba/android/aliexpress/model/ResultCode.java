/*
 * A numeric result code with a message. isSuccess holds only when the code is 0.
 */
package com.alibaba.android.aliexpress.model;

public final class ResultCode {

    /**
     * Starts at -1, so a new ResultCode is not a success until setCode(0) runs.
     */
    private int code = -1;

    private String message;

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    public final boolean isSuccess() {
        return code == 0;
    }

}
