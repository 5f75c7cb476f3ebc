/*
 * Parcelable holder of a version number and a list of ResultItem, written in SafeParcelWriter's
 * tagged format with the version as field 1 and the items as field 2. CREATOR supplies the reading
 * side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ResultList extends ParcelableBase {

    public static final Parcelable.Creator<ResultList> CREATOR = new ResultCreator();

    public final int version;
    public List<ResultItem> items;

    public ResultList(int version, List<ResultItem> items) {
        this.version = version;
        this.items = items;
    }

    public final int getVersion() {
        return version;
    }

    public final List<ResultItem> getItems() {
        return items;
    }

    /**
     * Creates the list on first add when the constructor was given null, so such an object can
     * still grow.
     */
    public final void addItem(ResultItem item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.add(item);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to finishObjectHeader after the last field to close
        // the object; the ids 1 and 2 tag the values in the written format.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeTypedList(parcel, 2, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
