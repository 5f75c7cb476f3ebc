package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Saved app settings: the chosen language, whether it was chosen, the consent and premium flags,
 * the splash delay and the status bar height.
 */
public class LanguageHelper {
    /**
     * One file holds every key here: language_code, language_selected, consent and premium.
     */
    public static final String PREFS_NAME = "app_settings";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved language code, "en" until one is saved.
     */
    public static String getLanguageCode(Context context) {
        return getPreferences(context).getString("language_code", "en");
    }

    public static void setLanguageCode(Context context, String code) {
        getPreferences(context).edit().putString("language_code", code).apply();
    }

    /**
     * Shows the screen in the saved language, as the first screens do in their onCreate before
     * they inflate their views.
     */
    public static void applyLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The locale is built from the bare code, e.g. "en", with no country part.
        configuration.setLocale(new Locale(getLanguageCode(context)));
        // Updates the Resources in place; only strings loaded afterwards use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static boolean isLanguageSelected(Context context) {
        return getPreferences(context).getBoolean("language_selected", false);
    }

    public static void setLanguageSelected(Context context, boolean selected) {
        getPreferences(context).edit().putBoolean("language_selected", selected).apply();
    }

    /**
     * The least time in ms that the splash stays up.
     */
    public static long getSplashDelay(Context context) {
        // context is not read; the value comes from FileListCache.adDelayMillis.
        return FileListCache.adDelayMillis;
    }

    public static boolean hasConsent(Context context) {
        return getPreferences(context).getBoolean("consent", false);
    }

    public static void saveConsent(Context context, boolean consent) {
        getPreferences(context).edit().putBoolean("consent", consent).apply();
    }

    public static void setPremium(Context context, boolean premium) {
        getPreferences(context).edit().putBoolean("premium", premium).apply();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own "status_bar_height" dimen by name. An id of 0 means it was
        // not found, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
