package com.prilaria.manager.filedocumentmanager;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.SelectedFilesAdapter;
import unnamed.FileListCache;
import unnamed.LanguageHelper;
import unnamed.LoadingBinding;

/**
 * Merges PDFs into one. The drawer starts it with no extras; "Add PDF" opens the PDF picker
 * (SearchDocumentActivity, type "pick"), whose result 10 brings the chosen paths ("file_paths").
 * The rows keep the order of the pages; Merge writes them all into one PDF through PDFBox in
 * FileListCache.getOutputDir and tells the user its path.
 */
public class MergePDFActivity extends AppCompatActivity implements SelectedFilesAdapter.FileListListener {
    public static final int PICK_REQUEST = 1;
    public ArrayList<String> files = new ArrayList<>();
    public SelectedFilesAdapter adapter;
    public LoadingBinding loading;

    /**
     * Merges a copy of the list, so the rows may change while it runs; a null result is a failure
     * (the part written is deleted).
     */
    public class MergeTask extends AsyncTask<Void, Void, File> {
        public final ArrayList<String> paths = new ArrayList<>(files);
        /**
         * Both fields are set when the task is created on the main thread. The time in
         * milliseconds keeps names of successive merges apart.
         */
        public final File output = new File(FileListCache.getOutputDir(MergePDFActivity.this), "Merged_" + System.currentTimeMillis() + ".pdf");

        @Override
        public File doInBackground(Void... voids) {
            try {
                PDFMergerUtility merger = new PDFMergerUtility();
                for (String path : paths) {
                    // Sources are merged in row order. A path that cannot be read fails the whole
                    // merge.
                    merger.addSource(path);
                }
                merger.setDestinationFileName(output.getPath());
                // Everything is held in the heap. An OutOfMemoryError is caught below like any
                // other failure.
                merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
                return output;
            } catch (Throwable t) {
                // A partly written output is not left in the output folder.
                output.delete();
                return null;
            }
        }

        @Override
        public void onPostExecute(File file) {
            // The loading view is hidden on success and on failure alike.
            loading.rootView.setVisibility(View.GONE);
            Toast.makeText(MergePDFActivity.this, file == null ? getString(R.string.merge_error) : getString(R.string.merge_saved, file.getPath()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        setContentView(R.layout.activity_merge_pdf);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.drawer_merge_pdf);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loading = LoadingBinding.bind(findViewById(R.id.loading));
        RecyclerView list = findViewById(R.id.merge_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectedFilesAdapter(this, files, this);
        list.setAdapter(adapter);
        findViewById(R.id.merge_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MergePDFActivity.this, SearchDocumentActivity.class).putExtra("type", "pick"), PICK_REQUEST);
            }
        });
        findViewById(R.id.merge_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least two PDFs are needed for a merge.
                if (files.size() < 2) {
                    Toast.makeText(MergePDFActivity.this, R.string.merge_select_two, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shown before the task starts. onPostExecute hides it again.
                loading.rootView.setVisibility(View.VISIBLE);
                new MergeTask().execute();
            }
        });
    }

    /**
     * The picked PDFs are added after the rows already there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports with result code 10, not RESULT_OK, and that result must carry the
        // "file_paths" list.
        if (requestCode == PICK_REQUEST && resultCode == 10) {
            files.addAll(data.getStringArrayListExtra("file_paths"));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * SelectedFilesAdapter opens the viewer itself, so this is not reached.
     */
    @Override
    public void onViewFile(String path) {
    }

    /**
     * The remove button.
     */
    @Override
    public void onFileAction(String path) {
        int position = files.indexOf(path);
        // position is an int, so this removes by index.
        files.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onMoveUp(int position) {
        // Needs position ≥ 1, since the first row has nothing above it.
        Collections.swap(files, position, position - 1);
        // Moving a row by one place is the same as swapping it with its neighbour, so
        // notifyItemMoved matches the swap.
        adapter.notifyItemMoved(position, position - 1);
    }

    @Override
    public void onMoveDown(int position) {
        // Needs position ≤ files.size() − 2, since the last row has nothing below it.
        Collections.swap(files, position, position + 1);
        adapter.notifyItemMoved(position, position + 1);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
