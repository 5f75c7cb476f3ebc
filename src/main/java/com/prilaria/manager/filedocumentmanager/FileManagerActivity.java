/*
 * Hosts the file browser. On creation it applies the saved language, styles the toolbar and system
 * bars, and finds the storage roots. With more than one root it opens a MultiStorageFragment;
 * otherwise it opens a DirectoryFragment for primary external storage. Folders opened through
 * showDirectory are added on top in the same container and pushed onto directoryStack, and
 * showDirectory and removeFragment keep that stack, the fragment transactions and the breadcrumb
 * in step. A back press goes first to the top folder, then pops folders, and finishes the activity
 * when there is nothing left to pop.
 */
package com.prilaria.manager.filedocumentmanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import unnamed.ActivityFileManagerBinding;
import unnamed.BreadcrumbController;
import unnamed.DirectoryFragment;
import unnamed.FileListCache;
import unnamed.LanguageHelper;
import unnamed.MultiStorageFragment;

public class FileManagerActivity extends AppCompatActivity {

    public ActivityFileManagerBinding binding;
    /**
     * Non-null only when more than one storage root was found; onBackPressed uses it to decide
     * whether the last folder may be popped.
     */
    public MultiStorageFragment multiStorageFragment = null;
    /**
     * The top entry is the folder on screen; it must change only together with the fragment
     * transactions in showDirectory and removeFragment, since onBackPressed reads it to decide
     * what to do.
     */
    public final Stack<DirectoryFragment> directoryStack = new Stack<>();
    public BreadcrumbController breadcrumbController;


    /**
     * On API 23 and later this sets the light-status-bar flag, which draws dark icons, on top of
     * the view's existing flags and makes the status bar white; older versions are left unchanged.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * The folder is pushed first, so the stack already holds it when the breadcrumb is updated.
     * add, not replace, keeps earlier folders alive underneath. With addToStack false, as for the
     * first folder opened in onCreate, there is no animation and no back-stack entry.
     */
    public void showDirectory(DirectoryFragment fragment, boolean addToStack) {
        directoryStack.push(fragment);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (addToStack) {
            ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,
                    R.anim.enter_from_right, R.anim.exit_to_right);
        }
        ft.add(R.id.fragmentContainer, fragment);
        if (addToStack) ft.addToBackStack(null);
        // commitAllowingStateLoss still commits after the activity state has been saved, where
        // commit() would throw.
        ft.commitAllowingStateLoss();

        breadcrumbController.setTextFromItem(fragment);
    }

    /**
     * Pops the top stack entry without looking at the argument, so callers pass the current top,
     * as onBackPressed does. The folder now on top reloads its list and takes over the breadcrumb.
     * If the stack becomes empty, the caller sets the breadcrumb.
     */
    public final void removeFragment(DirectoryFragment fragment) {
        directoryStack.pop();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_right);
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
        if (!directoryStack.isEmpty()) {
            DirectoryFragment newTop = directoryStack.peek();
            newTop.updateList();
            breadcrumbController.setTextFromItem(newTop);
        }
    }

    /**
     * Each storage root comes from stripping the app-specific suffix off the app's external files
     * directories, so /storage/emulated/0/Android/data/<pkg>/files becomes /storage/emulated/0.
     * Null entries, paths without the suffix, roots failing isValidStorage and any exception are
     * skipped, so the result may be empty.
     */
    public final String[] getStoragePaths() {
        List<String> availableSd = new ArrayList<>();

        try {
            File[] storages = ContextCompat.getExternalFilesDirs(this, null);
            String starts = String.format("/Android/data/%s/files", getPackageName());
            for (File storage : storages) {
                try {
                    if (storage == null) continue;
                    String path = storage.getAbsolutePath();

                    if (path.contains(starts)) {
                        String rootPath = path.replace(starts, "");
                        if (isValidStorage(rootPath)) availableSd.add(rootPath);
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }

        String[] values = new String[availableSd.size()];
        availableSd.toArray(values);

        return values;
    }

    /**
     * A path is valid when StatFs can be built for it and can report a block count; an exception
     * from either step gives false.
     */
    public final boolean isValidStorage(String path) {
        try {
            StatFs stat = new StatFs(path);
            stat.getBlockCount();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * When the top folder's onBackPressed returns false, handling stops there. With several
     * storages every folder can be popped, and emptying the stack shows the app name over the
     * storage chooser. With one storage the last folder is never popped. Example: one storage and
     * stack size 1 leads to finish(); two storages and stack size 1 pop the folder, and the next
     * press finishes.
     */
    @Override
    public void onBackPressed() {
        if (directoryStack.size() > 0) {
            DirectoryFragment topFm = directoryStack.peek();
            if (!topFm.onBackPressed()) return;
            if (multiStorageFragment != null) {
                removeFragment(topFm);
                if (directoryStack.isEmpty()) {
                    breadcrumbController.setText(getString(R.string.main_app_name));
                }
                return;
            }
            if (directoryStack.size() > 1) {
                removeFragment(topFm);
                return;
            }
        }
        finish();
    }

    /**
     * No super call, so nothing, including fragment state, is written to outState.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar; sticky immersive mode lets a swipe bring it back only for a
        // moment.
        if (FileListCache.immersiveMode) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
        // The locale is applied to the resources before the layout is inflated, so the inflated
        // views and later getString calls use the chosen language.
        String languageToLoad = LanguageHelper.getLanguageCode(this);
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
        binding = ActivityFileManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        androidx.appcompat.widget.Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created before the first showDirectory call below, which writes to it.
        breadcrumbController = new BreadcrumbController(binding.breadcrumbLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // More than one root shows the storage chooser as a back-stack entry. Zero or one root
        // opens primary external storage directly, with no back-stack entry.
        String[] paths = getStoragePaths();
        if (paths.length > 1) {
            multiStorageFragment = MultiStorageFragment.newInstance(paths);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragmentContainer, multiStorageFragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            breadcrumbController.setText(getString(R.string.main_app_name));
        } else {
            DirectoryFragment newFragment = DirectoryFragment.newInstance(
                    Environment.getExternalStorageDirectory().getAbsolutePath());
            showDirectory(newFragment, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
