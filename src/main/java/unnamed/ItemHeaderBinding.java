/*
 * Holds the label, select icon and menu button of a header row, looked up once when item_header is
 * inflated so the adapter can bind them cheaply on each reuse.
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
 * Views of the item_header layout, the row FileListAdapter2 makes for any item that is not a
 * FileItem.
 */
public final class ItemHeaderBinding {
    public final LinearLayout rootView;
    public final TextView headerLabel;
    public final ImageView selectIcon, menuButton;

    private ItemHeaderBinding(LinearLayout root) {
        rootView = root;
        headerLabel = ViewFinder.findChildViewById(root, R.id.header_label);
        selectIcon = ViewFinder.findChildViewById(root, R.id.select_icon);
        menuButton = ViewFinder.findChildViewById(root, R.id.menu_button);
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The header is inflated detached and added to the parent only when asked, the same
        // contract the other bindings keep.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHeaderBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
