/*
 * Inflates the file manager layout and keeps its root, its toolbar and the breadcrumb text; the
 * private constructor makes inflate the only way to get one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of the activity_file_manager layout: toolbar with the breadcrumb, and the fragment
 * container (R.id.fragmentContainer) below.
 */
public final class ActivityFileManagerBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView breadcrumbLayout;

    private ActivityFileManagerBinding(LinearLayout rootView, Toolbar toolbar, TextView breadcrumbLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.breadcrumbLayout = breadcrumbLayout;
    }

    public static ActivityFileManagerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_file_manager, null, false);
        // Nothing is checked for null here. Each field takes what findChildViewById returns, cast
        // to the constructor's parameter type.
        return new ActivityFileManagerBinding((LinearLayout) root, ViewFinder.findChildViewById(root, R.id.toolbar),
                ViewFinder.findChildViewById(root, R.id.breadcrumbLayout));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
