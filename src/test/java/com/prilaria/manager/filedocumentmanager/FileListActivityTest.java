/*
 * Exercises FIleListActivity on a fake device: documents are written to storage, the splash's
 * DocumentSearchTask scan fills FileListCache.allFiles, and screens are opened for different
 * categories. The first test checks listing by category, type tab, folder and recents. The second
 * drives the row options (details, delete, rename, share) and the multi-selection delete, then
 * shares a file on a removable card. The helpers tap rows and dialog buttons and advance the main
 * looper so results show.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.DocumentSearchTask;
import unnamed.FileCategory;
import unnamed.FileItem;
import unnamed.FileListCache;
import unnamed.SearchCallback;

@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {

    @Before
    public void reset() {
        // launchMode is static, so each test starts from "START" regardless of what ran before.
        FileListCache.launchMode = "START";
    }

    @Test
    public void listsAllDocumentsByTypeTheOpenedOnesAndAFolder() throws Exception {
        TestDevice.grantedStorage();
        File pdf = TestDevice.document("Docs/report.pdf", new byte[]{1});
        TestDevice.document("Docs/notes.txt", new byte[]{1});
        TestDevice.document("Other/sheet.csv", new byte[]{1});
        scan();
        // The scan must close the media query cursor it used.
        assertTrue(TestDevice.MediaIndex.lastCursor.isClosed());

        FIleListActivity recent = open(new FileCategory("Recent files", "recentfiles", 0));
        // Nothing has been opened yet, so the recent list shows its empty view.
        assertEquals(View.VISIBLE, recent.findViewById(R.id.empty_view).getVisibility());

        FIleListActivity all = open(new FileCategory("All documents", "allfiles", 0));
        assertEquals("All documents", all.getSupportActionBar().getTitle());
        assertEquals(set("report.pdf", "notes.txt", "sheet.csv"), names(all.fileList));
        // Tab 1 narrows the list to PDFs, leaving only report.pdf.
        all.typeTabs.getTabAt(1).select();
        assertEquals(set("report.pdf"), names(all.fileList));

        row(all.fileList, "report.pdf").performClick();
        Intent viewer = shadowOf(all).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.getPath(), viewer.getStringExtra("filepath"));

        // Opening report.pdf made it a recent file. The folder category, kind 2 with the folder's
        // path, lists only that folder, so Other/sheet.csv is missing.
        assertEquals(set("report.pdf"), names(open(new FileCategory("Recent files", "recentfiles", 0)).fileList));
        assertEquals(set("report.pdf", "notes.txt"), names(open(new FileCategory("Docs", pdf.getParent(), 2)).fileList));
    }

    @Test
    public void deleteRenameAndDetailsFromTheOptionsAndDeleteASelection() throws Exception {
        TestDevice.grantedStorage();
        // a.txt has 1500 bytes, so its size shows as 1,5 KB under the French locale's comma
        // decimal separator.
        File a = TestDevice.document("Docs/a.txt", new byte[1500]);
        File b = TestDevice.document("Docs/b.txt", new byte[1]);
        File c = TestDevice.document("Docs/c.txt", new byte[1]);
        File d = TestDevice.document("Docs/d.txt", new byte[1]);
        scan();
        FIleListActivity list = open(new FileCategory("All documents", "allfiles", 0));

        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            option(list, "a.txt", R.id.option_details);
            assertEquals(a.getPath(), text(R.id.path_text));
            assertEquals("1,5 KB", text(R.id.size_text));
            assertNotEquals("", text(R.id.date_text));
        } finally {
            // The default locale is restored even on failure, so later code formats as before.
            Locale.setDefault(locale);
        }

        option(list, "b.txt", R.id.option_delete);
        yes();
        // The test waits until both the file and its row are gone, as they need not disappear at
        // once.
        TestDevice.waitFor(() -> !b.exists() && row(list.fileList, "b.txt") == null);

        // Opening c.txt first puts it in the recent files, so the rename can be seen carried over
        // there.
        row(list.fileList, "c.txt").performClick();
        option(list, "c.txt", R.id.option_rename);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.file_name_input)).setText("renamed");
        yes();
        TestDevice.waitFor(() -> row(list.fileList, "renamed.txt") != null);
        // The dialog gets only the base name: the .txt extension is kept, the old file is gone and
        // its row is replaced.
        assertTrue(new File(c.getParent(), "renamed.txt").exists());
        assertFalse(c.exists());
        assertNull(row(list.fileList, "c.txt"));
        assertEquals(set("renamed.txt"), names(open(new FileCategory("Recent files", "recentfiles", 0)).fileList));

        // A long click starts selection; the action mode's first menu item deletes the selection
        // after confirmation.
        row(list.fileList, "d.txt").performLongClick();
        list.actionMode.getMenu().performIdentifierAction(list.actionMode.getMenu().getItem(0).getItemId(), 0);
        yes();
        assertFalse(d.exists());
        // After one delete and one rename, only a.txt and renamed.txt remain.
        assertEquals(set("a.txt", "renamed.txt"), names(list.fileList));

        // A document on a removable card, outside the primary storage.
        File card = new File(TestDevice.storage().getParentFile(), "sdcard1/Docs/card.pdf");
        // The card file is added to allFiles by hand, since it lies outside the scanned storage;
        // sharing it must still give a content URI inside the chooser intent.
        card.getParentFile().mkdirs();
        card.createNewFile();
        FileItem cardItem = new FileItem();
        cardItem.setName(card.getName());
        cardItem.setPath(card.getPath());
        FileListCache.allFiles.add(cardItem);
        FIleListActivity withCard = open(new FileCategory("All documents", "allfiles", 0));
        option(withCard, "card.pdf", R.id.option_share);
        Intent share = shadowOf(withCard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }

    /** The splash's document scan. */
    public static void scan() throws InterruptedException {
        // A one-element array lets the anonymous callback set a flag that the waiting lambda
        // reads.
        boolean[] done = {false};
        new DocumentSearchTask(new SearchCallback() {
            @Override
            public void onSearchStarted() {
                // Starting a scan empties allFiles, so repeated scans do not pile up entries.
                FileListCache.allFiles.clear();
            }

            @Override
            public void onSearchFinished(ArrayList<FileItem> results) {
                done[0] = true;
            }
        }, TestDevice.context(), "", false, "mainfilelist").execute();
        TestDevice.waitFor(() -> done[0]);
    }

    public static FIleListActivity open(FileCategory category) throws Exception {
        return (FIleListActivity) AppStartTest.start(new Intent(TestDevice.context(), FIleListActivity.class).putExtra("array", category));
    }

    /**
     * Taps the row's menu button, idles so the options dialog shows, then taps the option and
     * idles again for what it opens.
     */
    public static void option(FIleListActivity list, String name, int option) {
        row(list.fileList, name).findViewById(R.id.menu_button).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        idle();
    }

    /**
     * Confirms the latest dialog with its positive button.
     */
    public static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Only laid-out children are searched, matched on trimmed name text; a name not on screen
     * gives null.
     */
    public static View row(RecyclerView list, String name) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.file_name)).getText().toString().trim().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A set ignores order and duplicates, so assertions compare contents only.
     */
    public static Set<String> names(RecyclerView list) {
        idle();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.file_name)).getText().toString().trim());
        }
        return names;
    }

    public static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    /**
     * Advances the main looper by 100 ms of virtual time, running what falls due.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
