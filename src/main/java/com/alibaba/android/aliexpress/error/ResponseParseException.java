/*
 * Signals that a server response could not be parsed; ExceptionHandler shows its message after the
 * parse-error text.
 */
package com.alibaba.android.aliexpress.error;

@SuppressWarnings("unused")
public final class ResponseParseException extends AppException {

    public ResponseParseException() {
        super();
    }

    public ResponseParseException(String message) {
        super(message);
    }

    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseParseException(Throwable cause) {
        super(cause);
    }
}
