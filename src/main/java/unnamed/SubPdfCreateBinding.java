/*
 * View binding for the layout_sub_pdf_create layout, holding typed references to its root and
 * eight child views. inflate creates the layout and optionally attaches it, then bind looks up
 * each child by ID in a fixed order. The first child that cannot be found stops the lookup and
 * throws a NullPointerException naming that resource. A binding is therefore only built when every
 * field is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilaria.manager.filedocumentmanager.R;

public final class SubPdfCreateBinding {
    /**
     * The layout's root view; bind requires it to be a RelativeLayout.
     */
    public final RelativeLayout rootView;

    public final RelativeLayout cardView;

    public final ImageView checkStatus;

    public final ImageView imgPreview;

    public final RelativeLayout llContainView;

    public final TextView txtName;

    public final TextView txtNumber;

    public final ImageView txtNumber222;

    public final View viewActionModeHighlight;

    public SubPdfCreateBinding(RelativeLayout rootView, RelativeLayout cardView,
                               ImageView checkStatus, ImageView imgPreview, RelativeLayout llContainView,
                               TextView txtName, TextView txtNumber, ImageView txtNumber222,
                               View viewActionModeHighlight) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.checkStatus = checkStatus;
        this.imgPreview = imgPreview;
        this.llContainView = llContainView;
        this.txtName = txtName;
        this.txtNumber = txtNumber;
        this.txtNumber222 = txtNumber222;
        this.viewActionModeHighlight = viewActionModeHighlight;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SubPdfCreateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating without attaching returns the inflated view itself and not the parent, which
        // is the view bind expects; attaching is then done by hand.
        View root = inflater.inflate(R.layout.layout_sub_pdf_create, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubPdfCreateBinding bind(View rootView) {
        // Holds the ID being looked up, so after a break it names the view that is missing.
        int id;
        // Each failed lookup breaks out of this block; only when all eight views are found does
        // the method return from inside it.
        missingId:
        {
            id = R.id.cardView;
            RelativeLayout cardView = ViewFinder.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.checkStatus;
            ImageView checkStatus = ViewFinder.findChildViewById(rootView, id);
            if (checkStatus == null) {
                break missingId;
            }
            id = R.id.img_preview;
            ImageView imgPreview = ViewFinder.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            id = R.id.ll_contain_view;
            RelativeLayout llContainView = ViewFinder.findChildViewById(rootView, id);
            if (llContainView == null) {
                break missingId;
            }
            id = R.id.txt_name;
            TextView txtName = ViewFinder.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }
            id = R.id.txt_number;
            TextView txtNumber = ViewFinder.findChildViewById(rootView, id);
            if (txtNumber == null) {
                break missingId;
            }
            id = R.id.txt_number222;
            ImageView txtNumber222 = ViewFinder.findChildViewById(rootView, id);
            if (txtNumber222 == null) {
                break missingId;
            }
            id = R.id.viewActionModeHighlight;
            View viewActionModeHighlight = ViewFinder.findChildViewById(rootView, id);
            if (viewActionModeHighlight == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a RelativeLayout.
            return new SubPdfCreateBinding((RelativeLayout) rootView, cardView, checkStatus, imgPreview, llContainView,
                    txtName, txtNumber, txtNumber222, viewActionModeHighlight);
        }
        // Example: if the first two views exist but img_preview does not, id still holds
        // R.id.img_preview and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
