/*
 * Finds every child view of one document row once, at inflation, so FileListAdapter2 can reach the
 * row's text, icons, progress bar and menu button on each reuse without new lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of the item_file layout, one document row of FileListAdapter2. The root is the row
 * (lin_doc) itself.
 */
public final class ItemFileBinding {
    public final LinearLayout linDoc;
    public final TextView fileName, filePath, fileDetails;
    public final ImageView fileIcon, checkIcon, selectIcon;
    public final ProgressBar progressBar;
    public final View menuButton, contentLayout;

    private ItemFileBinding(LinearLayout root) {
        linDoc = root;
        fileName = ViewFinder.findChildViewById(root, R.id.file_name);
        filePath = ViewFinder.findChildViewById(root, R.id.file_path);
        fileDetails = ViewFinder.findChildViewById(root, R.id.file_details);
        fileIcon = ViewFinder.findChildViewById(root, R.id.file_icon);
        checkIcon = ViewFinder.findChildViewById(root, R.id.check_icon);
        selectIcon = ViewFinder.findChildViewById(root, R.id.select_icon);
        progressBar = ViewFinder.findChildViewById(root, R.id.progress_bar);
        menuButton = ViewFinder.findChildViewById(root, R.id.menu_button);
        contentLayout = ViewFinder.findChildViewById(root, R.id.content_layout);
    }

    public static ItemFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters even when the row is not attached; attaching is
        // left to the caller unless attachToParent is true.
        View root = inflater.inflate(R.layout.item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires item_file's root to be a LinearLayout, which getRoot then returns as
        // the row.
        return new ItemFileBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return linDoc;
    }
}
