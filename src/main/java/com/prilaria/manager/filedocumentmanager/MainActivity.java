/*
 * Main screen of the document manager. onCreate applies the saved language and builds the toolbar
 * and drawer. It records in FileListCache whether the launch is a normal start or a pick request,
 * then shows the content only when storage access is held. Access can be granted at start, through
 * onActivityResult with code 100 on Android 11 and later, or through onRequestPermissionsResult
 * with code 101 on older versions. Each grant path shows the folder fragment, creates the banner,
 * loads the document list if it is empty, and starts the consent flow that initializes ads. In
 * pick mode, onResume returns the file chosen elsewhere to the caller and finishes.
 */
package com.prilaria.manager.filedocumentmanager;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdManager;
import unnamed.BannerAdView;
import unnamed.ActivityMainBinding;
import unnamed.CustomTypefaceSpan;
import unnamed.DocumentSearchTask;
import unnamed.ExitAdHelper;
import unnamed.FileCategory;
import unnamed.FileItem;
import unnamed.FileListCache;
import unnamed.FileUtils;
import unnamed.FolderFragment;
import unnamed.LanguageHelper;
import unnamed.PermissionDialogFragment;
import unnamed.SearchCallback;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate; every view below is reached through it, so it must be set before any
     * other view work.
     */
    public ActivityMainBinding binding;

    public LottieAnimationView premiumButton;

    public LinearLayout fileViewItem, folderViewItem, allFilesItem, settingsItem;
    public LinearLayout mergePdfItem, imageToPdfItem, pdfToImageItem;
    public LinearLayout shareAppItem, privacyItem, rateAppItem, feedbackItem, fileManagerItem;
    /**
     * Set to true the first time the exit prompt is shown, from the back key or the toolbar icon.
     * After that, both paths skip the prompt for the rest of this activity instance.
     */
    public Boolean exitPromptShown = false;
    /**
     * When true, the toolbar icon opens the drawer. When false, it shows the exit prompt or
     * reloads the folder view. This class only reads it.
     */
    public Boolean navigationEnabled = true;
    /**
     * Cached access state for the toolbar icon. It is set in onCreate and in both permission
     * callbacks, so it can lag behind a grant made outside those paths.
     */
    public Boolean storagePermissionGranted = false;
    public BannerAdView bannerAd;
    public TextView titleView;
    public static Parcelable savedListState = null;


    public PermissionDialogFragment permissionDialog;
    public LinearLayout contentLayout, grantButton;
    public RelativeLayout permissionPrompt;
    public CoordinatorLayout coordinatorLayout;
    public ConsentInformation consentInformation;
    /**
     * Atomic so that initializeMobileAds runs MobileAds.initialize at most once. Both
     * requestConsent and onConsentUpdated can reach it.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Stops a second consent request in the same instance. requestConsent is called from onCreate
     * and from both permission callbacks.
     */
    public boolean consentRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

	        // Hides the navigation bar before the layout is set when the cached immersive flag is
	        // on; the sticky flag lets the bars return briefly on a swipe.
	        if (FileListCache.immersiveMode) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // The stored language code overrides the resources' locale before inflation, so the
        // strings that setContentView loads come out in that language.
        String localeToSwitchTo = LanguageHelper.getLanguageCode(this);

        Locale locale = new Locale(localeToSwitchTo);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // setLocale exists from API 17; older versions assign the public locale field directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.contentMain.toolbar);
        binding.contentMain.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_menu_24));
        // The toolbar title stays empty because titleView, set further down, shows the app name
        // instead.
        getSupportActionBar().setTitle("");


        // Create an ActionBarDrawerToggle
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer is locked closed, so it cannot be swiped open. The listener set below opens
        // it in code instead.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.contentMain.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );

        // Set the ActionBarDrawerToggle as the DrawerListener
        binding.drawerLayout.setDrawerListener(toggle);

        // Sync the state of the ActionBarDrawerToggle with the linked DrawerLayout
        toggle.syncState();

        // This listener replaces the toggle's default click handling, so the drawer opens only
        // through the branches below.
        binding.contentMain.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with navigation disabled, an exit count of 1, the helper enabled and no
                // prompt shown yet, the first tap shows the exit prompt and sets the flag. A
                // second tap then falls to the last branch and reloads the folder view.
                if (navigationEnabled) {
                    if (storagePermissionGranted) {
                        binding.drawerLayout.open();
                    } else {
                        showPermissionSnackbar();
                    }
                } else if (ExitAdHelper.getExitCount(MainActivity.this) >= 1
                        && !ExitAdHelper.isDisabled(MainActivity.this)
                        && !exitPromptShown) {
                    exitPromptShown = true;
                    ExitAdHelper.show(MainActivity.this, "EXIT", new ExitAdHelper.Callback() {
                        @Override
                        public void onResult(int result) {
                        }
                    });
                } else {
                    // A new FolderFragment replaces whatever is in the container, under the tag
                    // FOLDER_FRAGMENT.
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment, new FolderFragment(), "FOLDER_FRAGMENT");
                    fragmentTransaction.commit();
                }
            }
        });

        Intent intent = getIntent();
        // A launch with no action, or an action containing the MAIN action, counts as a normal
        // start. It sets mode START and source 1, logs the read location, and shows a launch ad.
        if (intent.getAction() == null || intent.getAction().indexOf("android.intent.action.MAIN") != -1) {

            FileListCache.launchMode = "START";

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle itemViewLogParams = new Bundle();
            itemViewLogParams.putString("LOCATION", "FILE_READ_FROM_START");
            firebaseAnalytics.logEvent("FILE_READ_LOCATION", itemViewLogParams);
            FileListCache.launchSource = 1;
            // adType is compared with equals, so it must not be null. Any value other than
            // "interstitial" shows the app-open ad.
            if(FileListCache.adType.equals("interstitial")){
                AdManager.showInterstitial(this);
            }else{
                AdManager.showAppOpen(this);
            }

        }else{
            // INTERMEDIATE is treated as a normal start but skips the analytics event and the
            // launch ad. Any other action is a pick request, with source 3; its result is sent
            // back in onResume.
            if(intent.getAction().equals("INTERMEDIATE")){
                FileListCache.launchMode = "START";
                FileListCache.launchSource = 1;
            }else{
                // PICK request
                FileListCache.launchMode = "PICK";
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle itemViewLogParams = new Bundle();
                itemViewLogParams.putString("LOCATION", "FILE_READ_FROM_PICK");
                firebaseAnalytics.logEvent("FILE_READ_LOCATION", itemViewLogParams);
                FileListCache.launchSource = 3;
            }

        }

        // On O and later, the light navigation bar flag is set first and setLightStatusBar then
        // ORs in the light status bar flag. In the reverse order, setSystemUiVisibility would
        // overwrite the status bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            binding.contentMain.toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(binding.contentMain.toolbar, MainActivity.this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Set a color for status bar
            Window window = MainActivity.this.getWindow();
            // Let the window draw the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Set the status bar color.
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        NavigationView navigationView = binding.navigationView;
        // A null tint list keeps each icon's own colors instead of tinting them all.
        navigationView.setItemIconTintList(null);
        // Drawer entries are LinearLayouts in an included layout, not menu items. Each one is
        // routed to onClick(View) below.
        fileViewItem = binding.navigation.fileView;
        fileViewItem.setOnClickListener(this);
        folderViewItem = binding.navigation.folderView;
        folderViewItem.setOnClickListener(this);
        imageToPdfItem = binding.navigation.imageToPdf;
        imageToPdfItem.setOnClickListener(this);

        mergePdfItem = binding.navigation.mergePdf;
        mergePdfItem.setOnClickListener(this);

        pdfToImageItem = binding.navigation.pdfToImage;
        pdfToImageItem.setOnClickListener(this);

        allFilesItem = binding.navigation.allFiles;
        allFilesItem.setOnClickListener(this);

        settingsItem = binding.navigation.settings;
        settingsItem.setOnClickListener(this);
        shareAppItem = binding.navigation.shareApp;
        shareAppItem.setOnClickListener(this);
        privacyItem = binding.navigation.privacy;
        privacyItem.setOnClickListener(this);
        rateAppItem = binding.navigation.rateApp;
        rateAppItem.setOnClickListener(this);
        feedbackItem = binding.navigation.feedback;
        feedbackItem.setOnClickListener(this);


        fileManagerItem = binding.navigation.fileManager;
        fileManagerItem.setOnClickListener(this);

        premiumButton = binding.contentMain.premiumButton;
        // Must run after premiumButton is assigned; otherwise updateAdVisibility returns without
        // doing anything.
        updateAdVisibility();

        coordinatorLayout = binding.contentMain.coordinatorLayout;
        contentLayout = binding.contentMain.appConfig.contentLayout;
        grantButton = binding.contentMain.appConfig.permissionBinding.grantButton;
        permissionPrompt = binding.contentMain.appConfig.permissionPrompt;

        titleView = binding.contentMain.titleView;
        titleView.setText(getString(R.string.main_app_name));

        // Without access, both the content and the in-layout prompt stay hidden, and the dialog
        // below asks instead. With access, the folder view is shown at once.
        if (!hasStoragePermission()) {
            storagePermissionGranted = false;
            permissionPrompt.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        } else {
            storagePermissionGranted = true;
            contentLayout.setVisibility(View.VISIBLE);
            showFolderFragment();
        }

        // Setup dialog
        permissionDialog = new PermissionDialogFragment();
        // The user cannot dismiss the dialog with back or an outside tap; they must choose an
        // action in it.
        permissionDialog.setCancelable(false);
        //Start ads and consent when storage access is granted, otherwise show the dialog
        if (hasStoragePermission()) {
            initBannerAd();
            onAccessGranted();
            requestConsent();
        } else {
            // If the dialog is already added, onCreate returns here. None of the listeners set
            // below, including the grant button, menu font and premium button, are attached in
            // that case.
            if (permissionDialog.isAdded()) return;
            permissionDialog.show(getSupportFragmentManager(), permissionDialog.getTag());
        }

        // Two actions are handled. "allow" dismisses the dialog and opens the platform request; on
        // R and later it also sets the cached storageAccessGranted flag before the user answers.
        // "privacy" opens a web page.
        permissionDialog.setListener(new PermissionDialogFragment.Listener() {
            @Override
            public void onAction(String action) {
                if (action.equals("allow")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        permissionDialog.dismiss();
                        FileListCache.storageAccessGranted = true;
                    } else {
                        permissionDialog.dismiss();
                    }
                    requestStorageAccess(MainActivity.this);

                } else if (action.equals("privacy")) {
                    permissionDialog.setCancelable(false);
                    // If no app can view the link, the error is ignored and the dialog stays open.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("http://docapps.example/app_privacy/pdf.html"));
                        startActivity(i);
                    } catch (ActivityNotFoundException anfe) {
                        //dont do anything
                    }

                }
            }
        });

        //start request permission
        grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request as the dialog's allow action, reached from the prompt shown after
                // access was denied on R and later.
                requestStorageAccess(MainActivity.this);
            }
        });

        //apply font to menu items
        Menu m = navigationView.getMenu();
        // Each top-level item and each item in its submenu gets the font. Submenu items are
        // handled before their parent.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for aapplying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyMenuFont(subMenuItem);
                }
            }

            applyMenuFont(mi);
        }

        // Without a network connection, a toast is shown and the premium screen is not opened.
        premiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show toast prompting internet when premium clicked and no internet
                if (!FileUtils.isNetworkConnected(MainActivity.this)) {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.no_internet_toast), Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(MainActivity.this, GetPremiumActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The returned banner is kept so that onPause, onResume and onDestroy can pause, resume and
     * destroy it. Until this runs, those calls are skipped.
     */
    public void initBannerAd() {
        bannerAd = AdManager.createBannerAd(this,
                binding.contentMain.appConfig.bannerContainer,
                binding.contentMain.appConfig.bannerLayout
        );
    }


    /**
     * Returns at once if consent was already saved in an earlier session or was requested in this
     * instance. The info update is asynchronous: on success it loads the form, and on failure it
     * logs the error. canRequestAds is also checked straight away, using the state kept from
     * before, so ads can start before the update finishes.
     */
    public void requestConsent() {

        if (LanguageHelper.hasConsent(this)) {
            return;
        }
        if (consentRequested) return;

        ConsentDebugSettings debugSettings =
                new ConsentDebugSettings.Builder(this).build();

        ConsentRequestParameters params =
                new ConsentRequestParameters.Builder()
                        .setConsentDebugSettings(debugSettings)
                        .setTagForUnderAgeOfConsent(false)
                        .build();
        consentRequested = true;

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                this::loadConsentForm,
                MainActivity::logConsentError
        );

        if (consentInformation.canRequestAds()) {
            initializeMobileAds();
        }
    }

    private void loadConsentForm() {
        // The form is shown only when the platform says it is required. onConsentUpdated runs
        // either way.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentUpdated);
    }

    /**
     * An error is only logged; the ad check still runs. When ads are allowed, consent is saved, so
     * later calls to requestConsent return early, and ads start.
     */
    private void onConsentUpdated(FormError adError) {

        if (adError != null) {
            logConsentError(adError);
        }

        if (consentInformation.canRequestAds()) {
            LanguageHelper.saveConsent(this, true);
            initializeMobileAds();
        }
    }

    public final void initializeMobileAds() {
        // getAndSet returns the previous value. The first call sees false and initializes; every
        // later call sees true and returns.
        if (adsInitialized.getAndSet(true)) return;
        MobileAds.initialize(this);
    }

    public static void logConsentError(FormError e) {
        // Logs the error as "code: message" under the tag "TAG".
        Log.w("TAG", String.format("%s: %s", e.getErrorCode(), e.getMessage()));
    }

    /**
     * Static entry point used from listeners and dialogs; it simply forwards to the instance
     * request.
     */
    public static void requestStorageAccess(MainActivity mainActivity) {
        mainActivity.requestStoragePermission();
    }


    /**
     * Wraps the whole title in a span with the font. Example: for a title of length 8, the span
     * covers 0 to 8. Any exception, such as a missing font, is swallowed, and the item keeps its
     * plain title.
     */
    public final void applyMenuFont(MenuItem item) {
        try {
            Typeface font = ResourcesCompat.getFont(this, R.font.google_sans_regular);

            SpannableString mNewTitle = new SpannableString(item.getTitle());
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            item.setTitle(mNewTitle);
        } catch (Exception e) {
        }

    }

    /**
     * Loads the documents as the splash does when none are loaded yet (access granted after the
     * splash's scan, or a pick request that started without the splash), and shows the folder
     * view again once they are in.
     */
    public void onAccessGranted() {
        // A non-empty cache returns at once, so repeated grant paths do not scan again. When the
        // search finishes, the folder view is shown only if the fragment state is not saved yet,
        // because showFolderFragment uses commit, which fails after the state is saved.
        if (!FileListCache.allFiles.isEmpty()) return;
        new DocumentSearchTask(new SearchCallback() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onSearchFinished(ArrayList<FileItem> results) {
                if (!getSupportFragmentManager().isStateSaved()) showFolderFragment();
            }
        }, this, "", false, "mainfilelist").execute();
    }

    /**
     * Three cases, checked in order. If ads are hidden or blocked, a VISIBLE button becomes GONE.
     * If premium or a trial is active, the button becomes GONE unless it already is. Otherwise, a
     * GONE button becomes VISIBLE. Example: a free user with the button GONE sees it appear. An
     * INVISIBLE button is left unchanged in the first and last cases.
     */
    public void updateAdVisibility() {
        if (premiumButton == null) return;
        if (FileListCache.adsHidden || FileListCache.adsBlocked) {
            if (premiumButton.getVisibility() != View.VISIBLE) return;
            premiumButton.setVisibility(View.GONE);
            return;
        }
        if (FileListCache.isPremium || FileListCache.isTrialActive) {
            if (premiumButton.getVisibility() == View.GONE) return;
            premiumButton.setVisibility(View.GONE);
            return;
        }
        if (premiumButton.getVisibility() == View.GONE) {
            premiumButton.setVisibility(View.VISIBLE);
            return;
        }
    }

    public static void setLightStatusBar(View view, Activity activity) {
        // Below M nothing changes. From M, the light flag is ORed into the existing flags and the
        // status bar is set to white so dark icons stay readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, resumed after super.onResume, and destroyed
        // before super.onDestroy; the null check covers the case where access was never granted.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
        //if user chose a file from filelist, upon resume the choice will be passed to intent result of original caller.
        if (!FileListCache.pendingFilePath.equals("")) {
            Uri uri = FileProvider.getUriForFile(MainActivity.this, getApplicationContext().getPackageName() + ".provider", new File(FileListCache.pendingFilePath));

            Intent data = new Intent();
            data.setData(uri);
            data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            setResult(RESULT_OK, data);

            // finish only schedules the close, so the resets after it still run.
            finish();
            FileListCache.pendingFilePath = "";
            FileListCache.launchMode = "START";
        } else if (FileListCache.openFolderFragment) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment, new FolderFragment(), "FOLDER_FRAGMENT");
            fragmentTransaction.commit();
        }
    }
    @Override
    public void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit prompt once when the helper allows it. After that, back closes an
        // open drawer; otherwise it exits.
        if (ExitAdHelper.getExitCount(this) >= 1
                && !ExitAdHelper.isDisabled(this)
                && !exitPromptShown) {
            exitPromptShown = true;
            ExitAdHelper.show(MainActivity.this, "EXIT", new ExitAdHelper.Callback() {
                @Override
                public void onResult(int result) {
                }
            });
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            exitApp();
        }


    }

    public void exitApp() {
        // Finishes this activity and those below it in the task that share its affinity, not just
        // this screen.
        finishAffinity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the home menu; its search item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_search:
                // Search needs storage access; the type extra "search" goes to the search screen.
                if (hasStoragePermission()) {
                    Intent intent_search = new Intent(MainActivity.this, SearchDocumentActivity.class);
                    intent_search.putExtra("type", "search");
                    startActivity(intent_search);
                } else {
                    showPermissionSnackbar();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        // The drawer closes on every click, including clicks that then return early for lack of
        // access.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        Intent intent = null;
        // Cases that start their own activity, or do nothing, return. Cases that break reach the
        // single startActivity at the end. The default returns, so startActivity is never called
        // with a null intent.
        switch (v.getId()) {
            case R.id.navigation_fileview:
                if (!hasStoragePermission()) {
                    showPermissionSnackbar();
                    return;
                }
                // The category carries the title, the key "allfiles" and 0. The list screen
                // receives it under the extra "array".
                FileCategory all_files = new FileCategory(getString(R.string.all_document), "allfiles", 0);

                intent = new Intent(MainActivity.this, FIleListActivity.class);
                intent.putExtra("array", all_files);
                startActivity(intent);
                return;
            case R.id.navigation_folderview:
                if (!hasStoragePermission()) {
                    showPermissionSnackbar();
                    return;
                }
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment, new FolderFragment(), "FOLDER_FRAGMENT");
                fragmentTransaction.commit();
                return;
            case R.id.navigation_imgtopdf:
                if (!hasStoragePermission()) {
                    showPermissionSnackbar();
                    return;
                }
                intent = new Intent(MainActivity.this, ImgToPDFActivity.class);
                break;
            case R.id.navigation_merge_pdf:
                if (!hasStoragePermission()) {
                    showPermissionSnackbar();
                    return;
                }
                intent = new Intent(MainActivity.this, MergePDFActivity.class);
                break;
            case R.id.navigation_pdftoimage:
                if (!hasStoragePermission()) {
                    showPermissionSnackbar();
                    return;
                }
                intent = new Intent(MainActivity.this, PDFtoImgActivity.class);
                break;
            case R.id.navigation_recent_file:
                if (!hasStoragePermission()) {
                    showPermissionSnackbar();
                    return;
                }
                // Same list screen as all files, with the key "recentfiles".
                FileCategory recent_files = new FileCategory(getString(R.string.recent_file), "recentfiles", 0);

                intent = new Intent(MainActivity.this, FIleListActivity.class);
                intent.putExtra("array", recent_files);
                startActivity(intent);
                return;
            case R.id.navigation_shareapp:
                // Premium users share a different store link; both texts are then wrapped in a
                // chooser.
                if (FileListCache.isPremium) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message) + "\n http://www.samsungapps.com/appquery/appDetail.as?appId=" + getPackageName());

                } else {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message) + " https://play.google.com/store/apps/details?id=" + getPackageName());

                }
                intent = Intent.createChooser(intent, getString(R.string.share_via));
                break;
            case R.id.navigation_settings:
                intent = new Intent(MainActivity.this, SettingsActivity.class);
                break;
            case R.id.navigation_pv:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://docapps.example/app_privacy/documentmanager.html"));
                break;
            case R.id.navigation_rateapp:
                // Shown with the source "DRAWER" instead of "EXIT"; it returns without starting
                // anything.
                ExitAdHelper.show(MainActivity.this, "DRAWER", new ExitAdHelper.Callback() {
                    @Override
                    public void onResult(int result) {}
                });
                return;
            case R.id.nav_file_manager:
                if (!hasStoragePermission()) {
                    showPermissionSnackbar();
                    return;
                }
                intent = new Intent(MainActivity.this, FileManagerActivity.class);
                break;
            case R.id.navigation_feedback:

                intent = new Intent(Intent.ACTION_SENDTO);
                // The mailto scheme limits handlers to email apps. Without an email app nothing
                // is started.
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                // The recipient comes from a string resource and the subject from another; the
                // user writes the body.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.doc_feedback));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    //dont do anything
                }
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    public void showPermissionSnackbar() {
        // Anchored to the coordinator layout so the snackbar sits inside the main content.
        Snackbar.make(coordinatorLayout, getResources().getString(R.string.please_allow_permission_first), Snackbar.LENGTH_LONG)
                .setBehavior(new BaseTransientBottomBar.Behavior())
                .show();
    }

    public void showFolderFragment() {
        // Uses commit, which throws once the activity state is saved. onAccessGranted checks for
        // that before calling this.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment, new FolderFragment(), "FOLDER_FRAGMENT");
        fragmentTransaction.commit();
    }

    public final boolean hasStoragePermission() {
        // On R and later, access means all-files access. Before R, it means the write-storage
        // runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

    }

    public final void requestStoragePermission() {
        // On R and later, the first attempt opens this package's all-files page for result 100. If
        // that fails, the general all-files page is tried. The last fallback, the app details
        // page, starts without a result, so no code 100 callback follows it. Before R, the runtime
        // dialog reports to onRequestPermissionsResult with code 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                startActivityForResult(intent, 100);
            } catch (Exception e) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException ex) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }

            }

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For any request code, a RESULT_OK result has its data URI saved and persisted. takeFlags
        // keeps only the read and write bits the result granted; for example, a read-only grant
        // gives just the read flag.
        if (resultCode == RESULT_OK) {
            Uri treeUri = data.getData();
            FileUtils.saveSdCardUri(this, treeUri);

            // Persist access permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            }
        }
        // Code 100 comes from the settings request. On R and later, access is checked again. If
        // granted, content is shown and the banner, document load and consent are started; if not,
        // the prompt is shown. Below R, this branch treats the result as granted without checking.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // perform action when allow permission success
                    showFolderFragment();
                    contentLayout.setVisibility(View.VISIBLE);
                    permissionPrompt.setVisibility(View.GONE);

                    initBannerAd();
                    onAccessGranted();
                    requestConsent();
                    storagePermissionGranted = true;

                } else {
                    contentLayout.setVisibility(View.GONE);
                    permissionPrompt.setVisibility(View.VISIBLE);
                }
            } else {
                // below Android 11 the folder fragment is shown directly
                showFolderFragment();
                storagePermissionGranted = true;
                contentLayout.setVisibility(View.VISIBLE);
                permissionPrompt.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if permission was granted
        if (grantResults.length > 0 && requestCode == 101) {
            // If permission granted
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // perform action
                //show folder fragment
                storagePermissionGranted = true;
                // Same replacement as showFolderFragment, followed by the same banner, consent and
                // load steps as the settings path.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment, new FolderFragment(), "FOLDER_FRAGMENT");
                fragmentTransaction.commit();
                contentLayout.setVisibility(View.VISIBLE);
                permissionPrompt.setVisibility(View.GONE);

                initBannerAd();
                requestConsent();
                onAccessGranted();
            }
            // If permission not granted
            else {
                // On denial, the dialog can only be closed with a button. Allow asks again, and
                // Cancel finishes this activity.
                storagePermissionGranted = false;
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.permision_denied_title));
                builder.setMessage(getString(R.string.permision_denied_desc))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.allow), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                //open dialog and take permission again.

                                requestStorageAccess(MainActivity.this);

                            }
                        })
                        .setNegativeButton(getString(R.string.sys_button_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                finish();
                            }

                        });

                builder.create().show();
            }
        }
    }

}
