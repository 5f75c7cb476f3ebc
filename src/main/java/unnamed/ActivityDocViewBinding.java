/*
 * Inflates the document screen and collects its five required views, throwing with the resource
 * name of the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * The document screen (layout activity_doc_view): toolbar with the file name, the document's
 * text, and the banner container with its ad view.
 */
public final class ActivityDocViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView docText;
    public final LinearLayout adContainer;
    public final FrameLayout adView;

    public ActivityDocViewBinding(LinearLayout rootView, Toolbar toolbar, TextView titleText, TextView docText, LinearLayout adContainer, FrameLayout adView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.docText = docText;
        this.adContainer = adContainer;
        this.adView = adView;
    }

    public static ActivityDocViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_doc_view, null, false);
        // Order matters: the casts below read views by index in this order, so a view added here
        // also needs its own index and cast in the constructor call.
        int[] ids = {R.id.toolbar, R.id.titleText, R.id.docText, R.id.adContainer, R.id.adView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id, so later ids are not checked.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // A view of another class under one of these ids fails here with a ClassCastException
        // rather than with the message above.
        return new ActivityDocViewBinding((LinearLayout) view, (Toolbar) views[0], (TextView) views[1], (TextView) views[2], (LinearLayout) views[3], (FrameLayout) views[4]);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
