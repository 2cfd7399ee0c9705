/*
 * Rebuilds a NamedBundle from a Parcel through its Parcel constructor and makes typed arrays of
 * the requested size.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedBundleCreator implements Parcelable.Creator<NamedBundle> {
    @Override
    public NamedBundle createFromParcel(Parcel in) {
        return new NamedBundle(in);
    }

    @Override
    public NamedBundle[] newArray(int size) {
        // Every element of the new array starts as null.
        return new NamedBundle[size];
    }
}
