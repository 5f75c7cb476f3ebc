/*
 * Offers the remove-ads in-app product and shows whether the user owns it. onCreate sets the
 * language and bars and shows the premium or non-premium layout from FileListCache.isPremium. It
 * then connects a BillingClient, and once connected queries the owned in-app purchases. A purchase
 * counts only if it lists FileListCache.removeAdsProductId and its signature verifies against
 * FileListCache.licensePublicKey. The purchase button fetches the product details and launches the
 * billing flow, whose results come back through the PurchasesUpdatedListener. Premium status is
 * stored in FileListCache.isPremium and persisted with LanguageHelper.setPremium, and showPremium
 * or showNotPremium switches the layout.
 */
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

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import unnamed.ActivityGetPremiumBinding;
import unnamed.FileUtils;
import unnamed.FileListCache;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import unnamed.LanguageHelper;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import unnamed.SignatureVerifier;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetailsParams;

public class GetPremiumActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate and closed in onBackPressed; every billing call here goes through it.
     */
    public BillingClient billingClientHolder;
    /**
     * Assigned in the same setup callback that sets isBillingReady, so the purchase button, which
     * checks isBillingReady first, can reuse it to query purchases again.
     */
    public PurchasesResponseListener purchasesListener;
    /**
     * Becomes true only after a successful billing setup; until then the purchase button does
     * nothing after its network check.
     */
    public Boolean isBillingReady = false;
    public Boolean isOffline = false;
    public ActivityGetPremiumBinding binding;
    public ImageView backButton, closeButton;
    public TextView purchaseButton, termsText;
    public LinearLayout purchaseLayout;
    public LottieAnimationView lottieView;
    public ConstraintLayout container;
    public LinearLayout premiumLayout;
    public String tag = "GetPremiumActivity";

    /**
     * Only purchases in the purchased state that are not yet acknowledged get acknowledged; other
     * states are left alone and the acknowledgment result is ignored. Play Billing refunds
     * purchases that stay unacknowledged.
     */
    public void acknowledgeIfNeeded(Purchase purchase) {
        // purchase state 1: purchased
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClientHolder.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult result) {
                }
            });
        }
    }

    /**
     * An IOException from the verifier counts as a failed check, so that purchase is never treated
     * as premium.
     */
    public final boolean verifySignatureInternal(String signedData, String signature) {
        try {
            return SignatureVerifier.verify(FileListCache.licensePublicKey, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Must run after setContentView and before showPremium or showNotPremium, which use these
     * fields.
     */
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

    /**
     * Shows the purchase offer and close button, and hides the success animation, back button and
     * premium panel.
     */
    public void showNotPremium() {
        purchaseLayout.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        premiumLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * purchaseLayout becomes INVISIBLE, not GONE, so it still takes up its space. The animation
     * starts again each time this runs.
     */
    public void showPremium() {
        purchaseLayout.setVisibility(View.INVISIBLE);
        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();
        premiumLayout.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * super finishes the activity, then the billing connection is closed. When premium, a new
     * SplashActivity is started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        billingClientHolder.endConnection();
        if (FileListCache.isPremium) {
            startActivity(new Intent(GetPremiumActivity.this, SplashActivity.class));
        }
    }

    /**
     * Uses the same bar styling as the file manager: API 26 and later get a light navigation bar
     * and a white status bar, and API 21 to 25 a colored status bar.
     */
    public final void setupToolbar() {
        androidx.appcompat.widget.Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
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
            // Both the back and close images act as a back press.
            case R.id.imgback:
            case R.id.imgclose:
                onBackPressed();
                break;
            case R.id.txtGetPreminum:
                // When offline, a toast is shown and the click stops before any billing call.
                if (!FileUtils.isNetworkConnected(GetPremiumActivity.this)) {
                    Toast.makeText(this, getResources().getString(R.string.no_internet_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isBillingReady) {
                    // Only the remove-ads product is requested. The loop below skips any other
                    // product returned and launches the flow for the first match only.
                    List<String> skus = new ArrayList<>();
                    skus.add(FileListCache.removeAdsProductId);
                    SkuDetailsParams.Builder queryBuilder = SkuDetailsParams.newBuilder();
                    queryBuilder.setSkusList(skus).setType("inapp");

                    billingClientHolder.querySkuDetailsAsync(queryBuilder.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            for (SkuDetails skuDetail : skuDetailsList) {
                                if (!skuDetail.getSku().equals(FileListCache.removeAdsProductId)) {
                                    continue;
                                }

                                BillingFlowParams params = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetail).build();
                                int state = billingClientHolder.launchBillingFlow(GetPremiumActivity.this, params).getResponseCode();
                                // response code 7: item already owned; it counts only once the owned purchase is verified
                                if (state == 7) {
                                    billingClientHolder.queryPurchasesAsync("inapp", purchasesListener);
                                } else {
                                    // Any other code, success included, shows the offer layout;
                                    // the outcome of a completed flow arrives later in
                                    // onPurchasesUpdated.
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
        if (FileListCache.immersiveMode) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
        String languageToLoad = LanguageHelper.getLanguageCode(GetPremiumActivity.this);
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

        // setupToolbar reads binding, so it comes after inflation.
        setupToolbar();
        bindViews();
        if (FileListCache.isPremium) {
            showPremium();
        } else {
            showNotPremium();
        }

        if (!FileUtils.isNetworkConnected(GetPremiumActivity.this)) {
            isOffline = true;
        }

        // The listener set here receives the results of billing flows launched from the purchase
        // button.
        billingClientHolder = BillingClient.newBuilder(GetPremiumActivity.this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        // response code 0: OK
                        if (billingResult.getResponseCode() == 0) {
                            // Other response codes, such as a cancelled flow, change nothing.
                            if (purchases == null) return;

                            // Each purchase sets the state in turn, so the last one in the list
                            // decides the result. For example, a verified remove-ads purchase
                            // followed by any other purchase leaves the screen non-premium. Only
                            // verified purchases are acknowledged.
                            for (Purchase purchase : purchases) {
                                boolean verified = verifySignatureInternal(purchase.getOriginalJson(), purchase.getSignature());
                                if (verified) {
                                    acknowledgeIfNeeded(purchase);
                                }

                                if (verified && purchase.getSkus().contains(FileListCache.removeAdsProductId)) {
                                    FileListCache.isPremium = true;
                                    LanguageHelper.setPremium(GetPremiumActivity.this, true);
                                    showPremium();
                                } else {
                                    FileListCache.isPremium = false;
                                    showNotPremium();
                                }
                            }
                        }
                    }
                }).build();
        // The callback can arrive after onCreate returns. A failed setup leaves isBillingReady
        // false and keeps the layout chosen from the cached flag.
        billingClientHolder.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    isBillingReady = true;

                    // One verified remove-ads purchase is enough. Unlike onPurchasesUpdated,
                    // finding none only switches the layout and leaves FileListCache.isPremium as
                    // it was. A null list changes nothing.
                    billingClientHolder.queryPurchasesAsync("inapp", purchasesListener = new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                            if (purchases != null) {
                                boolean isPremium = false;
                                for (Purchase purchase : purchases) {
                                    if (purchase.getSkus().contains(FileListCache.removeAdsProductId)
                                            && verifySignatureInternal(purchase.getOriginalJson(), purchase.getSignature())) {
                                        isPremium = true;
                                        break;
                                    }
                                }

                                if (isPremium) {
                                    FileListCache.isPremium = true;
                                    LanguageHelper.setPremium(GetPremiumActivity.this, true);
                                    showPremium();
                                } else {
                                    showNotPremium();
                                }
                            }
                        }
                    });
                }
            }

            // Leaves isBillingReady unchanged and does not reconnect.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
