package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of activity_splash: c(inflater) inflates, b() is the root, c the toolbar.
 */
public final class ActivitySplashBinding {
    private final LinearLayout rootView;
    public final Toolbar c;

    public ActivitySplashBinding(LinearLayout root) {
        rootView = root;
        c = ViewFinder.findChildViewById(root, R.id.toolbar);
    }

    public static ActivitySplashBinding c(LayoutInflater inflater) {
        return new ActivitySplashBinding((LinearLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }

    public LinearLayout b() {
        return rootView;
    }
}
