/*
 * Rebuilds ParcelableState objects from a Parcel for Android's parcel system; the single-argument
 * overload passes a null class loader, and newArray returns an array of the requested length whose
 * slots are all null.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClassLoaderParcelCreator implements Parcelable.ClassLoaderCreator<ParcelableState> {
    @Override
    public ParcelableState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ParcelableState(parcel, classLoader);
    }

    @Override
    public ParcelableState createFromParcel(Parcel parcel) {
        return new ParcelableState(parcel, null);
    }

    @Override
    public ParcelableState[] newArray(int i) {
        return new ParcelableState[i];
    }
}
