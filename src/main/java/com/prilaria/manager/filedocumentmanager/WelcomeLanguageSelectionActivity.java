package com.prilaria.manager.filedocumentmanager;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Locale;

import com.google.android.gms.ads.AdLoader;
import unnamed.Language;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.VideoOptions;
import unnamed.LanguageHelper;
import unnamed.FileUtils;
import unnamed.ActivityWelcomeLanguageBinding;
import unnamed.LanguageAdapter;
import com.google.android.gms.ads.LoadAdError;
import unnamed.FileListCache;

/**
 * First-run language picker with a native ad. Confirming the choice saves it and starts
 * MainActivity as the only task entry.
 */
public class WelcomeLanguageSelectionActivity extends AppCompatActivity {

    public ActivityWelcomeLanguageBinding binding;
    public LanguageAdapter languageAdapter;
    public ArrayList<Language> languageList = new ArrayList<Language>();
    public RecyclerView recyclerView;
    public String selectedLanguage = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (FileListCache.immersiveMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        binding = ActivityWelcomeLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        loadNativeAd();
        getSupportActionBar().setTitle("");

        binding.title.setText(getString(R.string.app_launage));

        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(this.getResources().getColor(R.color.actionmode));
        }

        recyclerView = binding.content.recyclerView;
        recyclerView.setNestedScrollingEnabled(false);

        String deviceLanguage = Locale.getDefault().getLanguage();
        ArrayList<Language> originList = new ArrayList<>();

        originList.addAll(FileListCache.getLanguages(this));
        // The device language is searched from the end of the first list. On a match it is placed
        // first and preselected.
        for (int i = originList.size() -1; i >= 0; i--) {
            Language languageItem = originList.get(i);
            if (deviceLanguage.equals(languageItem.getCode())){
                selectedLanguage = deviceLanguage;
                languageList.add(languageItem);
                break;
            }
        }

        originList.clear();
        originList.addAll(FileListCache.getSupportedLanguages(this));
        // The second list is appended without the preselected entry, so it is not shown twice.
        for (int i = 0; i < originList.size(); i++) {
            Language languageItem = originList.get(i);
            if (!selectedLanguage.equals(languageItem.getCode())){
                languageList.add(languageItem);
            }
        }

        // "en" is the fallback when the device language matches no entry.
        if(selectedLanguage.equals("")){
            selectedLanguage = "en";
        }


        languageAdapter = new LanguageAdapter(selectedLanguage, languageList, WelcomeLanguageSelectionActivity.this, new LanguageAdapter.OnLanguageSelectedListener() {
            @Override
            public void onLanguageSelected(String languageCode) {
                selectedLanguage = languageCode;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(languageAdapter);


        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LanguageHelper.setLanguageSelected(WelcomeLanguageSelectionActivity.this, true);
                LanguageHelper.setLanguageCode(WelcomeLanguageSelectionActivity.this, selectedLanguage);
                Intent intent = new Intent(WelcomeLanguageSelectionActivity.this, MainActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                startActivity(intent);
                // finishAffinity clears the whole task, so back from MainActivity does not return
                // to this picker or the splash.
                finishAffinity();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public final void loadNativeAd(){
        // The ad loads only when every disabling flag is off and FileUtils.isNetworkConnected
        // allows it. Otherwise the ad container is hidden.
        if(!FileListCache.isPremium &&  !FileListCache.adsHidden && !FileListCache.isTrialActive && (FileUtils.isNetworkConnected(this)) && !FileListCache.adsBlocked) {
            // A placeholder animates until the ad arrives. The ad view stays invisible, not gone,
            // so the layout keeps its space.
            binding.content.nativeAd.nativeAdView.setVisibility(View.INVISIBLE);
            binding.content.adPlaceholder.setVisibility(View.VISIBLE);
            binding.content.adPlaceholder.startShimmer();

            // This repeats the check already made in the outer condition.
            if ((FileUtils.isNetworkConnected(this))) {
                AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ADS_NATIVE_ID_LANGUAGE_SC));

                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestMultipleImages(true).build();
                builder.forNativeAd((new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (nativeAd != null) {

                            binding.content.adPlaceholder.stopShimmer();
                            binding.content.adPlaceholder.setVisibility(View.GONE);
                            binding.content.nativeAd.nativeAdView.setVisibility(View.VISIBLE);

                            NativeAdView adView = binding.content.nativeAd.nativeAdView;

                            // Asset views are registered before populateNativeAd reads them back,
                            // because it casts the getters' results and would fail on null.
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_icon));
                            populateNativeAd(nativeAd, adView);

                        } else {
                            binding.content.adContainer.setVisibility(View.GONE);
                        }

                    }
                })).withNativeAdOptions(adOptions).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        binding.content.adContainer.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            }
        } else {
            binding.content.adContainer.setVisibility(View.GONE);
        }

    }

    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = (TextView) adView.getHeadlineView();
        headline.setText(nativeAd.getHeadline());

        TextView body = (TextView) adView.getBodyView();
        body.setText(nativeAd.getBody());

        Button cta = (Button) adView.getCallToActionView();
        cta.setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        // The icon is optional in a native ad, so its view is hidden when none is supplied.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, after every asset view is filled.
        adView.setNativeAd(nativeAd);
    }

}
