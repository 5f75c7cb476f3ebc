/*
 * Decides whether work that needs an unmetered network must wait, by watching the network tracker.
 * It applies to work requiring UNMETERED, and on API 30 (R) and up also TEMPORARILY_UNMETERED.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * A {@link ConstraintChecker} for {@link NetworkKind#UNMETERED} constraints,
 * and on API 30 and up also {@link NetworkKind#TEMPORARILY_UNMETERED}.
 */

public class UnmeteredConstraintController extends ConstraintChecker<NetworkStatus> {

    public UnmeteredConstraintController(
            Context context,
            TaskRunner taskExecutor
    ) {
        super(StateTrackers.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override
    public boolean hasConstraint(WorkDescription workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkKind.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && workSpec.constraints.getRequiredNetworkType() == NetworkKind.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean isConstrained(NetworkStatus state) {
        // The constraint is unmet while disconnected or metered, so a connected but metered
        // network still holds the work back.
        return !state.isConnected() || state.isMetered();
    }
}
