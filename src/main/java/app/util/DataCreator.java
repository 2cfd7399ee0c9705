/*
 * Parcelable creator that rebuilds SavedViewState objects from a Parcel. The overload without a
 * loader passes a null class loader, and newArray supplies typed arrays for array reads.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataCreator implements Parcelable.ClassLoaderCreator<SavedViewState> {
    @Override
    public SavedViewState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedViewState(in, loader);
    }

    @Override
    public SavedViewState createFromParcel(Parcel in) {
        return new SavedViewState(in, null);
    }

    @Override
    public SavedViewState[] newArray(int size) {
        return new SavedViewState[size];
    }
}
