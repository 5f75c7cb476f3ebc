// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served here):
// the callbacks the app overrides, empty; the stand-ins only ever call onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
