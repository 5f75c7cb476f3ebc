/*
 * Binds one path-bar row: a FrameLayout root holding a LinearLayout item and its title TextView,
 * both required.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * One row of the archive path bar (layout zip_entry_item).
 */
public final class ZipEntryItemBinding {
    public final FrameLayout rootView;
    public final LinearLayout layoutItem;
    public final TextView textTitle;

    public ZipEntryItemBinding(FrameLayout rootView, LinearLayout layoutItem, TextView textTitle) {
        this.rootView = rootView;
        this.layoutItem = layoutItem;
        this.textTitle = textTitle;
    }

    /**
     * Inflated unattached and then added by hand, so bind always gets the layout's root rather
     * than the parent.
     */
    public static ZipEntryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zip_entry_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZipEntryItemBinding bind(View view) {
        // id always names the lookup in progress, so the exception reports the first missing view:
        // with layoutItem found and textTitle absent, the message names textTitle.
        int id = R.id.layoutItem;
        LinearLayout layoutItem = ViewFinder.findChildViewById(view, id);
        if (layoutItem != null) {
            id = R.id.textTitle;
            TextView textTitle = ViewFinder.findChildViewById(view, id);
            if (textTitle != null) {
                // The cast requires the layout's top view to be a FrameLayout.
                return new ZipEntryItemBinding((FrameLayout) view, layoutItem, textTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
