package com.prilaria.manager.filedocumentmanager;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.prilaria.manager.filedocumentmanager.support.AppOpenManager;
import com.prilaria.manager.filedocumentmanager.support.YouApplication;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.DocumentSearchTask;
import unnamed.SearchCallback;
import unnamed.FileUtils;
import unnamed.LanguageHelper;
import unnamed.AdManager;
import unnamed.ActivitySplashBinding;
import unnamed.FileListCache;
import unnamed.FileItem;

/**
 * Launch screen. It loads the file list in the background, waits at least a minimum time unless an
 * ad is ready, optionally shows an app-open ad, then routes to language selection or the main
 * screen.
 */
public class SplashActivity extends AppCompatActivity {
    public Boolean isLoading = false;
    public long startTime;

    /**
     * The default is 3000 ms. Once loading finishes, it is replaced by a value from
     * LanguageHelper.getSplashDelay.
     */
    public long minSplashDuration = 3000;
    public ActivitySplashBinding binding;
    public AsyncTask<String, Void, String> loadTask;
    public CountDownTimer countDownTimer;

    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FileListCache.immersiveMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        String languageCode = LanguageHelper.getLanguageCode(this);
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        resources.updateConfiguration(config, dm);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // The start time is recorded here and used later to subtract elapsed load time from the
        // minimum splash duration.
        startTime = System.currentTimeMillis();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(this.getResources().getColor(R.color.bottom_navigation));
            binding.toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(binding.toolbar, this);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        Application application = getApplication();

        if (application instanceof YouApplication) {
            appOpenManager = ((YouApplication) application).appOpenManager;
        }

        // An interstitial is requested only once per process (while AdManager.interstitialAd is still null) and
        // only with storage access.
        if (hasStoragePermission() && AdManager.interstitialAd==null && FileListCache.adType.equals("interstitial")){
            AdManager.loadInterstitial(this);
        }
        loadData();
    }

    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public AppOpenManager appOpenManager;

    @Override
    public void onDestroy() {
        // A splash that is left or recreated starts no screen from its load or its countdown.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * True when waiting longer has no point: ads are off, there is no network per
     * FileUtils.isNetworkConnected, the type is "non", or the needed ad is already loaded.
     */
    public final boolean shouldSkipAd() {
        return
                FileListCache.isTrialActive ||
                        !FileUtils.isNetworkConnected(this) ||
                        FileListCache.adType.equals("non")||
                        (FileListCache.adType.equals("interstitial") && AdManager.interstitialAd != null) ||
                        (appOpenManager !=null && FileListCache.adType.equals("app_open")  && appOpenManager.isAdAvailable());
    }

    public final void loadData() {
        // While a load runs (onSearchStarted sets isLoading, onSearchFinished clears it), later
        // calls return immediately.
        if (isLoading) return;

        // A running task is cancelled and its partial results in FileListCache.allFiles are
        // cleared, so two loads never fill the list at once.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
            FileListCache.allFiles.clear();
        }

        loadTask = new DocumentSearchTask(
                new SearchCallback() {
                    @Override
                    public void onSearchStarted() {
                        isLoading = true;
                        FileListCache.allFiles.clear();
                    }

                    @Override
                    public void onSearchFinished(ArrayList<FileItem> data) {
                        // The finished task is dropped so a later loadData call does not cancel or
                        // clear what it already produced.
                        if (loadTask != null) {
                            loadTask.cancel(true);
                            loadTask = null;
                        }

                        isLoading = false;
                        minSplashDuration = LanguageHelper.getSplashDelay(SplashActivity.this);
                        long duration = System.currentTimeMillis() - startTime;

                        // For example, with a 3000 ms minimum and a 1200 ms load, the timer runs
                        // 1800 ms more. It ticks each second and exits early once shouldSkipAd
                        // turns true.
                        if (duration >= minSplashDuration || shouldSkipAd()) {
                            continueAfterDelay();
                        } else {
                            countDownTimer = new CountDownTimer(minSplashDuration - duration,1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (shouldSkipAd()){
                                        cancel();
                                        continueAfterDelay();
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    continueAfterDelay();
                                }
                            }.start();

                        }
                    }
                }, this, "", false, "mainfilelist").execute();
    }

    /**
     * Hiển thị Ad nếu cần, rồi chuyển Activity.
     */
    public final void continueAfterDelay() {
        // The first test adds nothing: only "app_open" takes this branch. A null manager skips the
        // ad and navigates directly.
        if (!FileListCache.adType.equals("interstitial") && FileListCache.adType.equals("app_open")){
            if (appOpenManager != null) {
                appOpenManager.showAdIfAvailable(new AppOpenManager.AdFinishedCallback() {
                    @Override
                    public void onFinished() {
                        navigateToNextScreen();
                    }
                });
            } else {
                navigateToNextScreen();
            }
        } else {
            navigateToNextScreen();
        }
    }

    /**
     * Xác định Activity tiếp theo và khởi chạy.
     */
    public final void navigateToNextScreen() {
        final Intent nextIntent;
        // A first launch without a stored language choice goes to language selection first.
        if (!LanguageHelper.isLanguageSelected(this)) {
            nextIntent = new Intent(this, WelcomeLanguageSelectionActivity.class);
        } else {
            nextIntent = new Intent(this, MainActivity.class);
            nextIntent.setAction(Intent.ACTION_MAIN);
        }
        startActivity(nextIntent);
        finish();
    }


}
