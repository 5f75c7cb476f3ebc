/*
 * A full-screen ad that forwards calls to a RemoteAd. When a RemoteException occurs it logs the
 * error instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class RemoteAdapter extends FullScreenAd {

    public final RemoteAd remote;

    public final String adUnitId;

    public AdCallback listener;

    /**
     * Created once per adapter, so every show call hands the remote side the same proxy.
     */
    public final CallbackProxy listenerProxy = new CallbackProxy();


    @Override
    public final void setCallback(AdCallback listener) {
        this.listener = listener;
        // The callback is stored both locally and on the proxy, because the proxy is what show
        // passes to the remote side.
        listenerProxy.setCallback(listener);
    }

    @Override    
    public final AdResponseInfo getResponseInfo() {
        RemoteResponseInfo connection = null;
        try {
            connection = remote.getResponseInfo();
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
        // After a RemoteException, connection is still null and is passed to AdResponseInfo.from
        // as is.
        return AdResponseInfo.from(connection);
    }

    @Override
    public final void show(Activity activity) {
        try {
            remote.show(RemoteObjectWrapper.wrap(activity), listenerProxy);
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

    public RemoteAdapter(RemoteAd remote, String adUnitId) {
        this.remote = remote;
        this.adUnitId = adUnitId;
    }
}
