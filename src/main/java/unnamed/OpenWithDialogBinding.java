/*
 * Holds the views of the open-as layout: its LinearLayout root and five LinearLayout rows, each
 * found by id and checked to exist when the binding is made.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * The "open as" chooser for a file of unknown type (layout zip_open_with_dialog): one row per
 * kind of app.
 */
public final class OpenWithDialogBinding {
    public final LinearLayout rootView;
    public final LinearLayout openAsText;
    public final LinearLayout openAsAudio;
    public final LinearLayout openAsVideo;
    public final LinearLayout openAsImage;
    public final LinearLayout openAsOther;

    public OpenWithDialogBinding(LinearLayout rootView, LinearLayout openAsText, LinearLayout openAsAudio, LinearLayout openAsVideo, LinearLayout openAsImage, LinearLayout openAsOther) {
        this.rootView = rootView;
        this.openAsText = openAsText;
        this.openAsAudio = openAsAudio;
        this.openAsVideo = openAsVideo;
        this.openAsImage = openAsImage;
        this.openAsOther = openAsOther;
    }

    /**
     * Inflates without attaching and adds the view afterwards, so the view handed to bind is the
     * layout's own root, not the parent.
     */
    public static OpenWithDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zip_open_with_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OpenWithDialogBinding bind(View view) {
        // The id order must match the constructor's row order: rows[0] is text and rows[4] is
        // other.
        int[] ids = {R.id.openAsText, R.id.openAsAudio, R.id.openAsVideo, R.id.openAsImage, R.id.openAsOther};
        LinearLayout[] rows = new LinearLayout[ids.length];
        for (int i = 0; i < ids.length; i++) {
            rows[i] = ViewFinder.findChildViewById(view, ids[i]);
            if (rows[i] == null) {
                // The first missing row stops the loop, with its resource name in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself is cast, so the layout's top view must be a LinearLayout.
        return new OpenWithDialogBinding((LinearLayout) view, rows[0], rows[1], rows[2], rows[3], rows[4]);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
