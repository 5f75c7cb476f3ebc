/*
 * Captures a view's WindowId at construction and bases equality and hash code on it, so holders
 * made from views in the same window compare equal.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowIdHolder implements WindowIdSource {
    public final WindowId windowId;

    public WindowIdHolder(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof WindowIdHolder) && ((WindowIdHolder) other).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
