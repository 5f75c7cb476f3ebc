package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.FIleListActivity;
import com.prilaria.manager.filedocumentmanager.MainActivity;
import com.prilaria.manager.filedocumentmanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The main screen's home list: the folders that hold the documents of FileListCache.allFiles
 * (the splash scan's list), each with its name and number of documents. A tap opens the folder's
 * documents in FIleListActivity.
 */
public class FolderFragment extends Fragment {

    /**
     * Kept in a field so that onPause can save its scroll state.
     */
    public LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_list, container, false);
        // The folder list is the home screen, so the toolbar icon opens the drawer, and a pending
        // request to rebuild the list is served by this instance.
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).navigationEnabled = true;
        FileListCache.openFolderFragment = false;

        RecyclerView folderList = view.findViewById(R.id.folder_list);
        layoutManager = new LinearLayoutManager(getContext());
        folderList.setLayoutManager(layoutManager);
        // Counts are taken from allFiles once per view creation, so they change only when the
        // fragment is rebuilt.
        folderList.setAdapter(new FolderAdapter(countByFolder(FileListCache.allFiles)));
        // A rebuilt list comes back at the scroll position the previous one was left at.
        if (MainActivity.savedListState != null) layoutManager.onRestoreInstanceState(MainActivity.savedListState);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved to a static on MainActivity so the next FolderFragment instance, built when the
        // list is rebuilt, can restore the scroll position.
        MainActivity.savedListState = layoutManager.onSaveInstanceState();
    }

    /**
     * Parent folder path -> number of documents in it, in the order the folders first appear.
     * The path is the key FileUtils.filterFiles matches against File.getParent().
     */
    public static LinkedHashMap<String, Integer> countByFolder(ArrayList<FileItem> files) {
        LinkedHashMap<String, Integer> folders = new LinkedHashMap<>();
        for (int i = 0; i < files.size(); i++) {
            // getParent is null for a path with no separator, e.g. "a.pdf". Such files are left
            // out of every folder.
            String parent = new File(files.get(i).getPath()).getParent();
            if (parent == null) continue;
            Integer count = folders.get(parent);
            // The first sighting counts 1. A LinkedHashMap keeps first-insertion order, so later
            // puts do not move the folder.
            folders.put(parent, count == null ? 1 : count + 1);
        }
        return folders;
    }

    public static class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
        public final ArrayList<String> paths;
        public final ArrayList<Integer> counts;

        public FolderAdapter(LinkedHashMap<String, Integer> folders) {
            // keySet and values of one LinkedHashMap iterate in the same order, so paths.get(i)
            // and counts.get(i) belong together.
            paths = new ArrayList<>(folders.keySet());
            counts = new ArrayList<>(folders.values());
        }

        @Override
        public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_row, parent, false));
        }

        @Override
        public void onBindViewHolder(FolderHolder holder, int position) {
            final String path = paths.get(position);
            // Only the last part of the path is shown, e.g. "Download" for
            // "/storage/emulated/0/Download".
            final String name = new File(path).getName();
            final int count = counts.get(position);
            holder.folderName.setText(name);
            // The plural form is picked by count, and count is also formatted into the text.
            holder.folderCount.setText(holder.itemView.getResources().getQuantityString(R.plurals.folder_file_count, count, count));
            holder.itemView.setOnClickListener(v -> {
                // The list screen can delete or rename files, so the folder list is rebuilt
                // when the main screen resumes.
                FileListCache.openFolderFragment = true;
                Intent intent = new Intent(v.getContext(), FIleListActivity.class);
                // The full path travels as the key, which FileUtils.filterFiles matches against
                // each file's parent.
                intent.putExtra("array", new FileCategory(name, path, count));
                v.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        public static class FolderHolder extends RecyclerView.ViewHolder {
            public final TextView folderName, folderCount;

            public FolderHolder(View itemView) {
                super(itemView);
                folderName = itemView.findViewById(R.id.folder_name);
                folderCount = itemView.findViewById(R.id.folder_count);
            }
        }
    }
}
