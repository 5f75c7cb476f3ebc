/*
 * Binds a loading layout whose root is a LinearLayout holding a progress bar and a text view. bind
 * looks up each child by id and either returns the three views together or throws, naming the
 * first one missing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilaria.manager.filedocumentmanager.R;

public final class LoadingBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView textView;

    public LoadingBinding(LinearLayout rootView, ProgressBar progressBar, TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    /**
     * The view passed in must itself be the LinearLayout root, since it is cast rather than
     * searched for.
     */
    public static LoadingBinding bind(View view) {
        // id is the view being looked up. The exception therefore names the first
        // missing view: progressBar if that is absent, otherwise textView.
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewFinder.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.textView;
            TextView textView = ViewFinder.findChildViewById(view, R.id.textView);
            if (textView != null) {
                return new LoadingBinding((LinearLayout) view, progressBar, textView);
            }
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
