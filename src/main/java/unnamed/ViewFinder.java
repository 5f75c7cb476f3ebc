package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The bindings' view lookup: the view with the id among the root's descendants, or null.
 */
public class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A plain View has no children, so nothing is found.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            // Only the children and their descendants are searched, so the root's own id never
            // matches.
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
