/*
 * Robolectric tests drive MainActivity through three flows. The first is the storage-access
 * dialog, refusal and grant. The second is a content-pick request started with an empty file
 * cache. The third checks every drawer item and toolbar button against the activity or dialog it
 * opens. Static fields in FileListCache and MainActivity are reset before each test so that values
 * one test sets do not carry into the next. The public static helpers at the end start no activity
 * themselves and only inspect or wait on the one they are given.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import unnamed.FileCategory;
import unnamed.FileListCache;
import unnamed.FolderFragment;
import unnamed.FolderFragmentTest;
import unnamed.LanguageHelper;
import unnamed.PermissionDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clears the pending path, folder flag, premium and trial flags and the saved list state. It
     * also fixes the language to "en" and marks it as already chosen, so every start begins from
     * the same state.
     */
    @Before
    public void reset() {
        FileListCache.pendingFilePath = "";
        FileListCache.openFolderFragment = false;
        FileListCache.isPremium = false;
        FileListCache.isTrialActive = false;
        MainActivity.savedListState = null;
        LanguageHelper.setLanguageCode(TestDevice.context(), "en");
        LanguageHelper.setLanguageSelected(TestDevice.context(), true);
    }

    @Test
    public void withoutAccessTheDialogAsksAndAfterTheGrantTheFolderViewShows() throws Exception {
        // Robolectric answers an unset app op with MODE_ALLOWED: a fresh install has MODE_DEFAULT.
        TestDevice.storage();
        shadowOf((AppOpsManager) TestDevice.context().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), TestDevice.context().getPackageName(),
                AppOpsManager.MODE_DEFAULT);
        // Registers TestDevice.MediaIndex under MediaStore.AUTHORITY, so the app's MediaStore
        // queries reach the test index.
        Robolectric.setupContentProvider(TestDevice.MediaIndex.class, MediaStore.AUTHORITY);
        MainActivity main = (MainActivity) AppStartTest.reachedScreen();
        // The splash's scan ran before these documents were there, as before a first grant.
        TestDevice.document("Docs/a.pdf", new byte[]{1});
        TestDevice.document("Docs/b.txt", new byte[]{1});
        TestDevice.document("Work/c.xlsx", new byte[]{1});
        ShadowActivity screen = shadowOf(main);
        // The permission dialog must be the first fragment; the cast fails the test otherwise.
        PermissionDialogFragment dialog = (PermissionDialogFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(View.GONE, main.contentLayout.getVisibility());

        // While access is missing, the "all documents" item and the menu button are ignored: no
        // activity starts, the drawer stays shut, and the please_allow_permission_first text
        // appears in the coordinator layout instead.
        main.fileViewItem.performClick();
        menuButton(main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getNextStartedActivity());
        assertFalse(drawerOpens(main));
        assertTrue(AppStartTest.texts(main.coordinatorLayout).contains(main.getString(R.string.please_allow_permission_first)));
        // The privacy link starts a viewer for the privacy page and leaves the dialog open.
        dialog.getDialog().findViewById(R.id.permission_privacy).performClick();
        assertEquals("http://docapps.example/app_privacy/pdf.html", screen.getNextStartedActivity().getDataString());

        // Allow removes the dialog and starts the system all-files-access settings screen for a
        // result with request code 100.
        dialog.getDialog().findViewById(R.id.permission_allow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        ShadowActivity.IntentForResult settings = screen.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals(100, settings.requestCode);

        // Refused: the in-page prompt, whose button asks again.
        screen.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, main.permissionPrompt.getVisibility());
        main.grantButton.performClick();
        settings = screen.getNextStartedActivityForResult();
        assertEquals(100, settings.requestCode);

        // Access is granted while the settings screen is away, yet the result still comes back as
        // RESULT_CANCELED. The prompt hiding and the content showing prove the activity re-checks
        // access itself rather than trusting the result code.
        TestDevice.grantStorageAccess();
        screen.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.permissionPrompt.getVisibility());
        assertEquals(View.VISIBLE, main.contentLayout.getVisibility());
        Fragment folders = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(folders instanceof FolderFragment && folders.isVisible());
        // Folder rows load off the main thread, hence the wait. Docs holds a.pdf and b.txt, giving
        // "2 files"; Work holds c.xlsx, giving the singular "1 file".
        TestDevice.waitFor(() -> FolderFragmentTest.rows(main).size() == 2);
        assertEquals(Map.of("Docs", "2 files", "Work", "1 file"), FolderFragmentTest.rows(main));
        // With premium and trial left off by reset, the banner ad is created once content shows.
        assertNotNull(main.bannerAd);
        // After the grant the same two actions that were blocked now work. The drawer opens, and
        // "all documents" lists all three files across both folders.
        menuButton(main).performClick();
        assertTrue(drawerOpens(main));
        main.fileViewItem.performClick();
        FIleListActivity all = (FIleListActivity) AppStartTest.start(screen.getNextStartedActivity());
        assertEquals(FileListActivityTest.set("a.pdf", "b.txt", "c.xlsx"), FileListActivityTest.names(all.fileList));
    }

    @Test
    public void aPickRequestInAFreshProcessLoadsTheFoldersAndReturnsTheTappedFile() throws Exception {
        // An empty allFiles cache makes this start behave like a fresh process in which no earlier
        // scan has filled the cache.
        FileListCache.allFiles.clear();
        TestDevice.grantedStorage();
        TestDevice.document("Docs/a.pdf", new byte[]{1});
        TestDevice.document("Work/c.xlsx", new byte[]{1});
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")).setup();
        MainActivity main = controller.get();
        TestDevice.waitFor(() -> FolderFragmentTest.rows(main).size() == 2);

        // Tapping a folder opens FIleListActivity, and tapping a file there finishes the list
        // straight away.
        FolderFragmentTest.row(main, "Docs").performClick();
        FIleListActivity list = (FIleListActivity) AppStartTest.start(shadowOf(main).getNextStartedActivity());
        FileListActivityTest.row(list.fileList, "a.pdf").performClick();
        assertTrue(list.isFinishing());
        // The result is checked only after a pause and resume, as when MainActivity comes back to
        // the front once the list has finished.
        controller.pause().resume();
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // The returned URI is built from the app's provider authority, then "external", then the
        // path relative to storage.
        assertEquals("content://com.prilaria.manager.filedocumentmanager.provider/external/Docs/a.pdf",
                shadowOf(main).getResultIntent().getDataString());
    }

    @Test
    public void eachDrawerItemAndToolbarButtonStartsWhatItNames() throws Exception {
        TestDevice.grantedStorage();
        MainActivity main = (MainActivity) AppStartTest.reachedScreen();
        ShadowActivity screen = shadowOf(main);
        menuButton(main).performClick();
        assertTrue(drawerOpens(main));

        // fileViewItem closes the drawer and opens the list with key "allfiles" and the
        // all_document title. allFilesItem opens the list with key "recentfiles" and the
        // recent_file title.
        main.fileViewItem.performClick();
        assertFalse(drawerOpens(main));
        assertList(screen.getNextStartedActivity(), "allfiles", main.getString(R.string.all_document));
        main.allFilesItem.performClick();
        assertList(screen.getNextStartedActivity(), "recentfiles", main.getString(R.string.recent_file));
        // The fragment is kept so the identity check below can show that folderViewItem puts a new
        // FolderFragment in place rather than keeping the old one.
        Fragment folders = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        main.folderViewItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof FolderFragment);
        assertTrue(folders != main.getSupportFragmentManager().findFragmentById(R.id.fragment));

        // These are parallel arrays: tapping items[i] must start the activity class in screens[i].
        View[] items = {main.imageToPdfItem, main.mergePdfItem, main.pdfToImageItem, main.fileManagerItem, main.settingsItem};
        Class<?>[] screens = {ImgToPDFActivity.class, MergePDFActivity.class, PDFtoImgActivity.class, FileManagerActivity.class, SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            assertEquals(screens[i].getName(), screen.getNextStartedActivity().getComponent().getClassName());
        }
        // Share goes through a chooser, so the message is read from the wrapped EXTRA_INTENT. Its
        // text must end with the store link for this package.
        main.shareAppItem.performClick();
        Intent share = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
        main.privacyItem.performClick();
        assertEquals("http://docapps.example/app_privacy/documentmanager.html", screen.getNextStartedActivity().getDataString());
        main.feedbackItem.performClick();
        assertEquals(main.getString(R.string.email), screen.getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Rate opens a dialog rather than an activity; its text is found by walking the dialog's
        // decor view.
        main.rateAppItem.performClick();
        assertTrue(AppStartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.rate_app_title)));

        // The search menu item starts SearchDocumentActivity with type "search".
        screen.clickMenuItem(R.id.menu_search);
        Intent search = screen.getNextStartedActivity();
        assertEquals(SearchDocumentActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("search", search.getStringExtra("type"));
        // Online, the premium button starts GetPremiumActivity. With no active network it starts
        // nothing and shows the no_internet_toast text.
        main.premiumButton.performClick();
        assertEquals(GetPremiumActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.premiumButton.performClick();
        assertNull(screen.getNextStartedActivity());
        assertEquals(main.getString(R.string.no_internet_toast), ShadowToast.getTextOfLatestToast());
        // An active trial hides the premium button once updateAdVisibility runs again.
        FileListCache.isTrialActive = true;
        main.updateAdVisibility();
        assertEquals(View.GONE, main.premiumButton.getVisibility());
    }

    /**
     * Checks that the intent targets FIleListActivity and carries a FileCategory in the "array"
     * extra with the expected key and title.
     */
    public static void assertList(Intent started, String key, String title) {
        assertEquals(FIleListActivity.class.getName(), started.getComponent().getClassName());
        FileCategory category = (FileCategory) started.getSerializableExtra("array");
        assertEquals(key, category.getKey());
        assertEquals(title, category.getTitle());
    }

    /**
     * Returns the first ImageButton among the toolbar's children, which is the button that opens
     * the drawer.
     */
    public static View menuButton(MainActivity main) {
        for (int i = 0; ; i++) {
            if (main.binding.contentMain.toolbar.getChildAt(i) instanceof ImageButton) {
                return main.binding.contentMain.toolbar.getChildAt(i);
            }
        }
    }

    /** Lets the drawer's slide end (Robolectric never draws, so it advances only through computeScroll). */
    public static boolean drawerOpens(MainActivity main) {
        // Fifty rounds of 20 ms give the looper one second in total, with computeScroll after each
        // round so the drawer's slide can finish.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.binding.drawerLayout.computeScroll();
        }
        return main.binding.drawerLayout.isDrawerOpen(GravityCompat.START);
    }
}
