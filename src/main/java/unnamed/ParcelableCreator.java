/*
 * Rebuilds ParcelableData objects from a Parcel and creates arrays of them, as Parcelable.Creator
 * requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new ParcelableData(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableData[size];
   }
}
