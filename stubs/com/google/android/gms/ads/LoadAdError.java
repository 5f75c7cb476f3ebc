// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served here):
// the error every load of the stand-ins reports, NO_FILL, made by noFill().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /**
     * Not in the real SDK: the "no fill" answer the stand-ins give to every load.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
