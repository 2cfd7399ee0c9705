/*
 * Parcelable creator for MapStateParcel. It rebuilds an instance through the parcel constructor
 * and allocates typed arrays of the requested size, with every slot null.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class MapStateParcelCreator implements Parcelable.Creator<MapStateParcel> {

    @Override // android.os.Parcelable.Creator
    public MapStateParcel createFromParcel(Parcel in) {
        return new MapStateParcel(in);
    }

    @Override // android.os.Parcelable.Creator
    public MapStateParcel[] newArray(int size) {
        return new MapStateParcel[size];
    }
}
