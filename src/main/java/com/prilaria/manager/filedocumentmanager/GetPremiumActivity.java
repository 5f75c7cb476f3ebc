package com.prilaria.manager.filedocumentmanager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AcknowledgeListener;
import unnamed.AcknowledgeParams;
import unnamed.ActivityGetPremiumBinding;
import unnamed.AdManager;
import unnamed.AppConfig2;
import unnamed.BillingClientHolder;
import unnamed.BillingSetupListener;
import unnamed.LanguageHelper;
import unnamed.PurchaseFlowParams;
import unnamed.PurchasesResponseListener;
import unnamed.PurchasesUpdateListener;
import unnamed.SignatureVerifier;
import unnamed.SkuDetailsListener;
import unnamed.SkuQueryBuilder;

public class GetPremiumActivity extends AppCompatActivity implements View.OnClickListener {
    public BillingClientHolder billingClientHolder;
    public Boolean isBillingReady = false;
    public Boolean isOffline = false;
    public ActivityGetPremiumBinding binding;
    public LanguageHelper languageHelper;
    public ImageView backButton, closeButton;
    public TextView purchaseButton, termsText;
    public LinearLayout purchaseLayout;
    public LottieAnimationView lottieView;
    public ConstraintLayout container;
    public LinearLayout premiumLayout;
    public String tag = "GetPremiumActivity";

    public void acknowledgeIfNeeded(Purchase purchase) {
        // purchase state 1: purchased
        if (purchase.b() == 1 && !purchase.f()) {
            AcknowledgeParams params = AcknowledgeParams.builder()
                    .setPurchaseToken(purchase.c())
                    .build();
            billingClientHolder.acknowledgePurchase(params, new AcknowledgeListener() {
                @Override
                public void onAcknowledged(BillingResult result) {
                }
            });
        }
    }

    public final boolean verifySignatureInternal(String signedData, String signature) {
        try {
            return SignatureVerifier.verify(AppConfig2.publicKey, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }


    public void bindViews() {
        purchaseLayout = binding.premiumContent.purchaseLayout;
        purchaseButton = binding.premiumContent.purchaseButton;
        purchaseButton.setOnClickListener(this);
        termsText = binding.premiumContent.termsText;
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        backButton = binding.backButton;
        closeButton = binding.closeButton;
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        premiumLayout = binding.premiumContent.premiumLayout;
        container = binding.premiumContent.container;
        lottieView = binding.premiumContent.lottieView;
    }

    public void showNotPremium() {
        purchaseLayout.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        premiumLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    public void showPremium() {
        purchaseLayout.setVisibility(View.INVISIBLE);
        lottieView.setVisibility(View.VISIBLE);
        lottieView.r();
        premiumLayout.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        billingClientHolder.endConnection();
        if (AppConfig2.isPremium) {
            startActivity(new Intent(GetPremiumActivity.this, SplashActivity.class));
        }
    }

    public final void setupToolbar() {
        androidx.appcompat.widget.Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.w("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgback:
            case R.id.imgclose:
                onBackPressed();
                break;
            case R.id.txtGetPreminum:
                if (!AdManager.isNetworkAvailable(GetPremiumActivity.this)) {
                    Toast.makeText(this, getResources().getString(R.string.no_internet_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isBillingReady) {
                    List<String> skus = new ArrayList<>();
                    skus.add(AppConfig2.premiumSku);
                    SkuQueryBuilder.Builder queryBuilder = SkuQueryBuilder.newBuilder();
                    queryBuilder.setSkusList(skus).setType("inapp");

                    billingClientHolder.querySkuDetailsAsync(queryBuilder.build(), new SkuDetailsListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            for (SkuDetails skuDetail : skuDetailsList) {
                                if (!skuDetail.a().equals(AppConfig2.premiumSku)) {
                                    continue;
                                }

                                PurchaseFlowParams params = PurchaseFlowParams.newBuilder()
                                        .setSkuDetails(skuDetail).build();
                                int state = billingClientHolder.launchBillingFlow(GetPremiumActivity.this, params).b();
                                // response code 7: item already owned
                                if (state == 7) {
                                    AppConfig2.isPremium = true;
                                    languageHelper.setPremium(GetPremiumActivity.this, true);
                                    showPremium();
                                } else {
                                    showNotPremium();
                                }
                                break;
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig2.isFullscreen) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
        String languageToLoad = LanguageHelper.getLanguage(GetPremiumActivity.this);
        Locale locale = new Locale(languageToLoad);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
        binding = ActivityGetPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        bindViews();
        if (AppConfig2.isPremium) {
            showPremium();
        } else {
            showNotPremium();
        }

        if (!AdManager.isNetworkAvailable(GetPremiumActivity.this)) {
            isOffline = true;
        }

        billingClientHolder = BillingClientHolder.newBuilder(GetPremiumActivity.this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdateListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        // response code 0: OK
                        if (billingResult.b() == 0) {
                            if (purchases == null) return;

                            for (Purchase purchase : purchases) {
                                boolean verified = verifySignatureInternal(purchase.a(), purchase.d());
                                if (verified) {
                                    acknowledgeIfNeeded(purchase);
                                }

                                if (verified && purchase.e().contains(AppConfig2.premiumSku)) {
                                    AppConfig2.isPremium = true;
                                    languageHelper.setPremium(GetPremiumActivity.this, true);
                                    showPremium();
                                } else {
                                    AppConfig2.isPremium = false;
                                    showNotPremium();
                                }
                            }
                        }
                    }
                }).build();
        billingClientHolder.startConnection(new BillingSetupListener() {
            @Override
            public void onSetupFinished(BillingResult billingResult) {
                if (billingResult.b() == 0) {
                    isBillingReady = true;

                    billingClientHolder.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                            if (purchases != null) {
                                boolean isPremium = false;
                                for (Purchase purchase : purchases) {
                                    if (purchase.e().contains(AppConfig2.premiumSku)
                                            && verifySignatureInternal(purchase.a(), purchase.d())) {
                                        isPremium = true;
                                        break;
                                    }
                                }

                                if (isPremium) {
                                    AppConfig2.isPremium = true;
                                    languageHelper.setPremium(GetPremiumActivity.this, true);
                                    showPremium();
                                } else {
                                    showNotPremium();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
