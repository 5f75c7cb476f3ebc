/*
 * Pairs slot 30 with a task handle, built each call by wrapping a new BundleTask over the held
 * Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleProvider implements SlotEntry {
    public final Bundle bundle;

    public BundleProvider(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final int getSlot() {
        return 30;
    }

    @Override
    public final JsonTask getHandle() {
        return TaskUtils.wrap(new BundleTask(this.bundle));
    }
}
