/*
 * Receives a file handed to the app through an intent and works out its local path, name and
 * extension on a background task. It then sends the file to a viewer screen chosen by extension or
 * MIME type, waiting for an ad first when one may still arrive. onCreate applies the saved
 * language, clears the external cache directory, starts loading an interstitial if that ad type
 * has none yet, and starts LoadFileTask. The task's onPostExecute does one of three things: it
 * falls back to the main screen, opens the file at once, or starts a countdown that opens it when
 * shouldSkipAds turns true or the wait runs out. Each launch helper starts its viewer and finishes
 * this activity.
 */
package com.prilaria.manager.filedocumentmanager;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prilaria.manager.filedocumentmanager.support.AppOpenManager;
import com.prilaria.manager.filedocumentmanager.support.YouApplication;

import java.io.File;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityIntermediateBinding;
import unnamed.AdManager;
import unnamed.ContentUriResolver;
import unnamed.FileListCache;
import unnamed.FilePathUtils;
import unnamed.FileUtils;
import unnamed.LanguageHelper;

public class IntermediateActivity extends AppCompatActivity {
    public ActivityIntermediateBinding binding;

    /**
     * Wall-clock time set in onCreate. onPostExecute subtracts it from the current time to learn
     * how long the load took.
     */
    public long startTime;
    /**
     * Minimum wait in milliseconds before a file is opened while an ad might still arrive.
     * onCreate replaces it, and onPostExecute replaces it again.
     */
    public long minSplashTime = 3000;
    /**
     * Kept so that onBackPressed and onDestroy can cancel the load.
     */
    public AsyncTask<Void, Void, Boolean> loadTask;
    /**
     * Created only when a wait is needed. onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Taken from the application object when that object is a YouApplication, and null otherwise.
     * When it is null, the launch helpers start the viewer without an ad.
     */
    public AppOpenManager appOpenManager;

    // True when there is no ad to wait for before opening the file.
    public final boolean shouldSkipAds() {
        // Any one condition is enough: no network, an active trial, ad type "non", an interstitial
        // already loaded, or an app-open ad that the manager reports ready. For example, with a
        // network, ad type "interstitial" and interstitialAd still null, the result is false, so
        // the countdown keeps waiting.
        return !FileUtils.isNetworkConnected(this)
                || FileListCache.isTrialActive
                || FileListCache.adType.equals("non")
                || (FileListCache.adType.equals("interstitial") && AdManager.interstitialAd != null)
                || (appOpenManager != null && FileListCache.adType.equals("app_open") && appOpenManager.isAdAvailable());
    }

    /**
     * Static wrapper that the task and the countdown call with the outer activity.
     */
    public static boolean shouldSkipAdsFor(IntermediateActivity activity) {
        return activity.shouldSkipAds();
    }

    /**
     * On API 23 and above, adds the light-status-bar flag to the view's current flags, keeping any
     * already set, and paints the status bar white. Below API 23 it does nothing.
     */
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
        if(FileListCache.immersiveMode){
            // In immersive mode the navigation bar is hidden and comes back only temporarily on a
            // swipe.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Applies the saved language to the resources before the layout is inflated, so the
        // layout's strings come out in that language.
        String languageCode = LanguageHelper.getLanguageCode(this);
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // setLocale exists from API 17. Older versions assign the public locale field instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
        binding = ActivityIntermediateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // Taken before the load starts, so the elapsed time measured later includes the file
        // resolution.
        startTime = System.currentTimeMillis();
        // Nothing reads this value before onPostExecute replaces it with
        // LanguageHelper.getSplashDelay.
        minSplashTime = FileListCache.adTimeoutMillis;
        this.setupToolbar();
        FileListCache.launchSource = 2;
        Application app = getApplication();
        if (app instanceof YouApplication) {
            appOpenManager = ((YouApplication) app).appOpenManager;
        }
        // Loads an interstitial only when that ad type is configured and none is held yet, so
        // shouldSkipAds can turn true while the countdown runs.
        if (AdManager.interstitialAd == null && FileListCache.adType.equals("interstitial")) {
            AdManager.loadInterstitial( this);
        }

        // dir.list() returns null when the directory cannot be read, and that NullPointerException
        // lands here. The file is still loaded afterwards.
        try {
            deleteCachedFiles();
        } catch (NullPointerException e) {
        }
        // Runs the resolution off the main thread. The returned task is kept so it can be
        // cancelled.
        loadTask = new LoadFileTask().execute();

        // Set status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Light status bar for API 26 and above
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            binding.toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar( binding.toolbar,this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Dark status bar for API 21 to 25
            Window window = getWindow();
            // This flag lets the window draw the status bar background, so the color set next
            // takes effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Resolves the intent's data URI to a path, name and extension in the background and passes
     * them to openFile on the main thread. doInBackground writes its fields, and onPostExecute and
     * the countdown read them.
     */
    public class LoadFileTask extends AsyncTask<Void, Void, Boolean> {

        public String filePath = "";
        public String fileExtension = "";
        public String fileName = "";
        public String mimeType;
        public String authority;

        @Override
        public void onPreExecute() {
        }

        @Override
        public Boolean doInBackground(final Void... params) {
            // With no data URI there is nothing to open, and returning false sends the user to the
            // main screen.
            Uri data = getIntent().getData();
            if (data == null) {
                return false;
            }
            mimeType = IntermediateActivity.this.getIntent().getType();
            authority = data.getAuthority();
            // A null type or authority becomes an empty string, so the equals and contains checks
            // below cannot throw.
            if (mimeType == null) {
                mimeType = "";
            }
            if (authority == null) {
                authority = "";
            }
            try {
                // Presentation types and the one other listed type are resolved through
                // ContentUriResolver. Every other type goes through FilePathUtils.getFileFromUri.
                if (mimeType.equals("application/vnd.ms-powerpoint")
                        || mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                        || mimeType.equals("application/haansofthwp")
                        || mimeType.equals("application/vnd.ms-powerpoint.presentation.macroenabled.12")
                        || mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.template")
                        || mimeType.equals("application/vnd.ms-powerpoint.template.macroenabled.12")) {
                    filePath = ContentUriResolver.resolvePath(IntermediateActivity.this, data);
                    fileName = FilePathUtils.getFileName(filePath);
                    fileExtension = FilePathUtils.getFileExtension(filePath);
                    File file = new File(filePath);
                    // When the authority contains this provider string, the extension comes from
                    // the MIME type instead of the path. For example, type
                    // application/vnd.ms-powerpoint gives ".ppt", while the pptx type keeps the
                    // extension parsed from the path.
                    if (authority.contains("com.whatsapp.provider.media")) {
                        if (mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                        } else if (mimeType.equals("application/vnd.ms-powerpoint")) {
                            fileExtension = ".ppt";
                        }
                        file.renameTo(new File(filePath));
                    }
                } else {
                    // The same File supplies both the name and the full path. If the call returned
                    // null, the NullPointerException would be caught below and the task would
                    // return false.
                    File file = FilePathUtils.getFileFromUri(IntermediateActivity.this, data);
                    fileName = FilePathUtils.getFileName(file.getPath());
                    filePath = file.toString();
                    fileExtension = FilePathUtils.getFileExtension(filePath);
                    File f = new File(filePath);
                    if (authority.contains("com.whatsapp.provider.media")) {
                        // For the same provider, spreadsheet MIME types set an extension that
                        // matches the type.
                        if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                            fileExtension = ".xlsx";
                        } else if (mimeType.equals("application/vnd.ms-excel")) {
                            fileExtension = ".xls";
                        } else if (mimeType.equals("application/vnd.ms-excel")) {
                            fileExtension = ".xlt";
                        } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.template")) {
                            fileExtension = ".xltx";
                        } else if (mimeType.equals("application/vnd.ms-excel.template.macroenabled.12")) {
                            fileExtension = ".xltm";
                        } else if (mimeType.equals("application/vnd.ms-excel.sheet.macroenabled.12")) {
                            fileExtension = ".xlsm";
                        }
                        f.renameTo(new File(filePath));
                    }
                }
            } catch (RuntimeException re) {
                return false;
            } catch (Exception e) {
                return false;
            } catch (Throwable t) {
                t.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(final Boolean success) {
            super.onPostExecute(success);
            // A failed resolution opens the main screen instead of a viewer.
            if (!success) {
                goToMain();
                return;
            }

            // Milliseconds elapsed since onCreate.
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            long differenceInMillis = date.getTime() - new Date(startTime).getTime();

            // The wait length comes from LanguageHelper here, replacing the value set in onCreate.
            minSplashTime = LanguageHelper.getSplashDelay(IntermediateActivity.this);
            // Waits only when the load finished before the delay ran out and an ad may still come.
            // For example, with a 3000 ms delay and an 800 ms load, the timer runs 2200 ms and
            // ticks every second.
            if (differenceInMillis < minSplashTime  && !shouldSkipAdsFor(IntermediateActivity.this)) {
                countDownTimer = new CountDownTimer(minSplashTime - differenceInMillis, 1000) {
                    @Override
                    public void onTick(final long millisUntilFinished) {
                        // Each tick checks again, so the file opens as soon as the ad is ready or
                        // no longer needed. Calling cancel keeps onFinish from opening it a second
                        // time.
                        if (shouldSkipAdsFor(IntermediateActivity.this)) {
                            cancel();
                            openFile(filePath, fileExtension, fileName, mimeType, authority);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the wait runs out, the file opens without an ad.
                        IntermediateActivity.this.loadTask.cancel(true);
                        openFile(filePath, fileExtension, fileName, mimeType, authority);
                    }
                }.start();
            } else {
                // No wait is needed: either the load already took the full delay or there is no ad
                // to wait for.
                openFile(filePath, fileExtension, fileName, mimeType, authority);
            }
        }
    }

    /**
     * Deletes every direct entry of the external cache directory. File.delete removes only files
     * and empty directories, so non-empty subdirectories remain. If dir.list() returns null, the
     * loop throws and onCreate catches it.
     */
    public void deleteCachedFiles() {
        File dir = new File(FileListCache.getExternalCacheDirString(this));
        if (dir.isDirectory()) {
            String[] cacheFiles = dir.list();
            for (int i = 0; i < cacheFiles.length; i++) {
                new File(dir, cacheFiles[i]).delete();
            }
        }
    }

    /**
     * This passes the file name as "filename", plus "filepath", "authority" and "filetype". With
     * the app_open ad type and a manager present, the viewer starts only after the ad callback
     * finishes. Every branch finishes this activity so Back does not return here.
     */
    public final void launchViewer(final String fileName, final String filePath, final String authority, final String mimeType, final Class<?> viewerClass) {

        // With the app_open ad type but no manager, the viewer starts at once, the same as in the
        // final branch.
        if (FileListCache.adType.equals("app_open")) {
            if (appOpenManager == null) {
                final Intent intent = new Intent(this, viewerClass);
                intent.putExtra("filename", fileName);
                intent.putExtra("filepath", filePath);
                intent.putExtra("authority", authority);
                intent.putExtra("filetype", mimeType);
                intent.setAction("");
                startActivity(intent);
                finish();

            } else {
                // The viewer waits for onFinished, and the intent is built from the final
                // parameters that the callback captures.
                appOpenManager.showAdIfAvailable(new AppOpenManager.AdFinishedCallback() {

                    @Override
                    public void onFinished() {
                        final Intent intent = new Intent(IntermediateActivity.this, viewerClass);
                        intent.putExtra("filename", fileName);
                        intent.putExtra("filepath", filePath);
                        intent.putExtra("authority", authority);
                        intent.putExtra("filetype", mimeType);
                        intent.setAction("");
                        startActivity(intent);
                        finish();
                    }
                });
            }

        } else {
            final Intent intent = new Intent(this, viewerClass);
            intent.putExtra("filename", fileName);
            intent.putExtra("filepath", filePath);
            intent.putExtra("authority", authority);
            intent.putExtra("filetype", mimeType);
            intent.setAction("");
            startActivity(intent);
            finish();
        }

    }

    /**
     * Same ad flow as launchViewer, but the name and path travel under EXTRA_FILENAME and
     * EXTRA_PATH, the keys given to ZipRarViewActivity.
     */
    public final void launchViewerWithFileExtras(final String fileName, final String filePath, final String authority, final String mimeType, final Class<?> viewerClass) {
        if (FileListCache.adType.equals("app_open")) {
            if (appOpenManager == null) {
                final Intent intent = new Intent(this, viewerClass);
                intent.putExtra("EXTRA_FILENAME", fileName);
                intent.putExtra("EXTRA_PATH", filePath);
                intent.putExtra("authority", authority);
                intent.putExtra("filetype", mimeType);
                intent.setAction("");
                startActivity(intent);
                finish();

            } else {
                appOpenManager.showAdIfAvailable(new AppOpenManager.AdFinishedCallback() {

                    @Override
                    public void onFinished() {
                        final Intent intent = new Intent(IntermediateActivity.this, viewerClass);
                        intent.putExtra("EXTRA_FILENAME", fileName);
                        intent.putExtra("EXTRA_PATH", filePath);
                        intent.putExtra("authority", authority);
                        intent.putExtra("filetype", mimeType);
                        intent.setAction("");
                        startActivity(intent);
                        finish();
                    }
                });
            }

        } else {
            final Intent intent = new Intent(this, viewerClass);

            intent.putExtra("EXTRA_FILENAME", fileName);
            intent.putExtra("EXTRA_PATH", filePath);
            intent.putExtra("authority", authority);
            intent.putExtra("filetype", mimeType);
            intent.setAction("");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same ad handling for images, but only the path is passed, under IMAGEPATH. Name, authority
     * and type are not sent.
     */
    public final void launchImageViewer(final String filePath, final Class<?> viewerClass) {
        if (FileListCache.adType.equals("app_open")) {
            if (appOpenManager == null) {
                final Intent intent = new Intent(this, viewerClass);
                intent.putExtra("IMAGEPATH", filePath);
                startActivity(intent);
                finish();

            } else {
                appOpenManager.showAdIfAvailable(new AppOpenManager.AdFinishedCallback() {

                    @Override
                    public void onFinished() {
                        final Intent intent = new Intent(IntermediateActivity.this, viewerClass);
                        intent.putExtra("IMAGEPATH", filePath);
                        startActivity(intent);
                        finish();
                    }
                });
            }

        } else {
            final Intent intent = new Intent(this, viewerClass);
            intent.putExtra("IMAGEPATH", filePath);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Picks a viewer by testing extension suffixes and MIME types in order, and the first match
     * wins. Word, rtf, xml, csv and java files go to DocViewActivity, and pdf, xps, cbz and epub
     * go to PDFViewActivity. Presentation, text and spreadsheet types also go to DocViewActivity,
     * zip and rar to ZipRarViewActivity, and jpg, jpeg and png to SingleImageViewActivity.
     * Anything else, or an empty path, shows a dialog.
     */
    public void openFile(String filePath, String fileExtension, String fileName, String fileMIME, String authority) {
        if (filePath.length() != 0) {
            // endsWith lets a full name such as report.docx match as well as a bare extension.
            if (fileExtension.endsWith(".doc") || fileExtension.endsWith(".docx") || fileMIME.equals("application/vnd.ms-word") ||
                    fileMIME.equals("application/msword") || fileMIME.equals("application/doc") || fileMIME.equals("application/vnd.msword") || fileMIME.equals("application/word")
                    || fileMIME.equals("application/x-msw6") || fileMIME.equals("application/x-msword") || fileMIME.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                    || fileExtension.endsWith(".dot") || fileExtension.endsWith(".dotx") || fileExtension.endsWith(".dotm")
                    || fileExtension.endsWith(".csv")
                    || fileExtension.endsWith(".rtf") || fileMIME.equals("application/rtf")
                    || fileExtension.endsWith(".xml") || fileMIME.equals("application/xml") || fileMIME.equals("text/xml") || fileMIME.equals("application/atom+xml")
                    || fileExtension.endsWith(".rtf") || fileMIME.equals("application/rtf")
                    || fileMIME.equals("text/x-java") || fileExtension.endsWith(".java")
                    || fileMIME.equals("application/msword") ||
                    fileMIME.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.template") ||
                    fileMIME.equals("application/vnd.ms-word.template.macroenabled.12")) {

                launchViewer(fileName, filePath, authority, fileMIME, DocViewActivity.class);

            } else if (fileExtension.endsWith(".pdf") || fileMIME.equals("application/xps") || fileMIME.equals("application/pdf") || fileMIME.equals("application/x-cbz") || fileMIME.equals("application/epub+zip")) {
                launchViewer(fileName, filePath, authority, fileMIME, PDFViewActivity.class);

            } else if (fileExtension.endsWith(".ppt") || fileExtension.endsWith(".pptx") || fileExtension.endsWith(".pot") || fileExtension.endsWith(".pptm") || fileExtension.endsWith(".potx") || fileExtension.endsWith(".potm")
                    || fileMIME.equals("application/vnd.ms-powerpoint") || fileMIME.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation") || fileMIME.equals("application/haansofthwp")
                    || fileMIME.equals("application/vnd.ms-powerpoint.presentation.macroenabled.12")
                    || fileMIME.equals("application/vnd.openxmlformats-officedocument.presentationml.template")
                    || fileMIME.equals("application/vnd.ms-powerpoint.template.macroenabled.12")
                    || fileExtension.endsWith(".txt")
                    || fileMIME.equals("text/plain")
                    || fileExtension.endsWith(".rtf")
                    || fileExtension.endsWith(".xls")
                    || fileExtension.endsWith(".xlsx")
                    || fileExtension.endsWith(".xlt") || fileExtension.endsWith(".xltx") || fileExtension.endsWith(".xltm") || fileExtension.endsWith(".xlsm") || fileMIME.equals("application/vnd.ms-excel")
                    || fileMIME.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") || fileMIME.equals("application/vnd.ms-excel") || fileMIME.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.template") || fileMIME.equals("application/vnd.ms-excel.template.macroenabled.12") ||
                    fileMIME.equals("application/vnd.ms-excel.sheet.macroenabled.12")) {

                launchViewer(fileName, filePath, authority, fileMIME, DocViewActivity.class);

            } else if (fileExtension.endsWith(".zip") || fileExtension.endsWith(".rar")) {
                launchViewerWithFileExtras(fileName, filePath, authority, fileMIME, ZipRarViewActivity.class);

            } else if (fileExtension.endsWith(".jpg") || fileExtension.endsWith(".png") || fileExtension.endsWith(".jpeg")) {
                launchImageViewer(filePath, SingleImageViewActivity.class);

            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(IntermediateActivity.this);

                dialog.setTitle( getString(R.string.unabel_open_title));
                dialog.setMessage(getString(R.string.unabel_open_desc));

                // The dialog cannot be cancelled, so OK is the only way out, and its dismiss fires
                // the listener that finishes the activity.
                dialog.setCancelable(false);
                dialog.setPositiveButton( getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(final DialogInterface arg0) {
                        IntermediateActivity.this.finish();
                    }


                });
                // Shows no dialog when the activity is already finishing.
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        } else {
            // An empty path gets the same error dialog, which also finishes the activity on
            // dismiss.
            AlertDialog.Builder dialog = new AlertDialog.Builder(IntermediateActivity.this);

            dialog.setTitle(  getString(R.string.unabel_open_title));
            dialog.setMessage(getString(R.string.unabel_open_desc));

            dialog.setCancelable(false);
            dialog.setPositiveButton( getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(final DialogInterface arg0) {
                    IntermediateActivity.this.finish();
                }
            });

            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    public final void setupToolbar() {
        setSupportActionBar(binding.toolbar);

    }

    /**
     * Opens the main screen with ACTION_MAIN and closes this one. The load task calls it when it
     * fails.
     */
    public void goToMain() {
        final Intent i = new Intent(IntermediateActivity.this, MainActivity.class);
        i.setAction(Intent.ACTION_MAIN);
        startActivity(i);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity, and cancelling the task afterwards keeps its
        // onPostExecute from running.
        super.onBackPressed();
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
    }

    @Override
    public void onDestroy() {
        // A screen that is left or recreated opens no viewer from its load or its countdown.
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
