/*
 * Rebuilds a ResponseParcel from a Parcel by reading one header-delimited object field by field
 * until its end position.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        InfoParcel info = null;
        // end is the data position where this object's fields stop, and the loop reads headers
        // until it is reached.
        int end = ParcelReader.readObjectHeader(parcel);
        EntryParcel[] entries = null;
        Bundle bundle = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Field ids 1 to 4 fill the bundle, entries, int and info. Other ids are skipped, and
            // any field that is absent keeps its null or 0 default.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case 2:
                    entries = ParcelReader.readTypedArray(parcel, header, EntryParcel.CREATOR);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    info = ParcelReader.readParcelable(parcel, header, InfoParcel.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks the position against end after the loop, so reading is confirmed to stop at this
        // object's boundary.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ResponseParcel(bundle, entries, i, info);
    }

    @Override
    public final Object[] newArray(int size) {
        // An array factory required by Parcelable.Creator. Its slots start null.
        return new ResponseParcel[size];
    }
}
