/*
 * Binds the views of one extracted-archive row. inflate builds the row and hands it to bind, which
 * looks up four child views in a fixed order and fails at once if any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * One row of an extracted archive's file list (layout zip_file_item).
 */
public final class FileItemBinding {
    public final FrameLayout rootView;
    public final LinearLayout itemLayout;
    public final ImageView fileIcon;
    public final TextView fileName;
    public final TextView fileSize;

    public FileItemBinding(FrameLayout rootView, LinearLayout itemLayout, ImageView fileIcon, TextView fileName, TextView fileSize) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    public static FileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zip_file_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileItemBinding bind(View view) {
        // id always holds the view currently being looked up, so when a lookup comes back null the
        // exception below names exactly that view.
        int id = R.id.itemLayout;
        LinearLayout itemLayout = ViewFinder.findChildViewById(view, id);
        // The nested checks stop at the first missing view. For example, if fileName is absent, id
        // stays R.id.fileName, and neither fileSize nor the binding is made.
        if (itemLayout != null) {
            id = R.id.fileIcon;
            ImageView fileIcon = ViewFinder.findChildViewById(view, id);
            if (fileIcon != null) {
                id = R.id.fileName;
                TextView fileName = ViewFinder.findChildViewById(view, id);
                if (fileName != null) {
                    id = R.id.fileSize;
                    TextView fileSize = ViewFinder.findChildViewById(view, id);
                    if (fileSize != null) {
                        // The given view itself is cast as the root, so bind expects the
                        // FrameLayout at the top of zip_file_item.
                        return new FileItemBinding((FrameLayout) view, itemLayout, fileIcon, fileName, fileSize);
                    }
                }
            }
        }
        // This is reached only when a lookup failed; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
