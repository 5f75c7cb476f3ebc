package unnamed;

import android.content.Context;

/**
 * Reads the app's settings from the default shared preferences (PrefsHelper), where
 * SettingsActivity writes them.
 */
public class PreferenceHelper {
    /**
     * defaultValue must be non-null: it unboxes into SharedPreferences.getBoolean's primitive
     * parameter.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        return PrefsHelper.getInstance(context).getBoolean(key, defaultValue);
    }
}
