/*
 * When run, passes the stored view to the owner's handleView, so that call can be scheduled as a
 * Runnable.
 */
package unnamed;

import android.view.View;

public final class ViewActionRunnable implements Runnable {
    public final ViewHandler owner;
    public final View view;

    public ViewActionRunnable(ViewHandler owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        this.owner.handleView(view);
    }
}
