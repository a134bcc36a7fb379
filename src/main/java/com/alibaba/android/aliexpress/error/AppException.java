/*
 * Base checked exception for the app's errors; each constructor passes its message and cause
 * straight to Exception unchanged.
 */
package com.alibaba.android.aliexpress.error;

public class AppException extends Exception {

    public AppException() {
        super();
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
