package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckedSavedStateCreator implements Parcelable.ClassLoaderCreator<CheckedSavedState> {
    @Override
    public CheckedSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new CheckedSavedState(in, loader);
    }

    @Override
    public CheckedSavedState createFromParcel(Parcel in) {
        return new CheckedSavedState(in, null);
    }

    @Override
    public CheckedSavedState[] newArray(int size) {
        return new CheckedSavedState[size];
    }
}
