/*
 * Parcelable creator for BundleSavedState. Both createFromParcel forms rebuild the state from the
 * parcel, and newArray gives the framework a typed array of the requested size.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator3 implements Parcelable.ClassLoaderCreator<BundleSavedState> {
    @Override
    public BundleSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new BundleSavedState(in, loader);
    }

    @Override
    public BundleSavedState createFromParcel(Parcel in) {
        // When Android supplies no ClassLoader, null is passed on; BundleSavedState decides what
        // null means.
        return new BundleSavedState(in, null);
    }

    @Override
    public BundleSavedState[] newArray(int size) {
        return new BundleSavedState[size];
    }
}
