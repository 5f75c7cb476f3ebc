/*
 * Keeps at most one loaded app-open ad and shows it, on request, over the most recently created,
 * started or resumed activity. Two flags guard that single ad: isLoadingAd stops a second load
 * while one is running, and isShowingAd stops a second show. The constructor registers for
 * activity callbacks and starts the first load. After a show ends or fails, adFinished drops the
 * used ad, calls the caller back and loads the next one.
 */
package com.prilaria.manager.filedocumentmanager.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.prilaria.manager.filedocumentmanager.R;

import unnamed.AdManager;

/**
 * Holds one app-open ad. It starts loading when it is made, and again after the ad is shown; it
 * follows the activities to have one to show the ad over.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Called when the caller may go on, whether or not an ad was shown.
     */
    public interface AdFinishedCallback {
        void onFinished();
    }

    public final Application application;
    public AppOpenAd appOpenAd = null;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    /**
     * The last activity seen being created, started or resumed. A paused or stopped activity stays
     * here until it is destroyed.
     */
    public Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        // Skips the load when one is already running, an ad is waiting, or ads are off, so
        // repeated calls start at most one request.
        if (isLoadingAd || isAdAvailable() || AdManager.adsDisabled()) return;
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.ADS_APP_OPEN_ID), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The failure leaves appOpenAd null, so showAdIfAvailable goes straight to
                        // the callback until a later loadAd succeeds; no retry starts here.
                        isLoadingAd = false;
                    }
                });
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows the ad and calls onFinished once it is closed or fails to show. Without an ad (or
     * with ads off, or no activity to show it over) onFinished is called at once.
     */
    public void showAdIfAvailable(AdFinishedCallback callback) {
        // Each of these cases ends at once with the callback, so the caller is not left waiting
        // when no ad can be shown.
        if (isShowingAd || !isAdAvailable() || AdManager.adsDisabled() || currentActivity == null) {
            callback.onFinished();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adFinished(callback);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                adFinished(callback);
            }
        });
        // Set before show, so a second call while the ad is up takes the early return.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    public void adFinished(AdFinishedCallback callback) {
        // The shown ad is dropped first, so isAdAvailable does not stop the loadAd call below.
        appOpenAd = null;
        isShowingAd = false;
        callback.onFinished();
        // Loading comes after the callback, so the caller goes on before the next request starts.
        loadAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field only when the destroyed activity is the one tracked, so a newer
        // activity set by a later callback is kept.
        if (currentActivity == activity) currentActivity = null;
    }
}
