/*
 * Checks IntermediateActivity, the screen that takes VIEW intents sent by other apps. It covers
 * which viewer each MIME type reaches and with which extras, the dialog shown for an unknown type,
 * a content URI copied from another app's provider, and back pressed during the splash delay.
 * opened first checks that the manifest resolves the intent to IntermediateActivity, then starts
 * it, waits until it finishes and returns the intent it started. Attachments is a small read-only
 * ContentProvider that gives every query the same display name and serves files from storage's
 * Mail folder, so the copy path handles real bytes.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.AdManager;
import unnamed.FileListCache;

@RunWith(RobolectricTestRunner.class)
public class IntermediateActivityTest {

    /**
     * The Word MIME type, used both for the intents and as the provider's reported type.
     */
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

    @Before
    public void reset() {
        // These fields are static and may carry over between tests. launchSource starts at 0, so
        // the value 2 asserted later must have been set by the launch.
        FileListCache.launchSource = 0;
        FileListCache.adType = "interstitial";
        FileListCache.isTrialActive = false;
        AdManager.interstitialAd = null;
        TestDevice.grantedStorage();
    }

    @Test
    public void eachTypeReachesItsViewerWithItsExtras() throws Exception {
        File pdf = TestDevice.document("Download/report.pdf", new byte[]{1});
        Intent viewer = opened(Uri.fromFile(pdf), "application/pdf");
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        // A file URI gives an empty action and an empty authority, and filepath is the file's own
        // path.
        assertEquals("", viewer.getAction());
        assertEquals("report.pdf", viewer.getStringExtra("filename"));
        assertEquals(pdf.getPath(), viewer.getStringExtra("filepath"));
        assertEquals("", viewer.getStringExtra("authority"));
        assertEquals("application/pdf", viewer.getStringExtra("filetype"));
        assertEquals(2, FileListCache.launchSource);

        // A Word template known only by its MIME type.
        File template = TestDevice.document("Download/letter", new byte[]{1});
        // The file name has no extension, so only the MIME type can route it to DocViewActivity.
        viewer = opened(Uri.fromFile(template), "application/vnd.openxmlformats-officedocument.wordprocessingml.template");
        assertEquals(DocViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(template.getPath(), viewer.getStringExtra("filepath"));

        File zip = TestDevice.document("Download/photos.zip", new byte[]{1});
        viewer = opened(Uri.fromFile(zip), "application/zip");
        assertEquals(ZipRarViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("photos.zip", viewer.getStringExtra("EXTRA_FILENAME"));
        assertEquals(zip.getPath(), viewer.getStringExtra("EXTRA_PATH"));

        File png = TestDevice.document("Download/cat.png", new byte[]{1});
        viewer = opened(Uri.fromFile(png), "image/png");
        assertEquals(SingleImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(png.getPath(), viewer.getStringExtra("IMAGEPATH"));
        // Back from a viewer opened by another app leads to the main screen.
        Activity image = AppStartTest.start(viewer);
        image.onBackPressed();
        // Back from the image viewer starts MainActivity with the action INTERMEDIATE.
        Intent back = shadowOf(image).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("INTERMEDIATE", back.getAction());

        File unknown = TestDevice.document("Download/tune.mp3", new byte[]{1});
        IntermediateActivity activity = start(Uri.fromFile(unknown), "audio/mpeg");
        // The dialog for an unsupported type appears asynchronously, so the test waits for it.
        TestDevice.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.unabel_open_desc), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.waitFor(activity::isFinishing);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void contentUriIsCopiedToTheCacheAndAnUnreadableOneLeadsToTheMainScreen() throws Exception {
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        // A real, empty Word document, so that the copy can be compared byte for byte.
        new XWPFDocument().write(docx);
        File served = TestDevice.document("Mail/attachment.bin", docx.toByteArray());
        // Registers Attachments under this authority so the content URIs below resolve to it.
        Robolectric.setupContentProvider(Attachments.class, "com.example.mail.attachments");

        Intent viewer = opened(Uri.parse("content://com.example.mail.attachments/" + served.getName()), DOCX);
        assertEquals(DocViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The file name comes from the provider's display name, Report.docx, not from the URI's
        // last segment, attachment.bin.
        assertEquals("Report.docx", viewer.getStringExtra("filename"));
        assertEquals("com.example.mail.attachments", viewer.getStringExtra("authority"));
        assertEquals(DOCX, viewer.getStringExtra("filetype"));
        File copy = new File(viewer.getStringExtra("filepath"));
        // The content is copied into the external cache directory unchanged, and the viewer opens
        // that copy.
        assertEquals(TestDevice.context().getExternalCacheDir(), copy.getParentFile());
        assertArrayEquals(docx.toByteArray(), Files.readAllBytes(copy.toPath()));

        // There is no Mail/gone file, so openFile throws FileNotFoundException and the screen
        // falls back to MainActivity with ACTION_MAIN.
        Intent main = opened(Uri.parse("content://com.example.mail.attachments/gone"), DOCX);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, main.getAction());
    }

    @Test
    public void backWhileTheSplashDelayRunsOpensNoViewer() throws Exception {
        File pdf = TestDevice.document("Download/report.pdf", new byte[]{1});
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf");
        ActivityController<IntermediateActivity> controller = Robolectric.buildActivity(IntermediateActivity.class, view).setup();
        IntermediateActivity activity = controller.get();
        // Once loadTask has finished, only the splash delay stands between the screen and the
        // viewer.
        TestDevice.waitFor(() -> activity.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        controller.pause().stop().destroy();
        // After back and destroy, 5 seconds of looper time let any pending delayed start run, and
        // none occurs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Starts the app's handler for a VIEW intent as another app sends it. */
    public static IntermediateActivity start(Uri uri, String type) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
        // Targets the class directly, because opened has already checked that the manifest
        // resolves the intent to it.
        view.setClassName(TestDevice.context(), IntermediateActivity.class.getName());
        return (IntermediateActivity) AppStartTest.start(view);
    }

    /** The screen IntermediateActivity opens for the file, once it has resolved it and waited out the splash delay. */
    public static Intent opened(Uri uri, String type) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
        // With flags 0, the package manager must choose IntermediateActivity for this data and
        // type, as it would for an intent from another app.
        assertEquals(IntermediateActivity.class.getName(),
                TestDevice.context().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        IntermediateActivity activity = start(uri, type);
        // The screen finishes once it has started the next screen, so the intent is ready at that
        // point.
        TestDevice.waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A mail app's attachments: served by content Uri under a display name, with no file path. */
    public static class Attachments extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded and ready to be queried.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The URI and projection are ignored, and every query returns one row holding the
            // display name.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Report.docx"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The URI's last segment names a file in Mail, and a missing file makes
            // ParcelFileDescriptor.open throw FileNotFoundException.
            File file = new File(TestDevice.storage(), "Mail/" + uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return DOCX;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
