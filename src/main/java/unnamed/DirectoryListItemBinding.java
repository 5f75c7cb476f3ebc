/*
 * Holds the four views of one directory list row, found once when the layout is inflated so the
 * adapter can reuse them through the row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of the directory_list_item layout, one row of DirectoryListAdapter.
 */
public final class DirectoryListItemBinding {
    public final LinearLayout rootView;
    public final ImageView fileIcon;
    public final TextView fileName;
    public final TextView fileSize;

    private DirectoryListItemBinding(LinearLayout rootView, ImageView fileIcon, TextView fileName, TextView fileSize) {
        this.rootView = rootView;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    public static DirectoryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and the row joins it just when
        // attachToParent is true; DirectoryListAdapter passes false, since a list attaches its own
        // rows.
        View root = inflater.inflate(R.layout.directory_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DirectoryListItemBinding((LinearLayout) root, ViewFinder.findChildViewById(root, R.id.fileIcon),
                ViewFinder.findChildViewById(root, R.id.fileName), ViewFinder.findChildViewById(root, R.id.fileSize));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
