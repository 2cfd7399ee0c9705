package app.util;

import android.media.MediaDescription;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link MediaDescription2} from a parcel: its own fields before API 21, the framework description after. */
public final class MediaDescription2Creator implements Parcelable.Creator<MediaDescription2> {
    @Override
    public MediaDescription2 createFromParcel(Parcel in) {
        if (Build.VERSION.SDK_INT < 21) {
            return new MediaDescription2(in);
        }
        return MediaDescription2.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(in));
    }

    @Override
    public MediaDescription2[] newArray(int size) {
        return new MediaDescription2[size];
    }
}
