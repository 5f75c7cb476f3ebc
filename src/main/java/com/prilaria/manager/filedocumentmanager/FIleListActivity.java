package com.prilaria.manager.filedocumentmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import unnamed.DeleteFileTask;
import unnamed.FileCategory;
import unnamed.FileItem;
import unnamed.FileListAdapter2;
import unnamed.FileListCache;
import unnamed.FileUtils;
import unnamed.LanguageHelper;

/**
 * The documents of one FileCategory (extra "array"): all documents, the recent files or one
 * folder, filtered by type as FileUtils.filterFiles offers. Rows open, delete, rename, share and
 * show details through FileListAdapter2; a long press starts a selection that can be deleted.
 */
public class FIleListActivity extends AppCompatActivity {
    public FileCategory category;
    public ArrayList<Object> items = new ArrayList<>();
    public FileListAdapter2 adapter;
    public RecyclerView fileList;
    public RelativeLayout emptyView;
    public TabLayout typeTabs;
    public ActionMode actionMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        setContentView(R.layout.activity_file_list);
        // The extra is required: without it, getTitle below fails.
        category = (FileCategory) getIntent().getSerializableExtra("array");
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(category.getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fileList = findViewById(R.id.file_list);
        emptyView = findViewById(R.id.empty_view);
        fileList.setLayoutManager(new LinearLayoutManager(this));
        // "activity": a list opened to pick a file for another app hands the path to MainActivity.
        adapter = new FileListAdapter2(this, items, null, fileList, "activity", emptyView, "");
        fileList.setAdapter(adapter);
        // The adapter has no long press of its own, so the rows get it here.
        fileList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The position is looked up when the press happens, not when the row attaches,
                // because rows are recycled. It may be NO_POSITION, which startSelection refuses.
                view.setOnLongClickListener(v -> startSelection(fileList.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        // The tabs are in filterFiles' action order: all, pdf, word, txt, sheets, slides, zip, rar.
        typeTabs = findViewById(R.id.type_tabs);
        for (String type : getResources().getStringArray(R.array.lists_file_types)) {
            typeTabs.addTab(typeTabs.newTab().setText(type));
        }
        typeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selection holds positions in the current list, so it ends before another tab
                // reloads that list.
                if (actionMode != null) actionMode.finish();
                load(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 lists every document of the category.
        load(0);
    }

    public void load(int action) {
        // The list is cleared and refilled in place because the adapter holds this same object.
        items.clear();
        items.addAll(FileUtils.filterFiles(this, category, action));
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the document screen itself selects; a list opened to pick a file for another app does not.
     */
    public boolean startSelection(int position) {
        // One selection at a time.
        if (actionMode != null || position == RecyclerView.NO_POSITION || !FileListCache.launchMode.equals("START")) {
            return false;
        }
        actionMode = startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.add(R.string.confirm_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Nothing in the menu changes after creation.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                new AlertDialog.Builder(FIleListActivity.this)
                        .setTitle(R.string.confirm_delete)
                        .setMessage(R.string.lists_delete_selected_message)
                        .setPositiveButton(R.string.yes, (dialog, which) -> deleteSelection())
                        .setNegativeButton(R.string.no, null)
                        .show();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                actionMode = null;
                adapter.setActionMode(null);
                adapter.clearSelection();
            }
        });
        // The adapter gets the mode before the pressed row is marked, so the first row counts as
        // selected.
        adapter.setActionMode(actionMode);
        adapter.updateSelection(position);
        adapter.notifyDataSetChanged();
        return true;
    }

    public void deleteSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (int position : adapter.getSelectedPositions()) {
            // Positions index items as loaded now, so they are read before load refills the list.
            paths.add(((FileItem) items.get(position)).getPath());
        }
        FileUtils.removeFiles(this, paths);
        for (String path : paths) {
            // Only paths that no longer exist go to DeleteFileTask.forget. A file that removeFiles
            // left in place is not forgotten.
            if (!new File(path).exists()) DeleteFileTask.forget(path);
        }
        // Finishing the mode clears the selection before the current tab is reloaded.
        actionMode.finish();
        load(typeTabs.getSelectedTabPosition());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileUtils.keepOpenTreeResult(this, requestCode, resultCode, data);
    }
}
