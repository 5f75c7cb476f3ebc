/*
 * Tests the archive screen under Robolectric with zip and RAR archives that zip and rar build in
 * memory and that are written under Download. Each case starts the activity with the archive's
 * path, its name and an action of "a" or "". It then waits through listed, which polls until the
 * fragment shows the expected level of the static pathStack and has rows. The cases cover
 * cancelling during extraction, moving through folders, opening a PDF, listing a RAR, a broken
 * archive handled by a dialog or by another app, and a video with no player.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.FileListCache;

@RunWith(RobolectricTestRunner.class)
public class ZipRarViewActivityTest {
    /**
     * The three contents are 8, 5 and 15 bytes long, which is where the listed sizes 8 B, 5 B and
     * 15 B come from.
     */
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
    static final byte[] TEXT = "notes".getBytes(StandardCharsets.UTF_8);
    static final byte[] PDF = "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8);

    @Before
    public void reset() {
        FileListCache.launchSource = 1;
    }

    @Test
    public void zipExtractsListsOpensFoldersAndFilesAndCancels() throws Exception {
        // Entries come in name, data pairs: a Docs folder with null data, two files inside it, and
        // report.pdf at the top level.
        File zip = TestDevice.document("Download/pack.zip", zip(false,
                "Docs/", null, "Docs/pic.png", PNG, "Docs/notes.txt", TEXT, "report.pdf", PDF));

        // Only create is run, so the test reaches the progress dialog and zipTask before any
        // listing; pressing the dialog's negative button is the cancel.
        ZipRarViewActivity cancelled = Robolectric.buildActivity(ZipRarViewActivity.class, intent(zip, "a")).create().get();
        AsyncTask<?, ?, ?> task = cancelled.zipTask;
        ((android.app.AlertDialog) cancelled.getProgressDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Once the task has finished, the screen is expected to be finishing and never to have
        // added the list fragment.
        TestDevice.waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(cancelled.isFinishing());
        assertNull(cancelled.getSupportFragmentManager().findFragmentById(R.id.fragment));

        ZipRarViewActivity activity = start(zip, "a").get();
        assertEquals("pack.zip", activity.binding.titleText.getText().toString());
        // At the top level the folder comes first and shows the directory text instead of a size;
        // report.pdf shows 15 B.
        assertEquals(Arrays.asList(Arrays.asList("Docs", activity.getString(R.string.directory)),
                Arrays.asList("report.pdf", activity.getString(R.string.size) + " 15 B")),
                listed(activity, 1));
        // Tapping the Docs row goes one level down, where both files are listed with their sizes.
        rows(activity, R.id.fileList).get(0).findViewById(R.id.itemLayout).performClick();
        assertEquals(Arrays.asList(Arrays.asList("notes.txt", activity.getString(R.string.size) + " 5 B"),
                Arrays.asList("pic.png", activity.getString(R.string.size) + " 8 B")), listed(activity, 2));
        // The path bar then holds two entries, the root and Docs; tapping the first one returns to
        // depth 1.
        assertEquals(2, rows(activity, R.id.pathBar).size());
        rows(activity, R.id.pathBar).get(0).findViewById(R.id.layoutItem).performClick();
        assertEquals("Docs", listed(activity, 1).get(0).get(0));
        rows(activity, R.id.fileList).get(0).findViewById(R.id.itemLayout).performClick();
        listed(activity, 2);
        // Back from inside Docs goes up one level to the root and its two rows, without finishing.
        activity.onBackPressed();
        assertEquals(2, listed(activity, 1).size());

        // Row 1 is report.pdf; opening it starts PDFViewActivity with the absolute path of the
        // extracted copy under extractPath.
        rows(activity, R.id.fileList).get(1).findViewById(R.id.itemLayout).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(new File(activity.extractPath, "report.pdf").getAbsolutePath(), pdf.getStringExtra("filepath"));
        // Starting the viewer leaves this screen open; a back press at the root level then
        // finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rarExtractsAndListsLikeZipInAnEmptiedFolder() throws Exception {
        // A file is left in the cache folder beforehand; the listing below must still show only
        // the archive's two top-level entries.
        File stale = new File(FileListCache.getCacheDirPath(TestDevice.context()), "stale.txt");
        stale.getParentFile().mkdirs();
        stale.createNewFile();
        // The RAR names use backslashes, yet the listing expects a Docs folder, and the file is
        // read back from Docs/pic.png under extractPath.
        File rar = TestDevice.document("Download/pack.rar", rar("Docs\\pic.png", PNG, "Docs\\notes.txt", TEXT, "report.pdf", PDF));

        ZipRarViewActivity activity = start(rar, "a").get();
        assertEquals(Arrays.asList(Arrays.asList("Docs", activity.getString(R.string.directory)),
                Arrays.asList("report.pdf", activity.getString(R.string.size) + " 15 B")), listed(activity, 1));
        assertArrayEquals(PNG, java.nio.file.Files.readAllBytes(new File(activity.extractPath, "Docs/pic.png").toPath()));
    }

    @Test
    public void brokenArchiveShowsTheDialogOrGoesToAnotherAppFromInside() throws Exception {
        // corrupt is true, so one bit of bad.txt's stored data is flipped and its CRC no longer
        // matches.
        File zip = TestDevice.document("Download/broken.zip", zip(true, "good.txt", TEXT, "bad.txt", TEXT));

        // An empty action is expected to bring up the can't-open dialog with no list fragment; its
        // positive button then finishes the screen.
        ZipRarViewActivity fromOutside = start(zip, "").get();
        TestDevice.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(fromOutside.getString(R.string.unabel_open_desc), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(fromOutside.getSupportFragmentManager().findFragmentById(R.id.fragment));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.waitFor(fromOutside::isFinishing);

        // With action "a" the broken archive is instead handed out as an ACTION_VIEW of type
        // application/zip, through a content URI of the app's provider with read permission
        // granted.
        ActivityController<ZipRarViewActivity> controller = start(zip, "a");
        TestDevice.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent view = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/zip", view.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals("content", view.getData().getScheme());
        assertEquals(controller.get().getPackageName() + ".provider", view.getData().getAuthority());
        assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment));
        // Pausing and resuming stands for coming back from the other app, after which the screen
        // is expected to be finishing.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aVideoWithNoPlayerSaysNoAppWasFound() throws Exception {
        File zip = TestDevice.document("Download/clips.zip", zip(false, "clip.mp4", TEXT));
        ZipRarViewActivity activity = start(zip, "a").get();
        listed(activity, 1);
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves a started intent, so the tap on the video must end in the action_not_found
        // toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        rows(activity, R.id.fileList).get(0).findViewById(R.id.itemLayout).performClick();
        assertEquals(activity.getString(R.string.action_not_found), ShadowToast.getTextOfLatestToast());
    }

    /** Starts the screen as DirectoryFragment.openDocument (action "a") or IntermediateActivity (action "") does. */
    static ActivityController<ZipRarViewActivity> start(File archive, String action) {
        return Robolectric.buildActivity(ZipRarViewActivity.class, intent(archive, action)).setup();
    }

    static Intent intent(File archive, String action) {
        Intent intent = new Intent(TestDevice.context(), ZipRarViewActivity.class);
        intent.putExtra("EXTRA_PATH", archive.getAbsolutePath());
        intent.putExtra("EXTRA_FILENAME", archive.getName());
        intent.setAction(action);
        return intent;
    }

    /** Waits until the shown folder is the depth-th level, and gives its rows' texts (name, size). */
    static List<List<String>> listed(ZipRarViewActivity activity, int depth) throws InterruptedException {
        // All three conditions must hold together: the stack is depth entries deep, the fragment's
        // PATH argument equals the stack's top entry, and the list has rows.
        TestDevice.waitFor(() -> ZipRarViewActivity.pathStack.size() == depth && shownPath(activity) != null
                && shownPath(activity).equals(ZipRarViewActivity.pathStack.get(depth - 1))
                && !rows(activity, R.id.fileList).isEmpty());
        List<List<String>> texts = new ArrayList<>();
        for (ViewGroup row : rows(activity, R.id.fileList)) {
            texts.add(AppStartTest.texts(row));
        }
        return texts;
    }

    static String shownPath(ZipRarViewActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Gives null while there is no fragment or it has no view yet, so a wait keeps polling
        // instead of failing.
        return fragment == null || fragment.getView() == null ? null : fragment.requireArguments().getString("PATH");
    }

    static List<ViewGroup> rows(ZipRarViewActivity activity, int list) {
        // Only the recycler's attached child views are read, which is every row only while all of
        // them fit on screen.
        RecyclerView recycler = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).requireView().findViewById(list);
        List<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add((ViewGroup) recycler.getChildAt(i));
        }
        return rows;
    }

    /** A zip of (name, bytes) pairs, stored; a name ending in "/" is a folder. corrupt spoils the last entry's data. */
    static byte[] zip(boolean corrupt, Object... entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int lastData = 0;
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                byte[] data = entries[i + 1] == null ? new byte[0] : (byte[]) entries[i + 1];
                ZipEntry entry = new ZipEntry((String) entries[i]);
                // A STORED entry needs its size and CRC set before putNextEntry, or
                // ZipOutputStream throws a ZipException.
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                entry.setCrc(crc(data));
                out.putNextEntry(entry);
                // After the flush the entry's local header is in bytes, so bytes.size() is the
                // offset of the entry's first data byte; the value for the last entry is the one
                // kept.
                out.flush();
                lastData = bytes.size();
                out.write(data);
            }
        }
        byte[] zip = bytes.toByteArray();
        if (corrupt) {
            // Flipping the lowest bit of that first byte, which turns bad.txt's "n" into "o",
            // breaks only the last entry's CRC check.
            zip[lastData] ^= 1;
        }
        return zip;
    }

    /** A RAR4 archive of (name, bytes) pairs, stored (method 0x30), written block by block. */
    static byte[] rar(Object... files) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The archive opens with a seven-byte marker, followed by a type 0x73 block with a
        // six-byte zeroed body.
        out.write(new byte[]{'R', 'a', 'r', '!', 0x1A, 7, 0});
        block(out, 0x73, 0, new byte[6]);
        for (int i = 0; i < files.length; i += 2) {
            byte[] name = ((String) files[i]).getBytes(StandardCharsets.US_ASCII);
            byte[] data = (byte[]) files[i + 1];
            // The body is 25 fixed bytes plus the name: two four-byte sizes, one byte, the
            // four-byte CRC, four bytes, two single bytes, a two-byte name length and four more
            // bytes (4+4+1+4+4+1+1+2+4 = 25).
            ByteBuffer header = ByteBuffer.allocate(25 + name.length).order(ByteOrder.LITTLE_ENDIAN);
            header.putInt(data.length).putInt(data.length).put((byte) 0).putInt((int) crc(data))
                    .putInt(0x58210000).put((byte) 20).put((byte) 0x30).putShort((short) name.length).putInt(0x20).put(name);
            block(out, 0x74, 0x8000, header.array());
            // The file's bytes follow its block directly; the block's size field counts only the
            // header, 7 + 25 + name length, for example 42 for report.pdf.
            out.write(data);
        }
        block(out, 0x7B, 0x4000, new byte[0]);
        return out.toByteArray();
    }

    /** A RAR4 block header: CRC16 (low half of the CRC32 of what follows), type, flags, size, then the body. */
    static void block(ByteArrayOutputStream out, int type, int flags, byte[] body) throws Exception {
        ByteBuffer header = ByteBuffer.allocate(5 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        // The size field is 7 plus the body length, covering two CRC bytes, one type byte, two
        // flag bytes and two size bytes, all little-endian.
        header.put((byte) type).putShort((short) flags).putShort((short) (7 + body.length)).put(body);
        // The check value is the low 16 bits of the CRC32 over type, flags, size and body, and it
        // is written before them.
        out.write(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) crc(header.array())).array());
        out.write(header.array());
    }

    /**
     * Returns the unsigned 32-bit CRC in a long; callers narrow it with (int) or (short).
     */
    static long crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }
}
