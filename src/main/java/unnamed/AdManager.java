package unnamed;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.prilaria.manager.filedocumentmanager.R;
import com.prilaria.manager.filedocumentmanager.support.YouApplication;

/**
 * The app's ads: one interstitial, kept in interstitialAd from its load until it is shown,
 * banners, and the app-open ad held by YouApplication's AppOpenManager. Nothing is loaded or
 * shown while ads are off (premium, trial, hidden or blocked).
 */
public class AdManager {
    public static InterstitialAd interstitialAd = null;
    public static boolean interstitialLoading = false;

    public static boolean adsDisabled() {
        return FileListCache.isPremium || FileListCache.isTrialActive || FileListCache.adsHidden || FileListCache.adsBlocked;
    }

    /**
     * Starts loading an interstitial into interstitialAd, unless one is loaded or loading. A
     * failed load leaves it null.
     */
    public static void loadInterstitial(Activity activity) {
        if (adsDisabled() || interstitialAd != null || interstitialLoading) return;
        interstitialLoading = true;
        InterstitialAd.load(activity, activity.getString(R.string.ADS_INTERSTITIAL_ID), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialLoading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialLoading = false;
                    }
                });
    }

    /**
     * The viewers' call when they open: loads the interstitial that a later showInterstitial (or
     * ExitAdHelper.showAd) shows.
     */
    public static void preload(Activity activity) {
        loadInterstitial(activity);
    }

    /**
     * Shows the loaded interstitial; an ad is shown once, so interstitialAd is null afterwards.
     * Does nothing when none is loaded.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd == null || adsDisabled()) return;
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.show(activity);
    }

    public static void showAppOpen(Activity activity) {
        Application application = activity.getApplication();
        if (application instanceof YouApplication) {
            ((YouApplication) application).appOpenManager.showAdIfAvailable(() -> { });
        }
    }

    /**
     * Puts a banner into adView (or into container when adView is not a ViewGroup) and loads it.
     * container is shown when the banner loads and hidden when it fails or ads are off; with ads
     * off nothing is made and null is returned.
     */
    public static BannerAdView createBannerAd(Activity activity, View container, View adView) {
        if (adsDisabled()) {
            container.setVisibility(View.GONE);
            return null;
        }
        AdView bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(activity.getString(R.string.ADS_BANNER_ID));
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                container.setVisibility(View.GONE);
            }
        });
        ViewGroup frame = (ViewGroup) (adView instanceof ViewGroup ? adView : container);
        frame.removeAllViews();
        frame.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
        return new BannerAdView(bannerView);
    }
}
