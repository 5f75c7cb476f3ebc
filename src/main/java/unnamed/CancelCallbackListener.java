/*
 * Passes a dialog's cancel event on to a CancelCallback. onCancel ignores which dialog was
 * cancelled and calls onCancelled on the callback given at construction, skipping the call when
 * that callback is null.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final CancelCallback callback;

    public CancelCallbackListener(CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CancelCallback callback = this.callback;
        if (callback != null) {
            callback.onCancelled();
        }
    }
}
