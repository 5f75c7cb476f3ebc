package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

/**
 * Encapsulates helper methods related to interacting with direct boot mode
 */
public final class DirectBootUtils {

    /**
     * Cached reference to {@link UserManager} so we don't need to keep looking it up when we need
     * to check whether the user is unlocked.
     */
    public static UserManager userManager;

    /**
     * Whether the user is known to be unlocked. Starts out as true on devices without direct boot.
     */
    public volatile static boolean unlocked;

    static {
        // Before Android N there is no direct boot, so the user always counts as unlocked.
        unlocked = !isNougatOrLater();
    }

    /**
     * Check if device supports direct boot. That is, check if user could be locked or not.
     *
     * @return a boolean indicating whether direct boot mode is supported
     */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Check whether the user is still locked.
     * <p>
     * <p>If user is not unlocked yet, store instance of UserManager for doing the check
     * later.
     *
     * @param context the {@link Context} to use.
     * @return {@code true} if user is still locked; {@code false} otherwise.
     */
    public static boolean isUserLocked(Context context) {
        if (!isNougatOrLater()) {
            return false;
        }

        if (unlocked) {
            return false;
        }

        synchronized (DirectBootUtils.class) {
            // Re-check after acquiring the lock.
            if (unlocked) {
                return false;
            }

            boolean isUnlocked = false;

            // Makes up to two attempts, because a NullPointerException discards the manager so the
            // next attempt fetches a fresh one.
            for (int attempts = 1; attempts <= 2; ++attempts) {
                if (userManager == null) {
                    userManager = context.getSystemService(UserManager.class);
                }

                // Without a UserManager the user is treated as unlocked.
                if (userManager == null) {
                    isUnlocked = true;
                    break;
                }

                try {
                    // The user counts as locked only while still locked and running. A user that
                    // is not running is treated as unlocked.
                    if (!userManager.isUserUnlocked()
                            && userManager.isUserRunning(android.os.Process.myUserHandle())) {
                        isUnlocked = false;
                        break;
                    } else {
                        isUnlocked = true;

                        // userManager is not required anymore.
                        userManager = null;
                        break;
                    }
                } catch (NullPointerException e) {
                    Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);

                    // Set userManager to null to indicate that we need to get
                    // another handle to it.
                    userManager = null;
                }
            }

            // If both attempts throw, isUnlocked stays false and the method reports the user as
            // still locked.
            if (isUnlocked) {
                unlocked = true;
            }
            return !isUnlocked;
        }
    }

}
