/*
 * Drives FileManagerActivity under Robolectric over a folder tree built in TestDevice storage, and
 * reads the list shown by whichever DirectoryFragment is on top of directoryStack. The first test
 * checks listing order, the breadcrumb, the empty view and how back pops folders before finishing
 * the screen. The second checks that tapping a document starts the matching viewer with its path
 * and records it in RecentFilesStore. The helpers names and tap always work on the top fragment,
 * so each tap idles the main looper to let fragment changes and started activities settle before
 * the next read.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DirectoryFragment;
import unnamed.FileEntry;
import unnamed.FileItem;
import unnamed.FileListCache;
import unnamed.RecentFilesStore;

/** The file manager as the drawer's "File manager" opens it, over a tree made in external storage. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {

    /**
     * Storage directory from setUp; files are made under it, and the breadcrumb is compared
     * against its absolute path.
     */
    public File root;

    @Before
    public void setUp() {
        // launchMode is a static field and so may carry over from an earlier test; setting it here
        // makes every test start the screen the same way.
        FileListCache.launchMode = "START";
        root = TestDevice.storage();
    }

    @Test
    public void listsFoldersFirstThenDocumentsByNameAndWalksFoldersWithBreadcrumbAndBack() throws Exception {
        TestDevice.document("B.docx", new byte[1]);
        // photo.png is made but is absent from the expected list, so the listing leaves it out.
        TestDevice.document("photo.png", new byte[1]);
        TestDevice.document("a.txt", new byte[1]);
        TestDevice.document("Docs/report.pdf", new byte[1]);
        // A folder with no document in it, made directly because TestDevice.document only creates
        // files.
        new File(root, "Empty").mkdirs();
        FileManagerActivity activity = start();
        TextView breadcrumb = activity.findViewById(R.id.breadcrumbLayout);
        // Folders come first, then documents, and a.txt sorts before B.docx, so the name order
        // ignores case.
        assertEquals(Arrays.asList("Docs", "Empty", "a.txt", "B.docx"), names(activity));
        assertEquals(root.getAbsolutePath(), breadcrumb.getText().toString());

        tap(activity, "Docs");
        assertEquals(Arrays.asList("report.pdf"), names(activity));
        assertEquals(new File(root, "Docs").getAbsolutePath(), breadcrumb.getText().toString());
        activity.onBackPressed();
        // Back pops a fragment, and the breadcrumb is only updated once the main looper has run
        // that change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(root.getAbsolutePath(), breadcrumb.getText().toString());

        tap(activity, "Empty");
        // After the tap, the top of the stack is the fragment for Empty, whose empty view replaces
        // the list.
        DirectoryFragment empty = activity.directoryStack.peek();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.listView.getVisibility());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Docs", "Empty", "a.txt", "B.docx"), names(activity));
        // The first back returns to the root, and the second back, at the root, finishes the
        // screen.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingADocumentOpensItsViewerAndAddsItToRecentFiles() throws Exception {
        File pdf = TestDevice.document("Docs/report.pdf", new byte[5]);
        File zip = TestDevice.document("Docs/pack.zip", new byte[1]);
        File doc = TestDevice.document("Docs/notes.docx", new byte[1]);
        FileManagerActivity activity = start();
        tap(activity, "Docs");

        tap(activity, "report.pdf");
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // viewer that was started.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), viewer.getStringExtra("filepath"));
        assertEquals("a", viewer.getAction());
        // Only report.pdf has been opened so far, so it is the single recent item.
        FileItem recent = new RecentFilesStore(activity).getItems().get(0);
        assertEquals(pdf.getAbsolutePath(), recent.getPath());
        assertEquals("report.pdf", recent.getName());
        // The size recorded is the file's byte count, 5, from new byte[5].
        assertEquals(5, recent.getSize());

        tap(activity, "pack.zip");
        viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZipRarViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(zip.getAbsolutePath(), viewer.getStringExtra("EXTRA_PATH"));
        tap(activity, "notes.docx");
        viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(doc.getAbsolutePath(), viewer.getStringExtra("filepath"));
        // One recent entry for each of the three documents opened.
        assertEquals(3, new RecentFilesStore(activity).getItems().size());
    }

    /** Starts the screen as MainActivity's drawer does: no extras. */
    public static FileManagerActivity start() {
        // setup() runs create, start and resume, so the root listing is already shown when the
        // activity is returned.
        return Robolectric.buildActivity(FileManagerActivity.class,
                new Intent(TestDevice.context(), FileManagerActivity.class)).setup().get();
    }

    public static List<String> names(FileManagerActivity activity) {
        ListView list = activity.directoryStack.peek().listView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((FileEntry) list.getItemAtPosition(i)).getName());
        }
        return names;
    }

    public static void tap(FileManagerActivity activity, String name) {
        ListView list = activity.directoryStack.peek().listView;
        // The name must be visible in the top list, because its index there is used as the clicked
        // position.
        int position = names(activity).indexOf(name);
        // performItemClick needs a row view, so the adapter builds a fresh one for that position,
        // and the position also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
