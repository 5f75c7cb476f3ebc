// Stand-in for com.google.android.ump.ConsentForm (Google's UMP consent SDK, not served here): only
// its dismissed listener; no form is ever needed.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
