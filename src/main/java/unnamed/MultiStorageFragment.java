/*
 * Lists storage root paths, passed in as fragment arguments, as plain text rows. Tapping a row
 * asks the hosting FileManagerActivity to show a DirectoryFragment for that root.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.prilaria.manager.filedocumentmanager.FileManagerActivity;
import com.prilaria.manager.filedocumentmanager.R;

/**
 * The storage chooser of FileManagerActivity when there is more than one storage root: a tap on a
 * root opens a DirectoryFragment for it.
 */
public class MultiStorageFragment extends Fragment {

    /**
     * The roots go into the arguments bundle under "storage.roots", where onCreateView reads them
     * back, so the fragment must be made through this method.
     */
    public static MultiStorageFragment newInstance(String[] storageRoots) {
        MultiStorageFragment f = new MultiStorageFragment();
        Bundle b = new Bundle();
        b.putStringArray("storage.roots", storageRoots);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_multi_storage, container, false);
        final String[] roots = getArguments().getStringArray("storage.roots");
        ListView listView = root.findViewById(R.id.storageList);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, roots));
        // The position indexes the same array the adapter shows, so row 2 opens roots[2]; the host
        // must be a FileManagerActivity or the cast fails.
        listView.setOnItemClickListener((parent, view, position, id) ->
                ((FileManagerActivity) requireActivity()).showDirectory(DirectoryFragment.newInstance(roots[position]), true));
        return root;
    }
}
