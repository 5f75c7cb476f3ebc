/*
 * Inflates the activity_intermediate layout and keeps its root and its one required view, the
 * toolbar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.prilaria.manager.filedocumentmanager.R;

public final class ActivityIntermediateBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;

    public ActivityIntermediateBinding(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public static ActivityIntermediateBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_intermediate, null, false);
        Toolbar toolbar = ViewFinder.findChildViewById(view, R.id.toolbar);
        // A missing toolbar throws with the id's resource name instead of returning a binding with
        // a null field.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
        }
        return new ActivityIntermediateBinding((LinearLayout) view, toolbar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
