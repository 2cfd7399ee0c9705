/*
 * Parcelable creator that rebuilds ViewSavedState from a parcel. It passes the class loader along
 * when the framework supplies one and null otherwise, and it sizes arrays for batch unparceling.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewSavedStateCreator implements Parcelable.ClassLoaderCreator<ViewSavedState> {
    @Override
    public ViewSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ViewSavedState(in, loader);
    }

    @Override
    public ViewSavedState createFromParcel(Parcel in) {
        return new ViewSavedState(in, null);
    }

    @Override
    public ViewSavedState[] newArray(int size) {
        return new ViewSavedState[size];
    }
}
