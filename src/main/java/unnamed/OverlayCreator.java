/*
 * Supplies an ad overlay for an activity through three paths. createAdApi reports the overlay API
 * unavailable and returns null, remoteApi asks a client to create one for the wrapped activity,
 * and createOverlay builds one locally. createOverlay initializes AdFlags for the activity before
 * reading them. When CHIMERA_OVERLAY_CREATOR is on, it loads a remote creator module by class
 * name; otherwise it uses the broker's own overlay creator.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class OverlayCreator extends ApiTask {

    public final AdApiBroker clientApi;

    public final Activity activity;
    public OverlayCreator(AdApiBroker clientApi, Activity activity) {
        this.clientApi = clientApi;
        this.activity = activity;
    }

    @Override
    public final Object createAdApi() {
        AdApiBroker.reportUnavailable(activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object remoteApi(AdApiClient client) {
        return client.createAdOverlay(BinderWrapper.wrap(activity));
    }

    @Override
    public final Object createOverlay() {
        AdOverlay overlay;
        AdFlags.initialize(this.activity);
        if (((Boolean) FlagSource.getInstance().read(AdFlags.CHIMERA_OVERLAY_CREATOR)).booleanValue()) {
            try {
                // Keeps the RemoteException handler below legal.
                if (false) {
                    throw (RemoteException) null;
                }
                WrappedObject wrappedActivity = BinderWrapper.wrap(this.activity);
                overlay = OverlayStub.asInterface(((RemoteOverlayCreator) RemoteModules.load(this.activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl", OverlayCreatorStub::asInterface))
                        .newOverlay(wrappedActivity));
            } catch (RemoteLoadException | RemoteException | NullPointerException e) {
                // On a load failure, a remote error or a null pointer, the broker's error reporter
                // is replaced with one for the application context, the exception is reported and
                // null is returned.
                AdApiBroker.setErrorReporter(this.clientApi, ErrorReporter.forContext(this.activity.getApplicationContext()));
                AdApiBroker.getErrorReporter(this.clientApi).report(e, "ClientApiBroker.createAdOverlay");
                overlay = null;
            }
        } else {
            overlay = AdApiBroker.getOverlayCreator(this.clientApi).create(this.activity);
        }
        return overlay;
    }
}
