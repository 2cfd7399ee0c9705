/*
 * Rebuilds a ColorSet from a Parcel by reading a list of ColorEntry objects with that class's
 * loader and passing null as the second constructor argument; newArray supplies typed arrays of
 * the requested size.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Preconditions;

import java.util.ArrayList;

public final class ParcelableListCreator implements Parcelable.Creator<ColorSet> {
    @Override
    public ColorSet createFromParcel(Parcel parcel) {
        @SuppressWarnings("unchecked")
        ArrayList<ColorEntry> colors =
                parcel.readArrayList(ColorEntry.class.getClassLoader());
        // checkNotNull throws if the parcel yielded a null list, so a ColorSet is never built
        // around a missing list.
        return new ColorSet(Preconditions.checkNotNull(colors), null);
    }

    @Override
    public ColorSet[] newArray(int size) {
        return new ColorSet[size];
    }
}
