/*
 * Carries the common fields of a service reply as mutable state: result code and message, detail,
 * status code, HTTP code, server tag and a timestamp string; ErrorResponse extends it with error
 * fields.
 */
package com.alibaba.android.aliexpress.model;

import com.alibaba.android.aliexpress.country.DateUtil;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    private int resultCode;
    private String resultMessage;
    private String detail;
    private int statusCode;
    private int httpCode;
    private String serverTag;
    private String timestamp;

    public void setDetail(final String detail) {
        this.detail = detail;
    }

    /**
     * Success needs both statusCode and resultCode to equal 200; httpCode plays no part, so a
     * reply with httpCode 200 but resultCode 500 is not a success.
     */
    public final boolean isSuccess() {
        return this.statusCode == 200 && this.resultCode == 200;
    }

    public final String getResultMessage() {
        return this.resultMessage;
    }

    public final void setHttpCode(final int httpCode) {
        this.httpCode = httpCode;
    }

    public final void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }

    public final void setServerTag(final String serverTag) {
        this.serverTag = serverTag;
    }

    /**
     * Hands the stored timestamp text to DateUtil.parseMillis on every call; nothing is cached.
     */
    public final long getTimestampMillis() {
        return DateUtil.parseMillis(this.timestamp);
    }

    public final void setTimestamp(final String timestamp) {
        this.timestamp = timestamp;
    }

    public final void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setResultMessage(final String resultMessage) {
        this.resultMessage = resultMessage;
    }

}
