/*
 * Tests the PDF merge screen end to end. Three PDFs come back from the "pick" picker; one row is
 * moved up and one is previewed; the merged file's pages are then checked against the shown order.
 * Removing rows until only one is left makes the next merge refuse with a toast and write nothing.
 * The helpers build PDFs whose pages read "name n" and read the text back one page at a time.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FileListCache;

@RunWith(RobolectricTestRunner.class)
public class MergePDFActivityTest {

    @Test
    public void pickedPdfsMergeInTheShownOrderAndRemoveDropsARow() throws Exception {
        TestDevice.grantedStorage();
        File one = TestDevice.document("Docs/one.pdf", pdf("one", 1));
        File two = TestDevice.document("Docs/two.pdf", pdf("two", 2));
        File three = TestDevice.document("Docs/three.pdf", pdf("three", 3));
        // Storage is granted first, so the merge screen can open the picker and write its output.
        MergePDFActivity merge = (MergePDFActivity) AppStartTest.start(new Intent(TestDevice.context(), MergePDFActivity.class));
        // The add button must start SearchDocumentActivity with type "pick". The picker's reply,
        // result code 10 with a "file_paths" list, is fed back in the order one, two, three.
        merge.findViewById(R.id.merge_add).performClick();
        Intent picker = shadowOf(merge).getNextStartedActivity();
        assertEquals(SearchDocumentActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("pick", picker.getStringExtra("type"));
        shadowOf(merge).receiveResult(picker, 10, new Intent().putStringArrayListExtra("file_paths",
                new ArrayList<>(Arrays.asList(one.getPath(), two.getPath(), three.getPath()))));
        RecyclerView list = merge.findViewById(R.id.merge_list);

        // Moving row 2 (three) up gives the order one, three, two, so viewing row 1 must open
        // three.pdf.
        click(list, 2, R.id.up_file);
        click(list, 1, R.id.view_file);
        assertEquals(three.getPath(), shadowOf(merge).getNextStartedActivity().getStringExtra("filepath"));
        merge.findViewById(R.id.merge_button).performClick();
        // Merging runs off the main thread and ends with a toast, so the test waits for any toast
        // before reading the output directory.
        TestDevice.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        File[] merged = FileListCache.getOutputDir(merge).listFiles();
        assertEquals(1, merged.length);
        assertEquals(merge.getString(R.string.merge_saved, merged[0].getPath()), ShadowToast.getTextOfLatestToast());
        // Pages follow the shown order: one has 1 page, three has 3 and two has 2, giving 6 pages
        // in all.
        assertEquals(Arrays.asList("one 1", "three 1", "three 2", "three 3", "two 1", "two 2"), pageTexts(merged[0]));

        // Each removal drops one row: 3 becomes 2, then 1. Merging one file shows merge_select_two
        // and leaves the single earlier output file as the only one.
        click(list, 0, R.id.remove);
        assertEquals(2, list.getChildCount());
        click(list, 0, R.id.remove);
        merge.findViewById(R.id.merge_button).performClick();
        assertEquals(merge.getString(R.string.merge_select_two), ShadowToast.getTextOfLatestToast());
        assertEquals(1, FileListCache.getOutputDir(merge).listFiles().length);
    }

    /**
     * Idles before so the row's view holder is laid out and can be found, and after so the click's
     * effects have run.
     */
    public static void click(RecyclerView list, int row, int button) {
        FileListActivityTest.idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
        FileListActivityTest.idle();
    }

    /**
     * PDFBox page numbers start at 1; setting start and end to the same page extracts just that
     * page, and trim drops the line breaks around its text.
     */
    public static List<String> pageTexts(File file) throws Exception {
        List<String> texts = new ArrayList<>();
        try (PDDocument document = PDDocument.load(file)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int page = 1; page <= document.getNumberOfPages(); page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                texts.add(stripper.getText(document).trim());
            }
        }
        return texts;
    }

    /**
     * Each page carries the text "name n" in 12 pt Helvetica near the top left. For example,
     * pdf("two", 2) gives pages reading "two 1" and "two 2".
     */
    public static byte[] pdf(String name, int pages) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int page = 1; page <= pages; page++) {
                PDPage pdPage = new PDPage();
                document.addPage(pdPage);
                try (PDPageContentStream content = new PDPageContentStream(document, pdPage)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 12);
                    content.newLineAtOffset(50, 700);
                    content.showText(name + " " + page);
                    content.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
