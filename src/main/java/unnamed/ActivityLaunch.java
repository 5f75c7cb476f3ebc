/*
 * Launches the held Intent from the HostActivity for a result with request code 2, and does
 * nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

public final class ActivityLaunch extends ActivityAction {
    public final Intent intent;
    public final HostActivity host;

    public ActivityLaunch(Intent intent, HostActivity activity, int unused) {
        this.intent = intent;
        this.host = activity;
    }

    @Override
    public final void launch() {
        if (intent != null) {
            host.startActivityForResult(intent, 2);
        }
    }
}
