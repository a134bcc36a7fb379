/*
 * Extends ApiResponse with an error code, an error detail and a raw list of errors, and tests the
 * code against one fixed value.
 */
package com.alibaba.android.aliexpress.model;

import java.util.Collections;
import java.util.List;

public final class ErrorResponse extends ApiResponse {

    private String errorCode;
    private String errorDetail;
    private List errorList;

    /**
     * Starts as the shared immutable empty list, so errorList is never null before setErrorList,
     * but adding to it throws UnsupportedOperationException.
     */
    public ErrorResponse() {
        this.errorList = Collections.emptyList();
    }

    public final void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorList(final List errorList) {
        this.errorList = errorList;
    }

    /**
     * Puts the literal first, so a null errorCode yields false instead of throwing.
     */
    public final boolean isErrorCode8000() {
        return "8000".equals(this.errorCode);
    }

    public final void setErrorDetail(final String errorDetail) {
        this.errorDetail = errorDetail;
    }

}
