package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.Creator<ParcelableState> {
    @Override
    public ParcelableState createFromParcel(Parcel in) {
        return new ParcelableState(in);
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}
