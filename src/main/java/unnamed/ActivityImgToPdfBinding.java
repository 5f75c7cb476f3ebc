/*
 * Inflates the images-to-PDF layout and checks that the toolbar, the list and the four buttons are
 * all present before building the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * The images-to-PDF screen (layout activity_img_to_pdf): toolbar, the image tiles, and the Add,
 * Reorder, Delete and Create buttons.
 */
public final class ActivityImgToPdfBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView imageList;
    public final Button addImages;
    public final Button reorder;
    public final Button delete;
    public final Button create;

    public ActivityImgToPdfBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView imageList, Button addImages, Button reorder, Button delete, Button create) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imageList = imageList;
        this.addImages = addImages;
        this.reorder = reorder;
        this.delete = delete;
        this.create = create;
    }

    public static ActivityImgToPdfBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_img_to_pdf, null, false);
        // The constructor call reads views by these indices, so the two must change together:
        // index 1 is the list, and indices 2 to 5 are the buttons.
        int[] ids = {R.id.toolbar, R.id.imageList, R.id.addImages, R.id.reorder, R.id.delete, R.id.create};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Fails on the first missing id, with its full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each view is cast to its declared class here, so a type mismatch in the layout shows up
        // as a ClassCastException.
        return new ActivityImgToPdfBinding((LinearLayout) view, (Toolbar) views[0], (RecyclerView) views[1], (Button) views[2], (Button) views[3], (Button) views[4], (Button) views[5]);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
