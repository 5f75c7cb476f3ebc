// Stand-in for com.google.android.ump.ConsentRequestParameters (Google's UMP consent SDK, not
// served here): ConsentRequestParameters.Builder().setConsentDebugSettings(..)
// .setTagForUnderAgeOfConsent(b).build().
package com.google.android.ump;

public class ConsentRequestParameters {
    public final ConsentDebugSettings consentDebugSettings;
    public final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(ConsentDebugSettings consentDebugSettings, boolean tagForUnderAgeOfConsent) {
        this.consentDebugSettings = consentDebugSettings;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private ConsentDebugSettings consentDebugSettings;
        private boolean tagForUnderAgeOfConsent;

        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            this.consentDebugSettings = consentDebugSettings;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(consentDebugSettings, tagForUnderAgeOfConsent);
        }
    }
}
