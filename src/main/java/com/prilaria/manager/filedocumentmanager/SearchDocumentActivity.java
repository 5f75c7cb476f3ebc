/*
 * Lists found documents by name and also works as a PDF picker. The mode comes from the intent's
 * "type" extra and is passed on to both FileListAdapter2 and DocumentSearchTask. Every text change
 * calls search, which records the query and starts a task with this activity as the callback.
 * onSearchStarted shows the loading overlay, and onSearchFinished swaps the results into items, a
 * list the adapter shares by reference. In "pick" mode an action mode opens at once and is given
 * to the adapter, and its OK item turns the selected positions into paths.
 */
package com.prilaria.manager.filedocumentmanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.DocumentSearchTask;
import unnamed.FileItem;
import unnamed.FileListAdapter2;
import unnamed.FileUtils;
import unnamed.LanguageHelper;
import unnamed.LoadingBinding;
import unnamed.SearchCallback;

/**
 * Searches the documents the splash's scan found by name (extra "type" = "search"), and is the PDF
 * picker for the PDF tools: "singlepick" returns the tapped PDF (result 10, extra "file_path"),
 * "pick" lets the user select PDFs and returns them on OK (result 10, extra "file_paths", a
 * String ArrayList in list order). Each change of the query runs DocumentSearchTask in that mode.
 */
public class SearchDocumentActivity extends AppCompatActivity implements SearchCallback {
    public String type;
    /**
     * The last text passed to search; onSearchFinished hands it to the adapter.
     */
    public String query = "";
    /**
     * Shared with the adapter, so it is changed in place and never reassigned. It holds the
     * FileItem entries from the latest search.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public FileListAdapter2 adapter;
    public RelativeLayout emptyView;
    public LoadingBinding loading;
    /**
     * Set only in "pick" mode and null otherwise, which onSearchFinished checks for.
     */
    public ActionMode actionMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        setContentView(R.layout.activity_search_document);
        type = getIntent().getStringExtra("type");
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView fileList = findViewById(R.id.file_list);
        emptyView = findViewById(R.id.empty_view);
        loading = LoadingBinding.bind(findViewById(R.id.loading));
        fileList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same items list, the empty view and the mode string.
        adapter = new FileListAdapter2(this, items, null, fileList, "activity", emptyView, type);
        fileList.setAdapter(adapter);
        ((EditText) findViewById(R.id.search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including each typed letter, so one search task starts
                // per keystroke.
                search(s.toString());
            }
        });
        // FileListAdapter2 selects a tapped PDF only while an action mode is on.
        if ("pick".equals(type)) {
            actionMode = startActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // The count starts at zero, and onSearchFinished resets it the same way when a
                    // new list clears the selection.
                    mode.setTitle(getString(R.string.selected_count, 0));
                    menu.add(R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Returns false because the menu stays as it was built in onCreateActionMode.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    ArrayList<String> paths = new ArrayList<>();
                    // Positions index into items. They stay valid because each new result list
                    // clears the selection first.
                    for (int position : adapter.getSelectedPositions()) {
                        paths.add(((FileItem) items.get(position)).getPath());
                    }
                    // Result code 10 is the value callers of this picker test for, as
                    // PDFtoImgActivity does; with nothing selected, the list is empty.
                    setResult(10, new Intent().putStringArrayListExtra("file_paths", paths));
                    finish();
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Closing the selection bar cancels the pick.
                    finish();
                }
            });
            // The adapter gets the action mode here, before the first search below fills the list.
            adapter.setActionMode(actionMode);
        }
        // Runs a first search with an empty query so the list is filled before any typing.
        search("");
    }

    public void search(String text) {
        query = text;
        new DocumentSearchTask(this, this, text, true, type).execute();
    }

    @Override
    public void onSearchStarted() {
        loading.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * A new result list drops the selection, which is kept by position.
     */
    @Override
    public void onSearchFinished(ArrayList<FileItem> results) {
        loading.rootView.setVisibility(View.GONE);
        // Cleared and refilled in place because the adapter holds this same list.
        items.clear();
        items.addAll(results);
        adapter.setSearchQuery(query);
        adapter.clearSelection();
        if (actionMode != null) actionMode.setTitle(getString(R.string.selected_count, 0));
        // The empty view shows only when the search returned nothing.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to FileUtils.keepOpenTreeResult along with its request and
        // result codes.
        FileUtils.keepOpenTreeResult(this, requestCode, resultCode, data);
    }
}
