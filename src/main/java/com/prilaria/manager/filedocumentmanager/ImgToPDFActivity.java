package com.prilaria.manager.filedocumentmanager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.DeflaterOutputStream;

import unnamed.ActivityImgToPdfBinding;
import unnamed.FileListCache;
import unnamed.ImageItem;
import unnamed.ImageSelectionAdapter;
import unnamed.LanguageHelper;
import unnamed.StartDragListener;

/**
 * Images to one PDF. Add picks images with the system picker (each is copied to the app's cache);
 * Reorder starts an action mode in which the tiles shake and a touched tile is dragged; Delete
 * starts action mode "delete", in which taps select tiles and its menu item removes them; Create
 * writes one page per image, in the shown order and at the image's size, into the app's output
 * folder, says where, and opens the PDF.
 */
public class ImgToPDFActivity extends AppCompatActivity implements View.OnClickListener, StartDragListener {

    public static final int PICK_IMAGES = 1;
    public ActivityImgToPdfBinding binding;
    public ArrayList<ImageItem> images = new ArrayList<>();
    public ImageSelectionAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    public ActionMode actionMode;

    /**
     * Drags start only by hand (ImageSelectionAdapter calls onStartDrag on touch in reorder mode),
     * in any direction of the grid; tiles are not swiped.
     */
    public static class ItemTouchCallback extends ItemTouchHelper.Callback {
        public interface DragListener {
            void onItemMoved(int oldPosition, int newPosition);

            void onItemSelected(ImageSelectionAdapter.ImageViewHolder imageViewHolder);

            void onItemCleared(ImageSelectionAdapter.ImageViewHolder imageViewHolder);
        }

        public DragListener listener;

        public ItemTouchCallback(DragListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start only through onStartDrag, never by a long press.
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // All four directions, because tiles move across a three-column grid. Swipe flags are
            // 0.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
            listener.onItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
            // Every move is accepted. The adapter does the reordering.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only the start of a drag is reported. On ACTION_STATE_IDLE the holder passed is
            // null.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                listener.onItemSelected((ImageSelectionAdapter.ImageViewHolder) viewHolder);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Called when the dragged tile is released, after the base class resets the view.
            listener.onItemCleared((ImageSelectionAdapter.ImageViewHolder) viewHolder);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);

        binding = ActivityImgToPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.drawer_img_to_pdf);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(this);
        adapter = new ImageSelectionAdapter(this, images, null, this);
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.imageList.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(binding.imageList);
        // The adapter sets no click listener, so taps on tiles are found here; they select only
        // in delete mode.
        final GestureDetector tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Returning true makes onTouchEvent report true only on the up event of a tap, so
                // a tile toggles once per tap, not on scrolls or drags.
                return true;
            }
        });
        binding.imageList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                View tile = recyclerView.findChildViewUnder(event.getX(), event.getY());
                // The detector is called first so it sees every event, including the down event,
                // before the other checks can cut the condition short.
                if (tapDetector.onTouchEvent(event) && tile != null && actionMode != null && adapter.mode.equals("delete")) {
                    adapter.toggleSelection(recyclerView.getChildAdapterPosition(tile));
                    actionMode.setTitle(getString(R.string.selected_count, adapter.getSelectedCount()));
                }
                // The event is never taken, so the grid still scrolls and drags as usual.
                return false;
            }
        });
        binding.addImages.setOnClickListener(this);
        binding.reorder.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        binding.create.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addImages:
                // CATEGORY_OPENABLE asks only for URIs that can be opened as streams, which
                // CopyTask needs.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_IMAGES);
                return;
            case R.id.reorder:
                startMode("reorder");
                return;
            case R.id.delete:
                startMode("delete");
                return;
            case R.id.create:
                // No PDF is written for an empty list.
                if (images.isEmpty()) {
                    Toast.makeText(this, R.string.img_no_images, Toast.LENGTH_SHORT).show();
                } else {
                    new CreateTask().execute();
                }
                return;
            default:
                // The toolbar's navigation button also reports here.
                onBackPressed();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * The adapter reads its mode while binding, so the mode is set before the action mode starts.
     */
    public void startMode(final String mode) {
        adapter.setMode(mode);
        actionMode = startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                if (mode.equals("delete")) {
                    getMenuInflater().inflate(R.menu.menu_img_delete, menu);
                    // The count starts at 0, since the mode begins with nothing selected.
                    actionMode.setTitle(getString(R.string.selected_count, 0));
                } else {
                    actionMode.setTitle(R.string.img_reorder_hint);
                }
                adapter.setActionMode(actionMode);
                adapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                // Nothing in the menu changes after creation.
                return false;
            }

            /**
             * Selected positions come in ascending order, so they are removed from the last one
             * back, before the earlier removals shift them.
             */
            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
                List<Integer> selected = adapter.getSelectedItems();
                for (int i = selected.size() - 1; i >= 0; i--) {
                    // The cast selects remove(int index). Passing the Integer would call
                    // remove(Object) and match nothing.
                    images.remove((int) selected.get(i));
                }
                actionMode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                actionMode = null;
                adapter.setActionMode(null);
                adapter.clearSelection();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request, changes nothing.
        if (requestCode != PICK_IMAGES || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Several images come as clip data, a single one may come as the data alone.
        ArrayList<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // An empty array is allowed: the task then adds nothing.
        new CopyTask().execute(uris.toArray(new Uri[0]));
    }

    /**
     * Copies the picked images into the cache, each under its own name in a folder of its own.
     */
    public class CopyTask extends AsyncTask<Uri, Void, ArrayList<ImageItem>> {
        public boolean failed;

        @Override
        public ArrayList<ImageItem> doInBackground(Uri... uris) {
            ArrayList<ImageItem> copies = new ArrayList<>();
            for (Uri uri : uris) {
                // The URI's last segment is the name used when the provider gives no display name.
                String name = uri.getLastPathSegment();
                try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                        name = cursor.getString(0);
                    }
                    // Each copy gets its own nanoTime folder, so two picks with the same name do
                    // not overwrite each other. getName() keeps only the last part of the name, so
                    // the copy stays inside that folder.
                    File file = new File(new File(getCacheDir(), "images/" + System.nanoTime()), new File(name).getName());
                    file.getParentFile().mkdirs();
                    try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, which ends the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    copies.add(new ImageItem(file.getPath()));
                } catch (Exception e) {
                    // A failed image is skipped and the rest are still added. One toast reports
                    // any failures.
                    failed = true;
                }
            }
            return copies;
        }

        @Override
        public void onPostExecute(ArrayList<ImageItem> copies) {
            // New images go after the ones already shown.
            images.addAll(copies);
            adapter.notifyDataSetChanged();
            if (failed) {
                Toast.makeText(ImgToPDFActivity.this, R.string.img_read_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the images, in the order shown when Create was tapped, to a PDF named after the time.
     */
    public class CreateTask extends AsyncTask<Void, Void, File> {
        /**
         * Copied when the task is created on the main thread, so later edits to the grid do not
         * change this PDF.
         */
        public ArrayList<ImageItem> pages = new ArrayList<>(images);
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            progressDialog = ProgressDialog.show(ImgToPDFActivity.this, null, getString(R.string.please_wait));
        }

        @Override
        public File doInBackground(Void... voids) {
            // Milliseconds are in the name so two PDFs created within one second get different
            // files. Locale.US keeps the digits ASCII.
            File file = new File(FileListCache.getOutputDir(ImgToPDFActivity.this), "IMG_PDF_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".pdf");
            try {
                writePdf(pages, file);
                return file;
            } catch (Throwable t) {
                // A failed write leaves no partial PDF behind. Throwable also covers an
                // OutOfMemoryError from a large image.
                file.delete();
                return null;
            }
        }

        @Override
        public void onPostExecute(File file) {
            progressDialog.dismiss();
            if (file == null) {
                Toast.makeText(ImgToPDFActivity.this, R.string.img_create_error, Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(ImgToPDFActivity.this, getString(R.string.img_pdf_saved, file.getPath()), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(ImgToPDFActivity.this, PDFViewActivity.class);
            intent.putExtra("filename", file.getName());
            intent.putExtra("filepath", file.getPath());
            intent.setAction("a");
            startActivity(intent);
        }
    }

    /**
     * One page per image, as large in points as the image (turned upright by its EXIF orientation)
     * is in pixels. The pixels go in as Flate-compressed RGB, transparent ones blended onto white,
     * and the page's content is written as operators: PDFBox's image factories and content stream
     * drawing need java.awt, which Android lacks.
     */
    public static void writePdf(List<ImageItem> images, File file) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (ImageItem image : images) {
                // decodeFile gives null for a file it cannot decode, and that fails the whole PDF.
                Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + image.getPath());
                }
                Matrix rotation = new Matrix();
                rotation.postRotate(new ExifInterface(image.getPath()).getRotationDegrees());
                // A 90 or 270 degree turn swaps the sides, so a 4000×3000 photo becomes 3000×4000
                // before the size is read.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                ByteArrayOutputStream pixels = new ByteArrayOutputStream();
                try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
                    // Pixels are taken one row at a time, so only width ints and width×3 bytes are
                    // buffered besides the bitmap.
                    int[] row = new int[width];
                    byte[] rgb = new byte[width * 3];
                    for (int y = 0; y < height; y++) {
                        bitmap.getPixels(row, 0, width, 0, y, width, 1);
                        for (int x = 0; x < width; x++) {
                            // The unsigned shift gives alpha as 0..255.
                            int alpha = row[x] >>> 24;
                            for (int c = 0; c < 3; c++) {
                                // c = 0, 1, 2 shifts by 16, 8, 0 to get red, green, blue. Blending
                                // onto white keeps v when opaque and gives 255 when transparent;
                                // black at alpha 128 gives (0·128 + 255·127)/255 = 127.
                                rgb[x * 3 + c] = (byte) (((row[x] >> (16 - 8 * c) & 0xFF) * alpha + 255 * (255 - alpha)) / 255);
                            }
                        }
                        // Rows go top to bottom, the order in which PDF image samples are laid
                        // out.
                        out.write(rgb);
                    }
                }
                // Freed once its pixels are copied, before the next image is decoded.
                bitmap.recycle();
                // The data is already deflated, so FlateDecode is given as its filter, with 8 bits
                // for each of the three components.
                PDImageXObject pdfImage = new PDImageXObject(document, new ByteArrayInputStream(pixels.toByteArray()), COSName.FLATE_DECODE, width, height, 8, PDDeviceRGB.INSTANCE);
                // One point per pixel: at 72 points to the inch, a 3000×4000 image gives a page
                // about 41.7×55.6 inches.
                PDPage page = new PDPage(new PDRectangle(width, height));
                page.setResources(new PDResources());
                // cm scales the image's unit square to width×height at the origin, filling the
                // page. q and Q save and restore the graphics state around it.
                String drawImage = "q " + width + " 0 0 " + height + " 0 0 cm /" + page.getResources().add(pdfImage).getName() + " Do Q";
                // The operators and the resource name are plain ASCII.
                page.setContents(new PDStream(document, new ByteArrayInputStream(drawImage.getBytes(StandardCharsets.US_ASCII))));
                document.addPage(page);
            }
            // Saved only after every page is built. An exception on any image saves nothing.
            document.save(file);
        }
    }
}
