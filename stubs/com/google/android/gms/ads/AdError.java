// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK, not served here):
// an error code and message.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    /**
     * Unlike the SDK's AdError, this one has no getCode or getMessage.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
