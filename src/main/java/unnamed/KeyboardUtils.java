/*
 * Hands the activity's window decor view to FileListCache.hideKeyboard.
 */
package unnamed;

import android.app.Activity;

public class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        FileListCache.hideKeyboard(activity.getWindow().getDecorView());
    }
}
