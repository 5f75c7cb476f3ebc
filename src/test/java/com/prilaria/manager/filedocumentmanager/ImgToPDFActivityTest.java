/*
 * Drives ImgToPDFActivity from an empty selection through picking three images, reordering them by
 * drag, deleting one in action mode, and writing the PDF, which is then read back with PDFBox. The
 * images are PNGs generated in memory, written to external storage, and handed over as
 * FileProvider content URIs, as a picker would return them. Touches go straight to the image
 * RecyclerView, and the main looper is advanced after each one so gestures and animations move on.
 * tiles reads the number and name from the bound view holders, so it reflects what the screen
 * shows rather than the adapter's data.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.FileListCache;
import unnamed.ImageSelectionAdapter;

@RunWith(RobolectricTestRunner.class)
public class ImgToPDFActivityTest {

    @Test
    public void picksReordersDeletesAndWritesOnePagePerImageInTheShownOrder() throws Exception {
        TestDevice.grantedStorage();
        ImgToPDFActivity activity = (ImgToPDFActivity) AppStartTest.start(new Intent(TestDevice.context(), ImgToPDFActivity.class));
        activity.binding.create.performClick();
        // With nothing picked, create only shows this toast and starts nothing.
        assertEquals(activity.getString(R.string.img_no_images), ShadowToast.getTextOfLatestToast());

        activity.binding.addImages.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        // The picker must ask for images and allow several at once, since the result below carries
        // three.
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Sizes 40x20, 20x40 and 30x30 differ so that each PDF page can be matched to its image by
        // its media box.
        ClipData picked = ClipData.newUri(activity.getContentResolver(), "", png("a.png", 40, 20));
        picked.addItem(new ClipData.Item(png("b.png", 20, 40)));
        picked.addItem(new ClipData.Item(png("c.png", 30, 30)));
        Intent result = new Intent();
        result.setClipData(picked);
        // Delivers the pick as a RESULT_OK with ClipData, the form a multi-select returns.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        // Images are loaded asynchronously, and until their holders are bound tiles reports "?".
        TestDevice.waitFor(() -> tiles(activity).size() == 3);
        assertEquals("[1 a.png, 2 b.png, 3 c.png]", tiles(activity).toString());

        // Reorder: touching the first tile starts its drag, which ends past the third (a drop needs the tile past its target).
        activity.binding.reorder.performClick();
        // Reorder mode is known to be on once the first preview has a running animation.
        TestDevice.waitFor(() -> activity.binding.imageList.getChildAt(0).findViewById(R.id.img_preview).getAnimation() != null);
        View first = activity.binding.imageList.getChildAt(0);
        // The drag starts at the centre of the first tile.
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        // Twelve moves of a quarter tile width each carry the touch three widths to the right, on
        // the same row.
        for (int step = 1; step <= 12; step++) {
            touch(activity, MotionEvent.ACTION_MOVE, x + step * first.getWidth() / 4f, y);
        }
        touch(activity, MotionEvent.ACTION_UP, x + 3 * first.getWidth(), y);
        // a.png moves to the end and the other two shift up, and the numbers are redrawn to match
        // the new positions.
        TestDevice.waitFor(() -> tiles(activity).toString().equals("[1 b.png, 2 c.png, 3 a.png]"));

        // Delete, tapped while reordering: the tiles stop shaking and lose reorder's padding, a tap
        // selects the second tile, the action mode's item removes it.
        activity.binding.delete.performClick();
        idle();
        for (int i = 0; i < 3; i++) {
            View preview = activity.binding.imageList.getChildAt(i).findViewById(R.id.img_preview);
            assertNull(preview.getAnimation());
            assertEquals(0, preview.getPaddingLeft());
        }
        View second = activity.binding.imageList.getChildAt(1);
        // A down and up 10 px inside the second tile (c.png after the reorder) form a tap, which
        // selects it.
        touch(activity, MotionEvent.ACTION_DOWN, second.getLeft() + 10, second.getTop() + 10);
        touch(activity, MotionEvent.ACTION_UP, second.getLeft() + 10, second.getTop() + 10);
        assertEquals(activity.getString(R.string.selected_count, 1), activity.actionMode.getTitle().toString());
        activity.actionMode.getMenu().performIdentifierAction(R.id.img_action_delete, 0);
        idle();
        // Removing c.png leaves b.png and a.png, renumbered 1 and 2.
        assertEquals("[1 b.png, 2 a.png]", tiles(activity).toString());

        activity.binding.create.performClick();
        // The PDF is written off the main thread, so the test waits until the viewer has been
        // started.
        TestDevice.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        File pdf = new File(viewer.getStringExtra("filepath"));
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("a", viewer.getAction());
        assertEquals(pdf.getName(), viewer.getStringExtra("filename"));
        // The PDF is saved in the app's output directory, and the toast reports its path.
        assertEquals(FileListCache.getOutputDir(activity), pdf.getParentFile());
        assertEquals(activity.getString(R.string.img_pdf_saved, pdf.getPath()), ShadowToast.getTextOfLatestToast());
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(2, document.getNumberOfPages());
            // Each page takes its image's pixel size: page 0 is b.png at 20x40, and page 1 is
            // a.png at 40x20.
            assertEquals(new PDRectangle(20, 40).toString(), document.getPage(0).getMediaBox().toString());
            assertEquals(new PDRectangle(40, 20).toString(), document.getPage(1).getMediaBox().toString());
        }
    }

    /** A PNG in external storage, as the picker hands it: a content URI. */
    public static Uri png(String name, int width, int height) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A black RGB image of the given size, encoded as PNG in memory.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", bytes);
        File file = TestDevice.document("Pictures/" + name, bytes.toByteArray());
        // FileProvider only issues a URI for an authority declared in the manifest, so this string
        // must match the app's provider.
        return FileProvider.getUriForFile(TestDevice.context(), "com.prilaria.manager.filedocumentmanager.provider", file);
    }

    /** Each tile's number and name, in adapter order. */
    public static List<String> tiles(ImgToPDFActivity activity) {
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a position that is not bound, which
            // is shown as "?".
            ImageSelectionAdapter.ImageViewHolder holder = (ImageSelectionAdapter.ImageViewHolder) activity.binding.imageList.findViewHolderForAdapterPosition(i);
            tiles.add(holder == null ? "?" : holder.binding.txtNumber.getText() + " " + holder.binding.txtName.getText());
        }
        return tiles;
    }

    public static void touch(ImgToPDFActivity activity, int action, float x, float y) throws Exception {
        // The down time and event time are the same instant, and the meta state is 0.
        long now = SystemClock.uptimeMillis();
        // Dispatching to the RecyclerView lets its own touch handling see the event, as a finger
        // on the screen would.
        activity.binding.imageList.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    public static void idle() {
        // Moves the main looper clock forward 300 ms and runs every task that falls due, so
        // delayed UI work between touches takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
