// Stand-in for com.google.android.ump.FormError (Google's UMP consent SDK, not served here): an
// error code and message. The stand-ins never fail, so none is ever made.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
