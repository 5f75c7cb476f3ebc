package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * The banner part of the archive screen (layout zip_ad_config): adContainer holds the banner and is
 * hidden when nothing can be shown, adUnitId is the view the banner goes into.
 */
public final class ZipAdConfigBinding {
    public final FrameLayout rootView;
    public final LinearLayout adContainer;
    public final FrameLayout adUnitId;

    public ZipAdConfigBinding(FrameLayout rootView, LinearLayout adContainer, FrameLayout adUnitId) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adUnitId = adUnitId;
    }

    public static ZipAdConfigBinding bind(View view) {
        // id always holds the lookup in progress, so the exception names the view actually
        // missing.
        int id = R.id.adContainer;
        LinearLayout adContainer = ViewFinder.findChildViewById(view, id);
        // adUnitId is looked up only once adContainer is found.
        if (adContainer != null) {
            id = R.id.adUnitId;
            FrameLayout adUnitId = ViewFinder.findChildViewById(view, id);
            if (adUnitId != null) {
                // The root must be a FrameLayout, or this cast throws.
                return new ZipAdConfigBinding((FrameLayout) view, adContainer, adUnitId);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
