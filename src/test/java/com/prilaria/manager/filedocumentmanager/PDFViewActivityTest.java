/*
 * Tests PDFViewActivity on a three-page test PDF. It covers title and page counter, share, print
 * and search menu items, and the error dialog for an unreadable file. It also covers the password
 * prompt loop, including a wrong entry, the correct entry and cancelling. open starts the viewer
 * the way its callers do, and loaded, enterPassword and button wait for or find the views the
 * tests then act on. Static launch state in FileListCache is reset before each test.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListCache;

@RunWith(RobolectricTestRunner.class)
public class PDFViewActivityTest {

    @Before
    public void reset() {
        FileListCache.launchSource = 1;
        FileListCache.filePassword = "";
    }

    @Test
    public void readsAPdfAndSendsItsFileAndACorruptFileShowsTheDialogThenGoesBack() throws Exception {
        // The title view shows only the file name, while the activity title adds the current and
        // total page: "1 / 3" on opening.
        PDFViewActivity activity = loaded(open(pdf("book.pdf", null), "a"));
        assertEquals("book.pdf", activity.titleView.getText().toString());
        assertEquals("book.pdf 1 / 3", activity.getTitle().toString());
        Menu menu = activity.binding.toolbar.getMenu();
        for (int item : new int[]{R.id.share_file, R.id.print_file, R.id.menu_search_news}) {
            assertTrue(menu.findItem(item).isVisible());
        }
        // Share goes through a chooser whose wrapped intent is typed application/pdf and streams
        // the file's content URI under the app provider.
        menu.performIdentifierAction(R.id.share_file, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        assertEquals(Uri.parse("content://com.prilaria.manager.filedocumentmanager.provider/external/Docs/book.pdf"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        // A null action still shares, just as action "a" does.
        PDFViewActivity noAction = loaded(open(pdf("book.pdf", null), null));
        noAction.binding.toolbar.getMenu().performIdentifierAction(R.id.share_file, 0);
        assertEquals("application/pdf", shadowOf(noAction).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        // opened from another app, as IntermediateActivity does
        FileListCache.launchSource = 2;
        // These bytes are not a PDF, so opening fails and a dialog shows unabel_open_desc. Its
        // positive button finishes the viewer and starts an intent with action "INTERMEDIATE".
        PDFViewActivity broken = open(TestDevice.document("Docs/broken.pdf", "not a pdf".getBytes()), "");
        TestDevice.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(broken.getString(R.string.unabel_open_desc), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broken.isFinishing());
        assertEquals("INTERMEDIATE", shadowOf(broken).getNextStartedActivity().getAction());
    }

    @Test
    public void asksThePasswordAgainAfterAWrongOneOpensWithTheRightOneAndForgetsItForTheNextFile() throws Exception {
        PDFViewActivity activity = open(pdf("locked.pdf", "secret"), "a");
        // The wrong password brings up a second prompt; enterPassword tells it apart from the
        // first and types the right one. The incroorect_password toast is still the latest toast,
        // and the file then loads.
        AlertDialog wrong = enterPassword(null, "wrong");
        AlertDialog right = enterPassword(wrong, "secret");
        assertEquals(activity.getString(R.string.incroorect_password), ShadowToast.getTextOfLatestToast());
        loaded(activity);
        assertEquals("locked.pdf 1 / 3", activity.getTitle().toString());
        // Printing a password-protected file is refused with the password_file_print toast.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.print_file, 0);
        assertEquals(activity.getString(R.string.password_file_print), ShadowToast.getTextOfLatestToast());

        // After an unprotected file loads, print shows no toast, so the password state is not
        // carried over from the locked file.
        PDFViewActivity next = loaded(open(pdf("book.pdf", null), "a"));
        int toasts = ShadowToast.shownToastCount();
        next.binding.toolbar.getMenu().performIdentifierAction(R.id.print_file, 0);
        assertEquals(toasts, ShadowToast.shownToastCount());

        PDFViewActivity cancelled = open(pdf("locked.pdf", "secret"), "a");
        // Passing the last prompt and no password waits for this file's own prompt without typing;
        // its negative button finishes the viewer.
        enterPassword(right, null).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void searchFindsThePagesWithTheTextAndNextAndPreviousGoRoundThem() throws Exception {
        PDFViewActivity activity = loaded(open(pdf("book.pdf", null), "a"));
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_search_news, 0);
        activity.searchView.searchEditText.setText("apple");
        View next = button(activity, R.string.pdf_search_next);
        View previous = button(activity, R.string.pdf_search_previous);
        // "apple" is on pages 1 and 3 only. From page 1, next goes to 3 and then wraps to 1;
        // previous from 1 wraps to 3 and then returns to 1.
        for (Object[] step : new Object[][]{{next, 3}, {next, 1}, {previous, 3}, {previous, 1}}) {
            ((View) step[0]).performClick();
            assertEquals("book.pdf " + step[1] + " / 3", activity.getTitle().toString());
        }
        // Back while search is open only closes the search bar; the activity keeps running.
        activity.onBackPressed();
        assertFalse(activity.searchView.isSearchOpen());
        assertFalse(activity.isFinishing());
    }

    /** Three pages: "alpha apple", "beta", "gamma apple"; with a user password when one is given. */
    public static File pdf(String name, String password) throws Exception {
        // The empty file is created first to get its path under Docs, and save below overwrites
        // it.
        File file = TestDevice.document("Docs/" + name, new byte[0]);
        try (PDDocument document = new PDDocument()) {
            for (String text : new String[]{"alpha apple", "beta", "gamma apple"}) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                    stream.beginText();
                    stream.setFont(PDType1Font.HELVETICA, 12);
                    stream.newLineAtOffset(72, 700);
                    stream.showText(text);
                    stream.endText();
                }
            }
            if (password != null) {
                // The owner password is "owner" and the user password is the one given, with
                // default permissions.
                document.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            }
            document.save(file);
        }
        return file;
    }

    /** Starts the viewer as the file lists do (action "a") or as IntermediateActivity does (action ""). */
    public static PDFViewActivity open(File file, String action) throws Exception {
        Intent intent = new Intent(TestDevice.context(), PDFViewActivity.class);
        intent.putExtra("filename", file.getName());
        intent.putExtra("filepath", file.getAbsolutePath());
        intent.setAction(action);
        return (PDFViewActivity) AppStartTest.start(intent);
    }

    public static PDFViewActivity loaded(PDFViewActivity activity) throws Exception {
        // Treats a GONE loadingText as the end of loading.
        TestDevice.waitFor(() -> activity.loadingText.getVisibility() == View.GONE);
        return activity;
    }

    /** Waits for a password prompt other than the previous one and types the password into it (none: just returns it). */
    public static AlertDialog enterPassword(Dialog previous, String password) throws Exception {
        // Comparing with previous keeps a prompt that is already handled from matching again; a
        // null previous accepts any showing dialog.
        TestDevice.waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (password != null) {
            ((EditText) dialog.findViewById(R.id.passwordInput)).setText(password);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return dialog;
    }

    public static View button(PDFViewActivity activity, int description) {
        // Finds the search bar's next or previous button by its content description, taken from a
        // string resource; found.get(0) throws if nothing matches.
        ArrayList<View> found = new ArrayList<>();
        activity.searchView.findViewsWithText(found, activity.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
