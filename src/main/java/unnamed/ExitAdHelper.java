package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * The ad shown once a document is open, and the prompt asking the user to rate the app. The count
 * of documents shown (one per showAd) and whether the prompt is disabled (the user rated the app
 * or said no) are kept in SharedPreferences; the callers offer the prompt on exit only after a
 * document was shown and while it is not disabled.
 */
public class ExitAdHelper {
    /**
     * These are the values Callback.onResult gets. Only RESULT_RATED and RESULT_DECLINED follow a
     * write of "disabled".
     */
    public static final int RESULT_LATER = 0;
    public static final int RESULT_RATED = 1;
    public static final int RESULT_DECLINED = 2;

    public interface Callback {
        void onResult(int result);
    }

    public static SharedPreferences getPreferences(Context context) {
        // A private file of its own, holding "count" and "disabled", apart from LanguageHelper's
        // "app_settings".
        return context.getSharedPreferences("exit_ad_helper", Context.MODE_PRIVATE);
    }

    public static int getExitCount(Context context) {
        return getPreferences(context).getInt("count", 0);
    }

    public static boolean isDisabled(Context context) {
        return getPreferences(context).getBoolean("disabled", false);
    }

    /**
     * Counts one more document shown and shows the loaded interstitial, if there is one.
     */
    public static void showAd(Activity activity) {
        // apply() updates the in-memory value at once, so a following getExitCount already sees
        // the new count.
        getPreferences(activity).edit().putInt("count", getExitCount(activity) + 1).apply();
        // The count rises before this call, whether or not an interstitial is loaded.
        AdManager.showInterstitial(activity);
    }

    /**
     * Asks the user to rate the app; source is where it is asked from ("EXIT" on back, "DRAWER"
     * from the Rate item), the dialog is the same. "Rate now" opens the app's store page; it and
     * "No, thanks" disable the prompt. The callback gets RESULT_RATED, RESULT_DECLINED or
     * RESULT_LATER (also on cancel).
     */
    public static void show(Activity activity, String source, Callback callback) {
        // Each path reports exactly one result. Back or a touch outside cancels the dialog and
        // reports RESULT_LATER.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_app_now, (dialog, which) -> {
                    // Disabled before the store opens, so the prompt stays off even when no app
                    // handles the link.
                    getPreferences(activity).edit().putBoolean("disabled", true).apply();
                    openStorePage(activity);
                    callback.onResult(RESULT_RATED);
                })
                .setNeutralButton(R.string.rate_app_later, (dialog, which) -> callback.onResult(RESULT_LATER))
                .setNegativeButton(R.string.rate_app_never, (dialog, which) -> {
                    getPreferences(activity).edit().putBoolean("disabled", true).apply();
                    callback.onResult(RESULT_DECLINED);
                })
                .setOnCancelListener(dialog -> callback.onResult(RESULT_LATER))
                .show();
    }

    public static void openStorePage(Activity activity) {
        try {
            // The store's web page for this package; whichever app handles the URL opens it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store or browser: nothing opens.
        }
    }
}
