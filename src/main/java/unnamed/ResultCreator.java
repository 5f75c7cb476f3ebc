/*
 * Parcelable.Creator that rebuilds a ParcelResult from a field-tagged parcel. The object header
 * gives the end position, and fields are read until that position is reached: id 1 is the string,
 * 2 the int and 3 the long, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readObjectHeader(parcel);
        // Absent fields keep these defaults: int 0, long -1 and string null; when an id repeats,
        // the last value read wins.
        int intValue = 0;
        long longValue = -1L;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readFieldHeader(parcel);
            final int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    }
                    else {
                        longValue = ParcelReader.readLong(parcel, header);
                    }
                }
                else {
                    intValue = ParcelReader.readInt(parcel, header);
                }
            }
            else {
                stringValue = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelResult(stringValue, intValue, longValue);
    }
    
    public final Object[] newArray(final int size) {
        return new ParcelResult[size];
    }
}
