/*
 * Binder stub that unpacks incoming transactions and forwards them to the abstract scheduleWork
 * and initialize methods. Code 1 reads a remote handle and two strings, then replies with 1 or 0
 * for the boolean result. Code 2 reads a handle and replies with no value. Other codes return
 * false and are left unhandled.
 */
package unnamed;

import android.os.Parcel;

public abstract class WorkManagerUtilStub extends BinderStub implements WorkManagerUtilApi {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            RemoteObjectHandle handle = RemoteObjectHandle.Stub.asInterface(data.readStrongBinder());
            String firstString = data.readString();
            String secondString = data.readString();
            // Values are read in the parcel's layout order, handle then two strings, before the
            // no-remaining-data check.
            ParcelUtil.enforceNoDataAvail(data);
            boolean result = scheduleWork(handle, firstString, secondString);
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            RemoteObjectHandle handle = RemoteObjectHandle.Stub.asInterface(data.readStrongBinder());
            ParcelUtil.enforceNoDataAvail(data);
            initialize(handle);
            reply.writeNoException();
            return true;
        }
    }
}
