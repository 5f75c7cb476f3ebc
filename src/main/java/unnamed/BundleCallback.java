/*
 * Shared, stateless StateConsumer; accept only casts its argument to Bundle, so a non-null
 * argument of another type throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

public final class BundleCallback implements StateConsumer {
    public static final BundleCallback INSTANCE = new BundleCallback();

    @Override
    public final void accept(Object o) {
        Bundle savedState = (Bundle) o;
    }
}
