/*
 * Hands the given Activity to the ActivityBoundClient base constructor and adds no behavior of its
 * own.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHelper extends ActivityBoundClient {
    public ActivityHelper(Activity activity) {
        super(activity);
    }
}
