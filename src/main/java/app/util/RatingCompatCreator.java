package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class RatingCompatCreator implements Parcelable.Creator<RatingCompat> {
    @Override
    public RatingCompat createFromParcel(Parcel in) {
        return new RatingCompat(in.readInt(), in.readFloat());
    }

    @Override
    public RatingCompat[] newArray(int size) {
        return new RatingCompat[size];
    }
}
