/*
 * Tests the PDF-to-image screen. A locked PDF is refused with a toast, and a three-page PDF
 * becomes three PNG files plus three numbered thumbnails. Each page is one solid colour, so the
 * pixel at the centre of both the thumbnail and the saved PNG must equal that page's colour. pick
 * goes through the singlepick picker, and pdf builds the coloured test pages.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import unnamed.FileListCache;

@RunWith(RobolectricTestRunner.class)
public class PDFtoImgActivityTest {

    @Test
    public void eachPageOfThePickedPdfBecomesAPngOfItsColourShownAsANumberedThumbnail() throws Exception {
        TestDevice.grantedStorage();
        File pdf = TestDevice.document("Docs/colours.pdf", pdf(Color.RED, Color.GREEN, Color.BLUE));
        File locked = TestDevice.document("Docs/locked.pdf", SearchDocumentActivityTest.pdf(true));
        PDFtoImgActivity activity = (PDFtoImgActivity) AppStartTest.start(new Intent(TestDevice.context(), PDFtoImgActivity.class));

        // The locked file comes from SearchDocumentActivityTest.pdf(true); it must give
        // password_file_error and add no pages.
        pick(activity, locked);
        TestDevice.waitFor(() -> activity.getString(R.string.password_file_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.pages.size());

        pick(activity, pdf);
        RecyclerView grid = activity.binding.pageGrid;
        // Rendering is asynchronous: first the three grid items appear, then each thumbnail
        // receives its bitmap.
        TestDevice.waitFor(() -> grid.getChildCount() == 3);
        TestDevice.waitFor(() -> IntStream.range(0, 3).allMatch(i -> thumbnail(grid, i).getDrawable() != null));
        Color[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), ((TextView) grid.getChildAt(i).findViewById(R.id.fg_thumbnails_item_page_number)).getText().toString());
            Bitmap shown = ((BitmapDrawable) thumbnail(grid, i).getDrawable()).getBitmap();
            assertEquals(colours[i].getRGB(), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
            // Pages are saved as page_1.png to page_3.png in a folder named after the PDF without
            // its extension, here "colours".
            BufferedImage image = ImageIO.read(new File(FileListCache.getOutputDir(activity), "colours/page_" + (i + 1) + ".png"));
            // Pages are 1200 by 600 pt, so each PNG must be about twice as wide as it is tall,
            // allowing 2 px for rounding.
            assertTrue(Math.abs(image.getWidth() - 2 * image.getHeight()) <= 2);
            assertEquals(colours[i].getRGB(), image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
        }
        // The folder must hold exactly the three page images and nothing else.
        assertEquals(3, new File(FileListCache.getOutputDir(activity), "colours").list().length);
    }

    public static ImageView thumbnail(RecyclerView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.fg_thumbnails_item_iv);
    }

    /** Taps "Select PDF" and hands the file back as the singlepick picker does. */
    public static void pick(PDFtoImgActivity activity, File pdf) {
        activity.binding.selectPdf.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchDocumentActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("singlepick", picker.getStringExtra("type"));
        // Feeds the picker's reply: result code 10 with the chosen path as the single "file_path"
        // string.
        shadowOf(activity).receiveResult(picker, 10, new Intent().putExtra("file_path", pdf.getPath()));
    }

    /** A PDF of 1200 x 600 pt pages (2500 x 1250 px at 150 dpi), each filled with one colour. */
    public static byte[] pdf(Color... colours) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (Color colour : colours) {
                // The rectangle covers the whole 1200 by 600 page, so every rendered pixel has the
                // page's colour.
                PDPage page = new PDPage(new PDRectangle(1200, 600));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.setNonStrokingColor(colour);
                    content.addRect(0, 0, 1200, 600);
                    content.fill();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
