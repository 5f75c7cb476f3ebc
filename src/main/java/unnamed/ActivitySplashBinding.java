package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of activity_splash: the root and its toolbar.
 */
public final class ActivitySplashBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    public ActivitySplashBinding(LinearLayout root) {
        rootView = root;
        toolbar = ViewFinder.findChildViewById(root, R.id.toolbar);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashBinding((LinearLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
