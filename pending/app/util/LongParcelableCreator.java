/*
 * Rebuilds a LongParcelable from a parcel by reading one long, passing null as the second
 * constructor argument; newArray returns typed arrays of the requested length.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongParcelableCreator implements Parcelable.Creator<LongParcelable> {
    @Override // android.os.Parcelable.Creator
    public LongParcelable createFromParcel(Parcel parcel) {
        return new LongParcelable(parcel.readLong(), null);
    }

    @Override // android.os.Parcelable.Creator
    public LongParcelable[] newArray(int i) {
        return new LongParcelable[i];
    }
}
