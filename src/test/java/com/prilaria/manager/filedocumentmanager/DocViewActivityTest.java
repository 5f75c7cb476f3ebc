/*
 * Opens DocViewActivity on files written to the test device and checks the text and title it
 * shows. The files are plain text, CSV, a Word document and a spreadsheet built with Apache POI. A
 * corrupt Word file then checks the error dialog and where closing it leads.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.apache.poi.ooxml.POIXMLDocument;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

import unnamed.FileListCache;

@RunWith(RobolectricTestRunner.class)
public class DocViewActivityTest {

    @Test
    public void showsTheTextOfEachFormatAndTheDialogForACorruptOne() throws Exception {
        // launchSource is static shared state, so it is set before opening; the corrupt-file case
        // below changes it to 2.
        FileListCache.launchSource = 1;
        // The documents are built in memory and turned into bytes, so the test needs no fixture
        // files.
        XWPFDocument docx = new XWPFDocument();
        docx.createParagraph().createRun().setText("Word text");
        XSSFWorkbook xlsx = new XSSFWorkbook();
        xlsx.createSheet("Sheet").createRow(0).createCell(0).setCellValue("Excel text");

        // Text and CSV must come back exactly, line break kept; Word and spreadsheet output only
        // has to contain the run or cell text.
        assertEquals("Plain text", open(TestDevice.document("Docs/a.txt", "Plain text".getBytes()), "a").binding.docText.getText().toString());
        assertEquals("a,b\n1,2", open(TestDevice.document("Docs/b.csv", "a,b\n1,2".getBytes()), "a").binding.docText.getText().toString());
        assertTrue(open(TestDevice.document("Docs/c.docx", bytes(docx)), "a").binding.docText.getText().toString().contains("Word text"));
        DocViewActivity sheet = open(TestDevice.document("Docs/d.xlsx", bytes(xlsx)), "a");
        assertTrue(sheet.binding.docText.getText().toString().contains("Excel text"));
        assertEquals("d.xlsx", sheet.binding.titleText.getText().toString());

        // Opened from another app, closing the dialog returns to the main screen.
        FileListCache.launchSource = 2;
        // These bytes are not a Word file, so loading fails and the viewer shows its
        // unable-to-open dialog instead of text.
        DocViewActivity broken = open(TestDevice.document("Docs/e.docx", "not a document".getBytes()), "");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(broken.getString(R.string.unabel_open_desc), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button must start MainActivity with action "INTERMEDIATE" and
        // finish the viewer; idling first runs the click's posted work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(broken).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("INTERMEDIATE", next.getAction());
        assertTrue(broken.isFinishing());
    }

    /** Starts the viewer as the file list (action "a") or IntermediateActivity (action "") does. */
    public static DocViewActivity open(File file, String action) throws Exception {
        Intent intent = new Intent(TestDevice.context(), DocViewActivity.class).setAction(action)
                .putExtra("filename", file.getName()).putExtra("filepath", file.getPath());
        // Only the empty action, as from another app, carries the authority and the Word MIME
        // type.
        if (action.isEmpty()) {
            intent.putExtra("authority", "").putExtra("filetype", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        }
        DocViewActivity activity = (DocViewActivity) AppStartTest.start(intent);
        // Loading is asynchronous, so opening waits until either text appears or a dialog shows.
        TestDevice.waitFor(() -> activity.binding.docText.length() > 0 || ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    /**
     * Serializes a POI document into the bytes the test file is written from.
     */
    public static byte[] bytes(POIXMLDocument document) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        document.write(out);
        return out.toByteArray();
    }
}
