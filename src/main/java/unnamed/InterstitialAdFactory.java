/*
 * Creates a new Facebook InterstitialAd for the given context and placement id on each call.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class InterstitialAdFactory {
    public InterstitialAd createInterstitialAd(Context context, String placementId) {
        return new InterstitialAd(context, placementId);
    }
}
