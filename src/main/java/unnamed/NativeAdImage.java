/*
 * Wraps a remote ad image and copies its drawable, URI and scale into final fields once, in the
 * constructor. Each remote call is attempted on its own. A RemoteException is logged and the
 * property keeps its fallback value, so one failing property does not stop the others from
 * loading.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class NativeAdImage extends NativeAdContent.Image {
    public final Drawable drawable;
    public final Uri imageUri;
    public final double scale;
    public final RemoteAdImage delegate;

    public NativeAdImage(RemoteAdImage delegate) {
        this.delegate = delegate;
        Drawable drawable = null;
        try {
            RemoteObjectHandle imageWrapper = this.delegate.getDrawableHandle();
            // A null handle leaves the drawable null without trying to unwrap it.
            if (imageWrapper != null) {
                drawable = (Drawable) RemoteObjectHandles.unwrap(imageWrapper);
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.drawable = drawable;
        // The URI stays null when the remote call fails.
        Uri uri = null;
        try {
            uri = this.delegate.getUri();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.imageUri = uri;
        // The scale falls back to 1.0 when the remote call fails.
        double scaleValue = 1.0;
        try {
            scaleValue = this.delegate.getScale();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.scale = scaleValue;
        try {
            this.delegate.getWidth();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        try {
            this.delegate.getHeight();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }
}
