/*
 * Looks up the archive screen's views by id and bundles them into one object, throwing with the
 * resource name of the missing id if any required view is absent.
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
 * The archive screen (layout activity_zip_rar_view): toolbar with its title, the folder list
 * container @id/fragment, and the banner include.
 */
public final class ActivityBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final FrameLayout fragment;
    public final ZipAdConfigBinding config;

    public ActivityBinding(LinearLayout rootView, Toolbar toolbar, TextView titleText, FrameLayout fragment, ZipAdConfigBinding config) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.fragment = fragment;
        this.config = config;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root has no layout params until it is attached, for
        // example through setContentView.
        return bind(inflater.inflate(R.layout.activity_zip_rar_view, null, false));
    }

    public static ActivityBinding bind(View view) {
        // id always holds the id being looked up, so when a check fails, the exception after the
        // nested ifs names that view. For example, with toolbar and titleText found but no
        // fragment, it names the fragment id.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewFinder.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.titleText;
            TextView titleText = ViewFinder.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.fragment;
                FrameLayout fragment = ViewFinder.findChildViewById(view, id);
                if (fragment != null) {
                    id = R.id.config;
                    View config = ViewFinder.findChildViewById(view, id);
                    if (config != null) {
                        // The root is cast to LinearLayout, and the config view is bound on its
                        // own by ZipAdConfigBinding.
                        return new ActivityBinding((LinearLayout) view, toolbar, titleText, fragment, ZipAdConfigBinding.bind(config));
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
