/*
 * Fragment that shows one folder, taken from the "folder.path" argument (default "/"), as a sorted
 * list of subfolders and of files whose extension is in a fixed set of document and archive types.
 * onCreateView binds the views and the recent-files store. onActivityCreated then wires the
 * adapter, the click and pull-to-refresh listeners, and fills the list, so updateList needs those
 * steps done first. A tap toggles selection while the adapter is selecting; otherwise it opens a
 * new fragment for a folder through the hosting FileManagerActivity, or opens a file.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilaria.manager.filedocumentmanager.DocViewActivity;
import com.prilaria.manager.filedocumentmanager.FileManagerActivity;
import com.prilaria.manager.filedocumentmanager.PDFViewActivity;
import com.prilaria.manager.filedocumentmanager.R;
import com.prilaria.manager.filedocumentmanager.ZipRarViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Lists the subfolders and supported document files of a single folder.
 */
public class DirectoryFragment  extends Fragment {

    /**
     * Set in onAttach by casting the context, so attaching to any other kind of context throws
     * ClassCastException.
     */
    public FileManagerActivity fileActivity;

    public ListView listView;

    public SwipeRefreshLayout refreshLayout;

    public TextView emptyView;

    public DirectoryListAdapter adapter;
    public DirectoryBinding binding;
    public RecentFilesStore recentFilesStore;

    /**
     * Returns the text after the last dot: "report.pdf" gives "pdf". A name with no dot returns
     * whole, because lastIndexOf gives -1 and the start becomes 0. Only a thrown exception, such
     * as from a null name, yields "NF".
     */
    public static String getExtension(String fileName) {
        try {
            return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        } catch (Exception e) {
            return "NF";
        }
    }

    /**
     * Puts folders before files, then orders by lower-cased name, so "Alpha.pdf" sorts before
     * "beta.txt" whatever the case.
     */
    public static int compareFiles(File lhs, File rhs) {
            if (lhs.isDirectory() && !rhs.isDirectory()) {
                return -1;
            } else if (!lhs.isDirectory() && rhs.isDirectory()) {
                return 1;
            }
            return lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
        }

    private void refreshList() {
        updateList();
        // Clears the pull-to-refresh spinner only after the list has been reloaded.
        refreshLayout.setRefreshing(false);
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        FileEntry file = (FileEntry) parent.getItemAtPosition(position);
        // While the adapter is in selection mode, a tap only toggles the item's selection key and
        // never opens anything.
        if (adapter.isSelecting()) {
            adapter.toggleSelection(
                    file.getSelectionKey());
        } else {
            if (file.isDirectory()) {
                openFolder(file);
            } else {
                openFile(file);
            }
        }
    }

    /**
     * Stores the path under the same "folder.path" key that getCurrentFolder reads back.
     */
    public static DirectoryFragment newInstance(String folderPath) {

        DirectoryFragment f = new DirectoryFragment();

        Bundle b = new Bundle();

        b.putSerializable( "folder.path", folderPath);

        f.setArguments(b);

        return f;
    }

    public void openFile(FileEntry file) {
        try
        {
            // In "START" mode the file opens in a viewer here and is added to recent files. In any
            // other mode its path is left in FileListCache.pendingFilePath and the hosting
            // activity finishes.
            if(FileListCache.launchMode.equals("START"))
            {
                openDocument(file.getPath());

                String fName = file.getPath().
                        substring(file.getPath().
                                lastIndexOf("/") + 1);

                // Parses the entry's size string; if that throws, the outer catch skips the
                // recent-files entry, although the viewer has already been started.
                long fsize = Long.parseLong(file.getSize());
                File fle = new File(file.getPath());
                Date lastModified = new Date(fle.lastModified());
                String ext = getExtension(fName);
                long ldate = lastModified.getTime();
                // Recent-file id is a random value from 0 to 9998.
                int id = new Random().nextInt(9999);
                FileItem fi = new FileItem();
                fi.setId(id);
                fi.setName(fName);
                fi.setTitle(fName);
                fi.setPath(file.getPath());
                fi.setExtension(ext);
                fi.setSize(fsize);
                fi.setDate(ldate);
                recentFilesStore.add(fi);
            }
            else
            {
                FileListCache.pendingFilePath = file.getPath();
                getActivity().finish();
            }

        } catch (Exception e) {
        }
    }

    public final void openFolder(FileEntry folder) {
        DirectoryFragment fragment = DirectoryFragment.newInstance(folder.getPath());
        fileActivity.showDirectory(fragment, true);
    }

    /**
     * Returns the value under key cast unchecked to T, or defaultValue when there are no arguments
     * or the key is absent. A stored value of another type only fails where the caller uses it as
     * T.
     */
    public final <T extends Object> T getArgument(String key, T defaultValue) {

        Bundle b = getArguments();

        if (b != null && b.containsKey(key)) {
            return (T) b.get(key);
        } else {
            return defaultValue;
        }
    }

    /**
     * The empty view replaces the list whenever nothing qualifies, including when the folder
     * cannot be listed.
     */
    public void updateList() {

        List<FileEntry> files = listSupportedFiles();

        adapter.setItems(files);

        if (files.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void clearSelection() {
        adapter.clearSelection();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshLayout.setColorSchemeResources( R.color.colorAccent);
        refreshLayout.setOnRefreshListener( () -> refreshList());
        // The adapter is created before updateList runs, because updateList calls setItems on it.
        adapter = new DirectoryListAdapter(fileActivity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
        updateList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must be a FileManagerActivity, since openFolder and the adapter use
        // it.
        fileActivity = (FileManagerActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the binding's root FrameLayout becomes the fragment's view.
        binding = DirectoryBinding.inflate(LayoutInflater.from(getActivity()), null, false);
        FrameLayout root = binding.getRoot();
        refreshLayout = binding.swipeRefresh;
        listView = binding.listView;
        emptyView = binding.emptyView;
        // Created here, so openFile can only add recent entries after the view has been created.
        recentFilesStore = new RecentFilesStore(getActivity());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves nothing and does not call the superclass, so no fragment state is added to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    public final List<FileEntry> listSupportedFiles() {

        // listFiles returns null when the path is not a listable directory; that case yields an
        // empty list.
        File[] files = getCurrentFolder().listFiles();

        if (files != null) {

            // Arrays.asList wraps the array, so sorting the list also reorders the array.
            List<File> listFiles = Arrays.asList(files);

            Collections.sort(listFiles, (lhs, rhs) -> compareFiles(lhs, rhs));

            List<FileEntry> result = new ArrayList<>();

            for (File file : listFiles) {
                if (file != null) {
                    FileEntry f = new FileEntry(file);
                    // Lower-cased, so "REPORT.PDF" qualifies as pdf.
                    String ee = f.getExtension().toLowerCase();
                    // Folders are always kept whatever their extension.
                    if (f.isDirectory()) {
                        result.add(f);
                    } else {
                        // Accepted file extensions are pdf, doc, docx, ppt, pptx, txt, xls, xlsx,
                        // zip, rar, dot, dotx, dotm, xlt, xltx, xltm, xlsm, pot, pptm, potx, potm,
                        // csv and rtf; files with any other extension are left out.
                        if (ee.equals("pdf") || ee.equals("doc") || ee.equals("docx") ||
                                ee.equals("ppt") || ee.equals("pptx") || ee.equals("txt") ||
                        ee.equals("xls") || ee.equals("xlsx") || ee.equals("zip"))
                        {
                            result.add(f);
                        }
                        else if (ee.equals("rar"))
                        {
                            result.add(f);
                        }
                        else if (ee.equals("dot"))
                        {
                            result.add(f);
                        }
                        else if (ee.equals("dotx"))
                        {
                            result.add(f);
                        }
                        else if (ee.equals("dotm"))
                        {
                            result.add(f);
                        }
                        else if (ee.equals("xlt"))
                        {
                            result.add(f);
                        }
                        else if (ee.equals("xltx"))
                        {
                            result.add(f);
                        }

                        else if (ee.equals("xltm"))
                        {
                            result.add(f);
                        }

                        else if (ee.equals("xlsm"))
                        {
                            result.add(f);
                        }

                        else if (ee.equals("pot"))
                        {
                            result.add(f);
                        }

                        else if (ee.equals("pptm"))
                        {
                            result.add(f);
                        }

                        else if (ee.equals("potx"))
                        {
                            result.add(f);
                        }

                        else if (ee.equals("potm"))
                        {
                            result.add(f);
                        }

                        else if (ee.equals("csv"))
                        {
                            result.add(f);
                        }
                        else if (ee.equals("rtf"))
                        {
                            result.add(f);
                        }
                    }
                }
            }

            return result;
        } else {
            return new ArrayList<>();
        }
    }

    public final File getCurrentFolder() {

        // Falls back to the root folder "/" when no path argument was given.
        String path = getArgument("folder.path", "/");

        return new File(path);
    }

    public String getFolderPath() {
        return getCurrentFolder().getAbsolutePath();
    }

    /**
     * Returns false when the call only clears an active selection. Returns true otherwise,
     * including before the adapter has been created.
     */
    public synchronized boolean onBackPressed() {
        if (adapter != null && adapter.isSelecting()) {
            clearSelection();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Chooses a viewer by how the lower-cased path ends. Zip and rar go to ZipRarViewActivity with
     * EXTRA_PATH and EXTRA_FILENAME extras, and pdf goes to PDFViewActivity. The other supported
     * office, text and csv types go to DocViewActivity. Any other ending shows a bad_content toast
     * and starts nothing.
     */
    public final void openDocument(String fileName) {
        // Holds the whole path lower-cased and is used only for the endsWith checks.
        String extension = fileName.toLowerCase();
        // Text after the last slash; a path with no slash yields the whole string.
        String title = fileName.substring(fileName.lastIndexOf("/") + 1);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Intent intent2;

        if (extension.endsWith(".csv")) {
            intent2 = new Intent(getActivity(), DocViewActivity.class);
        } else if (extension.endsWith(".zip")) {
            intent2 = new Intent(getActivity(), ZipRarViewActivity.class);
            intent2.putExtra("EXTRA_PATH", fileName);
            intent2.putExtra("EXTRA_FILENAME", title);
            intent2.setAction("a");
            startActivity(intent2);
            return;
        } else if (extension.endsWith(".rar")) {
            intent2 = new Intent(getActivity(), ZipRarViewActivity.class);
            intent2.putExtra("EXTRA_PATH", fileName);
            intent2.putExtra("EXTRA_FILENAME", title);
            intent2.setAction("a");
            startActivity(intent2);
            return;
        } else if (extension.endsWith(".doc") || extension.endsWith(".docx") || extension.endsWith(".dot")
                || extension.endsWith(".dotx") || extension.endsWith(".dotm")) {
            intent2 = new Intent(getActivity(), DocViewActivity.class);
        } else if (extension.endsWith(".pdf")) {
            intent2 = new Intent(getActivity(), PDFViewActivity.class);
        } else if (extension.endsWith(".ppt") || extension.endsWith(".pptx")
                || extension.endsWith(".pot") || extension.endsWith(".pptm")
                || extension.endsWith(".potx") || extension.endsWith(".potm")) {
            intent2 = new Intent(getActivity(), DocViewActivity.class);
        } else if (extension.endsWith(".txt") || extension.endsWith(".rtf")) {
            intent2 = new Intent(getActivity(), DocViewActivity.class);
        } else if (extension.endsWith(".xls") || extension.endsWith(".xlsx")
                || extension.endsWith(".xlt") || extension.endsWith(".xltx")
                || extension.endsWith(".xltm") || extension.endsWith(".xlsm")) {
            intent2 = new Intent(getActivity(), DocViewActivity.class);
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.bad_content), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the non-archive branches reach here; they pass the title and full path as
        // "filename" and "filepath".
        intent2.putExtra("filename", title);
        intent2.putExtra("filepath", fileName);
        intent2.setAction("a");
        startActivity(intent2);

    }
}
