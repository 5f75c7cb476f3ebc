/*
 * Tests SearchDocumentActivity in its three modes. "search" filters the scanned documents by name
 * and opens a tapped PDF in the viewer. "singlepick" returns the tapped PDF at once. "pick"
 * collects several selected PDFs but refuses an encrypted one with a toast. Each test scans a
 * small set of files before opening the screen, and pdf builds plain or password-protected
 * one-page PDFs.
 */
package com.prilaria.manager.filedocumentmanager;

import static com.prilaria.manager.filedocumentmanager.FileListActivityTest.names;
import static com.prilaria.manager.filedocumentmanager.FileListActivityTest.row;
import static com.prilaria.manager.filedocumentmanager.FileListActivityTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashSet;

import unnamed.FileListCache;

@RunWith(RobolectricTestRunner.class)
public class SearchDocumentActivityTest {

    @Before
    public void reset() {
        FileListCache.launchMode = "START";
    }

    @Test
    public void aQueryListsTheDocumentsWhoseNamesHoldItAndATapOpensOne() throws Exception {
        TestDevice.grantedStorage();
        File report = TestDevice.document("Docs/Report.pdf", new byte[]{1});
        TestDevice.document("Docs/annual report.docx", new byte[]{1});
        TestDevice.document("Docs/notes.txt", new byte[]{1});
        // The scan runs before the screen opens so the new documents are in the file cache the
        // search reads.
        FileListActivityTest.scan();
        SearchDocumentActivity search = open("search");
        RecyclerView list = search.findViewById(R.id.file_list);

        ((EditText) search.findViewById(R.id.search_input)).setText("rEPORT");
        TestDevice.waitFor(() -> names(list).equals(set("Report.pdf", "annual report.docx")));
        row(list, "Report.pdf").performClick();
        Intent viewer = shadowOf(search).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(report.getPath(), viewer.getStringExtra("filepath"));

        ((EditText) search.findViewById(R.id.search_input)).setText("zzz");
        TestDevice.waitFor(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(set(), names(list));
    }

    @Test
    public void singlepickReturnsTheTappedPdfAndPickTheSelectedOnesButNoEncryptedOne() throws Exception {
        TestDevice.grantedStorage();
        File a = TestDevice.document("Docs/a.pdf", pdf(false));
        File b = TestDevice.document("Docs/b.pdf", pdf(false));
        TestDevice.document("Docs/locked.pdf", pdf(true));
        TestDevice.document("Docs/notes.txt", new byte[]{1});
        FileListActivityTest.scan();

        SearchDocumentActivity single = open("singlepick");
        RecyclerView singleList = single.findViewById(R.id.file_list);
        // Only PDFs are offered, locked.pdf included; notes.txt is left out.
        TestDevice.waitFor(() -> names(singleList).equals(set("a.pdf", "b.pdf", "locked.pdf")));
        // In singlepick a tap ends the screen at once with result code 10 and the path in
        // "file_path".
        row(singleList, "b.pdf").performClick();
        assertEquals(10, shadowOf(single).getResultCode());
        assertEquals(b.getPath(), shadowOf(single).getResultIntent().getStringExtra("file_path"));
        assertTrue(single.isFinishing());

        SearchDocumentActivity pick = open("pick");
        RecyclerView list = pick.findViewById(R.id.file_list);
        TestDevice.waitFor(() -> names(list).size() == 3);
        // In pick mode each tap adds a row to the selection; the waits confirm the count after
        // each tap.
        row(list, "a.pdf").performClick();
        TestDevice.waitFor(() -> pick.adapter.getSelectedCount() == 1);
        row(list, "b.pdf").performClick();
        TestDevice.waitFor(() -> pick.adapter.getSelectedCount() == 2);
        // The encrypted file is refused with password_file_error, and the count stays at 2.
        row(list, "locked.pdf").performClick();
        TestDevice.waitFor(() -> pick.getString(R.string.password_file_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, pick.adapter.getSelectedCount());
        // The first action-mode menu item confirms the selection. The paths come back in
        // "file_paths" and are compared as a set, since their order is not checked.
        pick.actionMode.getMenu().performIdentifierAction(pick.actionMode.getMenu().getItem(0).getItemId(), 0);
        assertEquals(10, shadowOf(pick).getResultCode());
        assertEquals(set(a.getPath(), b.getPath()), new HashSet<>(shadowOf(pick).getResultIntent().getStringArrayListExtra("file_paths")));
    }

    public static SearchDocumentActivity open(String type) throws Exception {
        // The "type" extra chooses the mode: "search", "singlepick" or "pick".
        return (SearchDocumentActivity) AppStartTest.start(new Intent(TestDevice.context(), SearchDocumentActivity.class).putExtra("type", type));
    }

    public static byte[] pdf(boolean encrypted) throws Exception {
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            // An encrypted copy uses owner password "owner" and user password "user" with default
            // permissions.
            if (encrypted) document.protect(new StandardProtectionPolicy("owner", "user", new AccessPermission()));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
