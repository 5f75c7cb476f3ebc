// Stand-in for com.google.android.ump.ConsentDebugSettings (Google's UMP consent SDK, not served
// here): ConsentDebugSettings.Builder(ctx).build(), with no debug settings.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    public static class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
