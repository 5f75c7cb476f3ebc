/*
 * Binder interface with one call that opens a session in a given mode.
 */
package unnamed;

import android.os.IInterface;

public interface IDocumentService extends IInterface {
    SessionHandle openSession(ParcelHandle parcelHandle, RequestParams requestParams, int mode);
}
