/*
 * Builds one screen of an extracted archive's browser from two sources. The first is the static
 * path stack of ZipRarViewActivity, shown as a horizontal path bar. The second is the folder named
 * by the argument "PATH", whose children are listed. Both lists wrap each File in a FileItem2, and
 * the children are sorted before their adapter is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.R;
import com.prilaria.manager.filedocumentmanager.ZipRarViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Shows one folder of an extracted archive: the path bar (one row per ZipRarViewActivity.pathStack
 * entry) above the folder's children, folders first, then by name.
 */
public class FileListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zip_file_list_fragment, container, false);
        ArrayList<FileItem2> pathItems = new ArrayList<>();
        for (String path : ZipRarViewActivity.pathStack) {
            pathItems.add(new FileItem2(new File(path)));
        }
        RecyclerView pathBar = view.findViewById(R.id.pathBar);
        pathBar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        pathBar.setAdapter(new ZipEntryAdapter(pathItems, getActivity()));
        // Scrolling to the last entry keeps the current folder in sight when the path bar is wider
        // than the screen.
        pathBar.scrollToPosition(pathItems.size() - 1);

        ArrayList<FileItem2> fileItems = new ArrayList<>();
        // The fragment needs the "PATH" argument; listFiles gives null when that path is not a
        // listable folder, and the list then stays empty instead of failing.
        File[] children = new File(getArguments().getString("PATH")).listFiles();
        if (children != null) {
            for (File child : children) {
                fileItems.add(new FileItem2(child));
            }
        }
        // Folders have the extension "", so they sort first; names then go alphabetically.
        Collections.sort(fileItems, new Comparator<FileItem2>() {
            public int compare(FileItem2 a, FileItem2 b) {
                boolean aFolder = a.getExtension().equals("");
                boolean bFolder = b.getExtension().equals("");
                // In a mixed pair the folder wins, so folder "zeta" comes before file "alpha.txt";
                // a pair of the same kind falls through to a case-insensitive name order.
                if (aFolder != bFolder) {
                    return aFolder ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        RecyclerView fileList = view.findViewById(R.id.fileList);
        fileList.setLayoutManager(new LinearLayoutManager(getActivity()));
        fileList.setAdapter(new FileListAdapter(fileItems, getActivity()));
        return view;
    }
}
