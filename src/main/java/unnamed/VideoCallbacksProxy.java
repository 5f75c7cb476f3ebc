/*
 * Forwards video lifecycle callbacks across a binder to the remote interface named in the
 * constructor. Each method obtains a parcel and sends it with a fixed code: start 1, pause 2, end
 * 3, play 4, mute change 5, and the remote side must use the same codes.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class VideoCallbacksProxy extends RemoteProxyBase implements VideoCallbacks {

    public VideoCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void onVideoMuteChange(boolean muted) {
        Parcel parcel = obtainParcel();
        // The flag travels as an int: 1 for muted, 0 otherwise.
        parcel.writeInt(muted ? 1 : 0);
        transact(5, parcel);
    }

    @Override
    public final void onVideoPlay() {
        transact(4, obtainParcel());
    }

    @Override
    public final void onVideoStart() {
        transact(1, obtainParcel());
    }

    @Override
    public final void onVideoPause() {
        transact(2, obtainParcel());
    }

    @Override
    public final void onVideoEnd() {
        transact(3, obtainParcel());
    }
}
