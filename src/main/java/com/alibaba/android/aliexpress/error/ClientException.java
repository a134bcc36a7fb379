/*
 * Wraps a lower-level failure, given as the cause, as an AppException.
 */
package com.alibaba.android.aliexpress.error;

public final class ClientException extends AppException {

    public ClientException(Throwable throwable) {
        super(throwable);
    }
}
