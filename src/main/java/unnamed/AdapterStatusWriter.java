/*
 * Writes an adapter's name into a Bundle passed as a plain Object and, when it has entries, nests
 * the adapter's status bundle too.
 */
package unnamed;

import android.os.Bundle;

public final class AdapterStatusWriter implements BundleWriter {
    public final String adapterName;
    public final Bundle statusBundle;

    public AdapterStatusWriter(String adapterName, Bundle statusBundle) {
        this.adapterName = adapterName;
        this.statusBundle = statusBundle;
    }

    @Override
    public final void writeTo(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putString("", this.adapterName);
        // An empty status bundle is skipped, so the status key stays absent rather than mapping to
        // an empty bundle.
        if (this.statusBundle.isEmpty()) {
            return;
        }
        bundle.putBundle("adapter_initialization_status", this.statusBundle);
    }
}
