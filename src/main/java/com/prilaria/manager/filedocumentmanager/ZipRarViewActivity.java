/*
 * Extracts a ZIP or RAR archive into the app's cache directory on a background task, then shows
 * the extracted files in a list fragment and keeps a stack of browsed paths for back navigation.
 * onCreate reads the archive path from the intent, points extractPath at the cache directory,
 * resets pathStack and starts ZipExtractTask or RarExtractTask according to the file suffix. Each
 * task shows a progress dialog and extracts. Its onPostExecute either pushes extractPath and shows
 * the list through refreshFileList, or hands the archive to another app or shows an error dialog.
 * The flags cancelled, destroyed and openedExternally are shared by the dialog, the tasks and the
 * lifecycle methods to stop work, skip UI updates after destruction and close the screen after an
 * external open.
 */
package com.prilaria.manager.filedocumentmanager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rarlab.unrar.Unrar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import unnamed.BannerAdView;
import unnamed.LanguageHelper;
import unnamed.AdManager;
import unnamed.FileListFragment;
import unnamed.FileListCache;
import unnamed.ActivityBinding;
import unnamed.FileUtils;

public class ZipRarViewActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance. onCreate replaces it with an empty list,
     * refreshFileList pushes onto it, and onBackPressed pops from it while it holds more than one
     * path.
     */
    public static ArrayList<String> pathStack;
    public ActivityBinding binding;
    /**
     * Extracts a RAR archive in one native call, so it reports no intermediate progress and its
     * dialog keeps the default spinner style.
     */
    public class RarExtractTask extends AsyncTask<Integer, Integer, Boolean> {
        public String password = "";
        public Boolean wrongPassword = false;

        @Override
        public void onPreExecute() {
            ZipRarViewActivity.this.setProgressDialog(new ProgressDialog(ZipRarViewActivity.this));
            ZipRarViewActivity.this.getProgressDialog().setMessage(ZipRarViewActivity.this.getString(R.string.unzip));
            ZipRarViewActivity.this.getProgressDialog().setCancelable(false);
            ZipRarViewActivity.this.getProgressDialog().setCanceledOnTouchOutside(false);
            // Every dismissal runs this listener, including the one in onPostExecute. By then the
            // task has finished, so cancel(true) changes nothing for that run, but cancelled is
            // left true.
            ZipRarViewActivity.this.getProgressDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogInterface) {
                    ZipRarViewActivity.this.cancelled = true;
                    RarExtractTask.this.cancel(true);
                }
            });
            // Clears rarTask before calling onBackPressed so that the back logic navigates instead
            // of only cancelling the task. pathStack is still empty at this point, so
            // onBackPressed takes its leave-the-screen branch.
            ZipRarViewActivity.this.getProgressDialog().setButton(DialogInterface.BUTTON_NEGATIVE, ZipRarViewActivity.this.getString(R.string.sys_button_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    ZipRarViewActivity.this.getProgressDialog().dismiss();
                    ZipRarViewActivity.this.rarTask = null;
                    ZipRarViewActivity.this.onBackPressed();
                }
            });
            getProgressDialog().show();
        }

        @Override
        public Boolean doInBackground(Integer... params) {
            FileUtils.prepareCacheDir(ZipRarViewActivity.this.getApplicationContext(), ZipRarViewActivity.this.extractPath);
            // Creates the destination folder so the extractor has somewhere to write.
            ZipRarViewActivity.this.prepareDirectories();
            try {
                // Only a result of 0 counts as success. A result of 11 is also recorded in
                // wrongPassword, and a successful run still reports false if the dialog was
                // dismissed meanwhile.
                int exitCode = Unrar.extract(ZipRarViewActivity.this.archiveFile.toString(), ZipRarViewActivity.this.extractPath, this.password);
                if (exitCode == 11) {
                    this.wrongPassword = true;
                }
                if (exitCode != 0) {
                    return false;
                }
                if (!ZipRarViewActivity.this.cancelled) {
                    return true;
                }
                return false;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return false;
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean success) {
            // destroyed is set by onDestroy and by the final back press. Skipping the body then
            // avoids touching dialogs and fragments of a screen that is gone.
            if (!ZipRarViewActivity.this.destroyed.booleanValue()) {
                // This dismiss fires the listener set in onPreExecute, which sets cancelled.
                if (ZipRarViewActivity.this.getProgressDialog().isShowing()) {
                    ZipRarViewActivity.this.getProgressDialog().setProgress(100);
                    ZipRarViewActivity.this.getProgressDialog().dismiss();
                }
                ZipRarViewActivity.this.rarTask = null;
                // File.listFiles returns null when the path is not a directory or cannot be read,
                // so the null test below is needed as well as the length test.
                File[] listFiles = new File(ZipRarViewActivity.this.extractPath).listFiles();
                // A failed extraction, a missing folder or an empty folder takes the fallback.
                if (!success.booleanValue() || listFiles == null || listFiles.length == 0) {
                    // Only when the launching intent's action was "a" is the archive offered to
                    // another app. Otherwise the error dialog appears, and dismissing it finishes
                    // this activity.
                    if (ZipRarViewActivity.this.action.equals("a")) {
                        try {
                            String file = ZipRarViewActivity.this.archiveFile.toString();
                            Intent intent = new Intent("android.intent.action.VIEW");
                            // FileProvider.getUriForFile needs a provider declared with the
                            // authority packageName + ".provider". The grant flags let the
                            // receiving app open the content URI.
                            intent.setDataAndType(FileProvider.getUriForFile(ZipRarViewActivity.this, ZipRarViewActivity.this.getApplicationContext().getPackageName() + ".provider", new File(file)), "application/x-rar-compressed");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            ZipRarViewActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException unused) {
                            ZipRarViewActivity.this.showOpenErrorDialog();
                        }
                        // Set even when no app could take the intent, so onResume finishes this
                        // activity when it next resumes.
                        ZipRarViewActivity.this.openedExternally = true;
                    } else {
                        ZipRarViewActivity.this.showOpenErrorDialog();
                    }
                    // No list will be shown on this path, so the ad area is hidden.
                    ZipRarViewActivity.this.binding.config.adContainer.setVisibility(View.GONE);
                    return;
                }
                ZipRarViewActivity.this.refreshFileList();
            }
        }

        @Override
        public void onProgressUpdate(Integer... params) {
        }
    }

    /**
     * Reads entries one by one through a ZipInputStream and reports progress as a percentage of
     * the entry count.
     */
    public class ZipExtractTask extends AsyncTask<Integer, Integer, Boolean> {

        @Override
        public void onPreExecute() {
            ZipRarViewActivity.this.setProgressDialog(new ProgressDialog(ZipRarViewActivity.this));
            ZipRarViewActivity.this.getProgressDialog().setMessage(ZipRarViewActivity.this.getString(R.string.unzip));
            ZipRarViewActivity.this.getProgressDialog().setCancelable(false);
            ZipRarViewActivity.this.getProgressDialog().setCanceledOnTouchOutside(false);
            // The horizontal bar style lets setProgress values show as a percentage.
            ZipRarViewActivity.this.getProgressDialog().setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            ZipRarViewActivity.this.getProgressDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogInterface) {
                    ZipRarViewActivity.this.cancelled = true;
                    ZipExtractTask.this.cancel(true);
                }
            });
            ZipRarViewActivity.this.getProgressDialog().setButton(DialogInterface.BUTTON_NEGATIVE, ZipRarViewActivity.this.getString(R.string.sys_button_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    ZipRarViewActivity.this.getProgressDialog().dismiss();
                    ZipRarViewActivity.this.zipTask = null;
                    ZipRarViewActivity.this.onBackPressed();
                }
            });
            ZipRarViewActivity.this.getProgressDialog().show();
        }

        @Override
        public Boolean doInBackground(Integer... params) {
            FileUtils.prepareCacheDir(ZipRarViewActivity.this.getApplicationContext(), ZipRarViewActivity.this.extractPath);
            ZipRarViewActivity.this.prepareDirectories();
            try {
                int i = 0;
                ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(ZipRarViewActivity.this.archiveFile.toString())));
                // ZipFile is opened only to count entries for the progress bar, then closed. The
                // stream above does the actual reading.
                ZipFile zipFile = new ZipFile(ZipRarViewActivity.this.archiveFile.toString());
                int size = zipFile.size();
                zipFile.close();
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    // cancelled is set by the dialog's dismiss listener and is checked before each
                    // entry is handled.
                    if (nextEntry == null || ZipRarViewActivity.this.cancelled) {
                        break;
                    }
                    String destDir = ZipRarViewActivity.this.extractPath;
                    // Reject entries that would be written outside the extraction directory
                    if (!ZipRarViewActivity.isInsideDirectory(destDir, new File(destDir, nextEntry.getName()))
                            || !ZipRarViewActivity.isInsideDirectory(destDir, new File(destDir + nextEntry.getName()))) {
                        // One escaping entry aborts the whole extraction. Entries already written
                        // stay in extractPath, and onPostExecute takes the failure branch because
                        // the result is false.
                        zipInputStream.close();
                        return false;
                    }
                    // Progress is computed with integer division on entries handled so far. For
                    // example, 2 of 4 entries gives 2*100/4 = 50, and 1 of 3 gives 33. The loop is
                    // entered only after getNextEntry returns an entry, so the archive has at
                    // least one entry here.
                    ZipRarViewActivity.this.getProgressDialog().setProgress(i * 100 / size);
                    if (!nextEntry.isDirectory()) {
                        File entryFile = new File(nextEntry.getName());
                        // This path, with an explicit separator, is used only to find and create
                        // the parent folders. The stream below opens destDir joined directly to
                        // the entry name, so the two paths match only while extractPath ends with
                        // a separator.
                        File outputFile = new File(destDir + File.separator + entryFile);
                        if (!new File(outputFile.getParent()).exists()) {
                            new File(outputFile.getParent()).mkdirs();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(destDir + nextEntry.getName());
                        // Copies the entry in 1024-byte chunks.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = zipInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                            // Checking after each chunk lets cancel(true) stop in the middle of a
                            // large file. The partly written file is closed and left on disk.
                            if (isCancelled()) {
                                break;
                            }
                        }
                        // closeEntry skips any unread bytes of the entry, so the next getNextEntry
                        // starts at the following header even after an early break.
                        zipInputStream.closeEntry();
                        fileOutputStream.close();
                    } else {
                        // Directory entries are created through createDirectory, which also joins
                        // the two parts without a separator.
                        ZipRarViewActivity.this.createDirectory(destDir, nextEntry.getName());
                    }
                    i++;
                    if (isCancelled()) {
                        break;
                    }
                }
                zipInputStream.close();
                // A loop that ends through the cancelled flag still reports failure, so a
                // cancelled run never shows a partial list.
                if (ZipRarViewActivity.this.cancelled) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
                return false;
            }
        }

        /**
         * Follows the same steps as the RAR version. Only the MIME type differs, and only read
         * permission is granted.
         */
        @Override
        public void onPostExecute(Boolean success) {
            if (!ZipRarViewActivity.this.destroyed.booleanValue()) {
                if (ZipRarViewActivity.this.getProgressDialog().isShowing()) {
                    ZipRarViewActivity.this.getProgressDialog().setProgress(100);
                    ZipRarViewActivity.this.getProgressDialog().dismiss();
                }
                ZipRarViewActivity.this.zipTask = null;
                File[] listFiles = new File(ZipRarViewActivity.this.extractPath).listFiles();
                // Same test as the RAR branch.
                if (!success.booleanValue() || listFiles == null || listFiles.length == 0) {
                    if (ZipRarViewActivity.this.action.equals("a")) {
                        try {
                            String file = ZipRarViewActivity.this.archiveFile.toString();
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(FileProvider.getUriForFile(ZipRarViewActivity.this, ZipRarViewActivity.this.getApplicationContext().getPackageName() + ".provider", new File(file)), "application/zip");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            ZipRarViewActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException unused) {
                            ZipRarViewActivity.this.showOpenErrorDialog();
                        }
                        ZipRarViewActivity.this.openedExternally = true;
                    } else {
                        ZipRarViewActivity.this.showOpenErrorDialog();
                    }
                    ZipRarViewActivity.this.binding.config.adContainer.setVisibility(View.GONE);
                    return;
                }
                ZipRarViewActivity.this.refreshFileList();
            }
        }

        @Override
        public void onProgressUpdate(Integer... params) {
        }
    }

    /**
     * Replaced by each task's onPreExecute. It is reached through getProgressDialog and
     * setProgressDialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Set in onCreate to the cache directory path. It is both the extraction target and the first
     * path the list shows.
     */
    public String extractPath = "";
    public File archiveFile;

    /**
     * Each of these is non-null while its extraction runs. onBackPressed uses them to decide
     * whether back cancels the work. They are cleared in onPostExecute and by the dialog's Cancel
     * button.
     */
    public AsyncTask<Integer, Integer, Boolean> zipTask;
    public AsyncTask<Integer, Integer, Boolean> rarTask;
    /**
     * Posts to the looper of the calling thread, which is the main thread when called from
     * onPostExecute. It pushes extractPath onto pathStack and replaces the fragment in
     * R.id.fragment with a new list opened at that path. commit() throws IllegalStateException
     * once the state has been saved, and the empty catch swallows that, leaving the screen without
     * a list.
     */
    public final void refreshFileList() {
        new Handler().post(new Runnable() {
            public void run() {
                try {
                    if (!ZipRarViewActivity.this.isFinishing() && !ZipRarViewActivity.this.isDestroyed()) {
                        FragmentTransaction beginTransaction = ZipRarViewActivity.this.getSupportFragmentManager().beginTransaction();
                        Fragment fileListFragment = new FileListFragment();
                        Bundle bundle = new Bundle();
                        ZipRarViewActivity.pathStack.add(ZipRarViewActivity.this.extractPath);
                        bundle.putString("PATH", ZipRarViewActivity.this.extractPath);
                        fileListFragment.setArguments(bundle);
                        beginTransaction.replace(R.id.fragment, fileListFragment);
                        beginTransaction.commit();
                        // The banner is loaded only after the list has been shown, so bannerAd
                        // stays null until the first successful extraction.
                        ZipRarViewActivity.this.loadBannerAd();
                    }
                } catch (Exception unused) {
                }
            }
        });
    }

    /**
     * Taken from EXTRA_FILENAME and shown as the toolbar title text.
     */
    public String fileName = "";
    /**
     * The launching intent's action. It is read only when the intent carries EXTRA_FILENAME, and
     * otherwise stays null.
     */
    public String action;
    public BannerAdView bannerAd;
    /**
     * These are boxed Booleans and are read through booleanValue().
     */
    public Boolean destroyed = false;
    public Boolean openedExternally = false;
    public Boolean cancelled = false;

    /**
     * From API 23 this ORs the light-status-bar flag into the view's existing flags and paints the
     * bar white, so the status icons are drawn dark. On older versions it does nothing.
     */
    public static void setStatusBarLight(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    public void loadBannerAd() {
        this.bannerAd = AdManager.createBannerAd(this, this.binding.config.adContainer, this.binding.config.adUnitId);
    }

    /**
     * Canonical paths resolve "..", "." and symlinks before the prefix test. For example, base
     * /c/x with target /c/x/../y becomes /c/y, which fails. The separator added to the prefix also
     * rejects a sibling such as /c/xy. getCanonicalPath can throw IOException, which in the ZIP
     * task ends as a false result.
     */
    private static boolean isInsideDirectory(String base, File target) throws IOException {
        String basePath = new File(base).getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * Joins parent and name with no separator. mkdirs creates any missing parents, and a failed
     * mkdirs is ignored.
     */
    public final void createDirectory(String parent, String name) {
        File file = new File(parent + name);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
    }

    /**
     * Uses mkdir, so each directory's parent must already exist. onCreate sets extractPath to the
     * same cache path, so the second check normally finds the folder already made by the first.
     */
    public void prepareDirectories() {
        File file = new File(FileListCache.getCacheDirPath(this));
        if (!file.exists()) {
            file.mkdir();
        }
        File file2 = new File(this.extractPath);
        if (!file2.exists()) {
            file2.mkdir();
        }
    }

    /**
     * Back is handled in this order: cancel a running extraction; step back one level in
     * pathStack; or leave the screen. A cancel only cancels and does not navigate. AsyncTask
     * delivers a cancelled task's result to onCancelled instead of onPostExecute.
     */
    @Override
    public void onBackPressed() {
        AsyncTask<Integer, Integer, Boolean> asyncTask = this.zipTask;
        if (asyncTask == null) {
            asyncTask = this.rarTask;
        }
        if (asyncTask != null) {
            asyncTask.cancel(true);
        } else if (pathStack.size() > 1) {
            new Handler().post(new Runnable() {
                public void run() {
                    try {
                        if (!ZipRarViewActivity.this.isFinishing() && !ZipRarViewActivity.this.isDestroyed()) {
                            FragmentTransaction beginTransaction = ZipRarViewActivity.this.getSupportFragmentManager().beginTransaction();
                            Fragment fileListFragment = new FileListFragment();
                            Bundle bundle = new Bundle();
                            ZipRarViewActivity.pathStack.remove((ZipRarViewActivity.pathStack.size() - 1));
                            bundle.putString("PATH", ZipRarViewActivity.pathStack.get((ZipRarViewActivity.pathStack.size() - 1)));
                            fileListFragment.setArguments(bundle);
                            beginTransaction.replace(R.id.fragment, fileListFragment);
                            beginTransaction.commitAllowingStateLoss();
                        }
                    } catch (Exception unused) {
                    }
                }
            });
        } else if (FileListCache.launchSource != 2 || !hasStoragePermission()) {
            // Set before super.onBackPressed so that a task finishing later skips its UI work.
            this.destroyed = true;
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setAction("INTERMEDIATE");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sticky immersive mode hides the navigation bar, and a swipe shows it only for a moment.
        if (FileListCache.immersiveMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        String languageCode = LanguageHelper.getLanguageCode(this);
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        // The locale is applied before the layout is inflated and before any getString call, so
        // text resolves in the chosen language.
        resources.updateConfiguration(configuration, displayMetrics);
        this.binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        Toolbar toolbar = this.binding.toolbar;
        setSupportActionBar(toolbar);
        setupSystemBars(toolbar);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor has no effect without this flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // fileName and action are read only when the extras include EXTRA_FILENAME.
        if (!(getIntent().getExtras() == null || !getIntent().getExtras().containsKey("EXTRA_FILENAME"))) {
            this.fileName = getIntent().getExtras().getString("EXTRA_FILENAME");
            this.action = getIntent().getAction();
        }
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("");
        TextView textView = this.binding.titleText;
        textView.setText(this.fileName);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ZipRarViewActivity.this.onBackPressed();
            }
        });
        // Each launch starts with an empty path stack and extracts into the cache directory.
        this.extractPath = FileListCache.getCacheDirPath(this);
        pathStack = new ArrayList<>();
        Intent intent = getIntent();
        // archiveFile is set only when both EXTRA_PATH and EXTRA_FILENAME are present. The suffix
        // check below calls archiveFile.getName(), so the intent must carry both.
        if (intent.hasExtra("EXTRA_PATH")) {
            if (intent.hasExtra("EXTRA_FILENAME")) {
                Bundle extras = getIntent().getExtras();
                if (!extras.getString("EXTRA_PATH").equals(null)) {
                    this.archiveFile = new File(getIntent().getStringExtra("EXTRA_PATH"));
                }
                if (!extras.getString("EXTRA_FILENAME").equals(null)) {
                    supportActionBar.setTitle("");
                    textView.setText(getIntent().getStringExtra("EXTRA_FILENAME"));
                }
            }
        }

        // The suffix is lowercased before it is compared, so "Backup.ZIP" gives "zip" and runs
        // ZipExtractTask. Any other suffix shows only a toast, and the screen stays open with no
        // list.
        if (FileListCache.getFileSuffix(this.archiveFile.getName()).toLowerCase().equals("zip")) {
            // The task takes no parameters, so an empty array is passed. The returned task is kept
            // so onBackPressed can cancel it.
            this.zipTask = new ZipExtractTask().execute(new Integer[0]);
        } else if (FileListCache.getFileSuffix(this.archiveFile.getName()).toLowerCase().equals("rar")) {
            this.rarTask = new RarExtractTask().execute(new Integer[0]);
        } else {
            Toast.makeText(this, getString(R.string.error_to_zip), Toast.LENGTH_SHORT).show();
        }
    }

    public ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * On API 26 and above, the toolbar's setSystemUiVisibility call replaces the flags with the
     * light-navigation flag, and setStatusBarLight then ORs in the light-status flag. Calling them
     * the other way round would lose the status flag. From API 21 to 25 the status bar is painted
     * colorPrimaryDark instead.
     */
    public final void setupSystemBars(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setStatusBarLight(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void onDestroy() {
        // onPostExecute reads this flag so it does not touch the UI after destruction.
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // bannerAd is null until refreshFileList has loaded the ad, so each ad call is guarded.
        BannerAdView bannerAdHandle = this.bannerAd;
        if (bannerAdHandle != null) {
            bannerAdHandle.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerAdView bannerAdHandle = this.bannerAd;
        if (bannerAdHandle != null) {
            bannerAdHandle.resume();
        }
        // After the archive has been handed to another app, returning to this screen closes it.
        if (this.openedExternally.booleanValue()) {
            finish();
        }
    }

    /**
     * In this file it is used only by onBackPressed, to choose between the default back behaviour
     * and starting MainActivity.
     */
    public final boolean hasStoragePermission() {
        boolean granted = true;
        // From API 30, all-files access is what counts. Below that, the write permission does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        }
        return granted;
    }

    /**
     * The dialog cannot be cancelled, so it closes only through OK, and any dismissal finishes the
     * activity. It is not shown when the activity is already finishing.
     */
    public void showOpenErrorDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.unabel_open_title));
        alertDialogBuilder.setMessage(getString(R.string.unabel_open_desc));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                ZipRarViewActivity.this.finish();
            }
        });
        if (!isFinishing()) {
            alertDialogBuilder.show();
        }
    }
}
