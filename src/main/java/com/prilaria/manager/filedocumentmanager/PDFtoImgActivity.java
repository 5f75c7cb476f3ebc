/*
 * Turns a chosen PDF into one PNG per page and shows the pages in a three-column grid. A tap on
 * selectPdf opens SearchDocumentActivity as a single-file picker, and onActivityResult hands the
 * returned path to a ConvertTask. The task shows the loading overlay, renders in the background
 * through renderPages, and back on the main thread either shows a toast with the error or replaces
 * pages and refreshes the grid. The pages list is the state shared between the task and
 * PageAdapter, and the code changes it only in onPostExecute, on the main thread.
 */
package com.prilaria.manager.filedocumentmanager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.ActivityPdfToImgBinding;
import unnamed.DocumentReader;
import unnamed.FgThumbnailsItemBinding;
import unnamed.FileListCache;
import unnamed.LanguageHelper;
import unnamed.PasswordException;

/**
 * PDF to images: the user picks one PDF (SearchDocumentActivity "singlepick", result 10 with
 * "file_path"); each page becomes a PNG in a folder named after the PDF inside
 * FileListCache.getOutputDir, and the pages show as numbered thumbnails.
 */
public class PDFtoImgActivity extends AppCompatActivity {
    /**
     * Request code for the picker. The result code tested in onActivityResult is a separate 10,
     * which SearchDocumentActivity passes to setResult.
     */
    public static final int PICK_PDF = 10;

    public ActivityPdfToImgBinding binding;
    /**
     * Output PNGs in page order. PageAdapter reads this list by position, so it is replaced as a
     * whole and then followed by notifyDataSetChanged.
     */
    public ArrayList<File> pages = new ArrayList<>();

    /**
     * Renders the pages off the main thread. A null result means no images; errorMessage says why.
     */
    public class ConvertTask extends AsyncTask<Void, Void, ArrayList<File>> {
        public final File pdf;
        public final File folder;
        /**
         * String resource id, set in doInBackground just before it returns null; onPostExecute
         * reads it only in that case.
         */
        public int errorMessage;

        public ConvertTask(File pdf) {
            this.pdf = pdf;
            // The regex drops the last dot and everything after it, so report.v2.pdf gives the
            // folder report.v2, and a name with no dot is kept as it is.
            this.folder = new File(FileListCache.getOutputDir(PDFtoImgActivity.this), pdf.getName().replaceFirst("\\.[^.]*$", ""));
        }

        @Override
        public void onPreExecute() {
            binding.loading.rootView.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<File> doInBackground(Void... voids) {
            try {
                // The reader is built only for what its constructor may throw and is not kept;
                // rendering starts only if the constructor succeeds.
                new DocumentReader(pdf.getPath());
                return renderPages(pdf, folder);
            } catch (PasswordException e) {
                errorMessage = R.string.password_file_error;
            } catch (Throwable t) {
                errorMessage = R.string.unabel_open_desc;
            }
            return null;
        }

        @Override
        public void onPostExecute(ArrayList<File> images) {
            binding.loading.rootView.setVisibility(View.GONE);
            // Null means the conversion failed; the earlier thumbnails and the folder text stay as
            // they were.
            if (images == null) {
                Toast.makeText(PDFtoImgActivity.this, getString(errorMessage), Toast.LENGTH_SHORT).show();
                return;
            }
            pages.clear();
            pages.addAll(images);
            binding.pageGrid.getAdapter().notifyDataSetChanged();
            // The folder path fills the pdfimg_saved_in format string.
            binding.outputFolder.setText(getString(R.string.pdfimg_saved_in, folder.getPath()));
        }
    }

    /**
     * Writes page n of the PDF to folder/page_n.png (150 dpi). PDFBox renders a java.awt image,
     * whose pixels become an Android bitmap for the PNG.
     */
    public static ArrayList<File> renderPages(File pdf, File folder) throws Exception {
        // Creates the folder and any missing parent folders. Files from an earlier run that have
        // the same page names are overwritten below.
        folder.mkdirs();
        ArrayList<File> images = new ArrayList<>();
        // try-with-resources closes the document even when a page fails; the exception then goes
        // up to doInBackground.
        try (PDDocument document = PDDocument.load(pdf)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                // Page indices are zero-based here and one-based in the file names. At 150 dpi a
                // page is scaled by 150/72, so an A4 page of 595 × 842 points comes out at about
                // 1240 × 1754 pixels.
                BufferedImage image = renderer.renderImageWithDPI(i, 150);
                int width = image.getWidth();
                int height = image.getHeight();
                // getRGB fills an int array with packed ARGB values, one per pixel, row by row
                // with a stride of width. createBitmap reads the same layout, so the colors carry
                // over unchanged. For the A4 page above, that array is about 2.2 million ints,
                // held in memory alongside the bitmap.
                Bitmap bitmap = Bitmap.createBitmap(image.getRGB(0, 0, width, height, null, 0, width), width, height, Bitmap.Config.ARGB_8888);
                File file = new File(folder, "page_" + (i + 1) + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 90 has no effect on the file.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                }
                // Frees the bitmap's pixels before the next page is rendered, so page bitmaps
                // don't pile up over a long document.
                bitmap.recycle();
                images.add(file);
            }
        }
        return images;
    }

    /**
     * The page thumbnails, numbered from 1.
     */
    public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageHolder> {
        public class PageHolder extends RecyclerView.ViewHolder {
            public final FgThumbnailsItemBinding binding;

            public PageHolder(FgThumbnailsItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PageHolder(FgThumbnailsItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            // Positions start at zero, while the page labels start at 1.
            holder.binding.fgThumbnailsItemPageNumber.setText(String.valueOf(position + 1));
            // Glide loads the PNG from disk off the main thread and puts it into this holder's
            // image view.
            Glide.with(PDFtoImgActivity.this).load(pages.get(position)).into(holder.binding.fgThumbnailsItemIv);
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        binding = ActivityPdfToImgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.drawer_pdf_to_img);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.pageGrid.setLayoutManager(new GridLayoutManager(this, 3));
        binding.pageGrid.setAdapter(new PageAdapter());
        // The "singlepick" type makes the picker return one path under "file_path", which
        // onActivityResult reads.
        binding.selectPdf.setOnClickListener(v -> startActivityForResult(new Intent(this, SearchDocumentActivity.class).putExtra("type", "singlepick"), PICK_PDF));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled pick, is ignored.
        if (requestCode == PICK_PDF && resultCode == 10) {
            // Each pick starts its own task, and that task's result replaces the grid when it
            // finishes.
            new ConvertTask(new File(data.getStringExtra("file_path"))).execute();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
