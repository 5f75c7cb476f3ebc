/*
 * View binding for one list item. It holds typed references to the root LinearLayout, its card,
 * the name label, and the down, up, view and remove icons. inflate builds the layout, attaches it
 * to the parent if asked, and passes the view to bind. bind looks up each child by ID in a fixed
 * order; the first one missing ends the lookup and is named in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.prilaria.manager.filedocumentmanager.R;

public final class ItemMergeSelectedFilesBinding {
    /**
     * Looked up by the ID card_click.
     */
    public final CardView cardView;

    public final ImageView downFile;

    public final TextView fileName;

    public final ImageView remove;

    public final LinearLayout rootView;

    public final ImageView upFile;

    public final ImageView viewFile;

    public ItemMergeSelectedFilesBinding(LinearLayout rootView, CardView cardView, ImageView downFile, TextView fileName, ImageView remove, ImageView upFile, ImageView viewFile) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.downFile = downFile;
        this.fileName = fileName;
        this.remove = remove;
        this.upFile = upFile;
        this.viewFile = viewFile;
    }

    public static ItemMergeSelectedFilesBinding bind(View view) {
        // id always holds the ID currently being looked up, so the exception names the first view
        // not found. Example: if card_click and down_file are found but fileName is not, id is
        // R.id.fileName when control falls through to the throw.
        int id = R.id.card_click;
        CardView cardView = ViewFinder.findChildViewById(view, R.id.card_click);
        if (cardView != null) {
            id = R.id.down_file;
            ImageView downFile = ViewFinder.findChildViewById(view, R.id.down_file);
            if (downFile != null) {
                id = R.id.fileName;
                TextView fileName = ViewFinder.findChildViewById(view, R.id.fileName);
                if (fileName != null) {
                    id = R.id.remove;
                    ImageView remove = ViewFinder.findChildViewById(view, R.id.remove);
                    if (remove != null) {
                        id = R.id.up_file;
                        ImageView upFile = ViewFinder.findChildViewById(view, R.id.up_file);
                        if (upFile != null) {
                            id = R.id.view_file;
                            ImageView viewFile = ViewFinder.findChildViewById(view, R.id.view_file);
                            if (viewFile != null) {
                                // The root view itself is cast to LinearLayout, so bind must
                                // receive the layout's root view and not a container of it.
                                return new ItemMergeSelectedFilesBinding((LinearLayout) view, cardView, downFile, fileName, remove, upFile, viewFile);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMergeSelectedFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the item view itself is bound rather than the parent.
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_merge_selected_files, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
