/*
 * Carries an int flags value and a nested ParcelPayload through an Android Parcel, and creation
 * from a parcel goes through PayloadParcelCreator.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description:      Parcelable 包装类
 */
public class ParcelableWrapper implements Parcelable {

    public int flags;
    public ParcelPayload payload;

    public ParcelableWrapper() {
    }

    /**
     * The read order must match writeToParcel: the int first, then the payload.
     */
    public ParcelableWrapper(Parcel in) {
        flags = in.readInt();
        payload = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flags);
        // The payload is always written with flags 0, not with the flags passed in.
        dest.writeParcelable(payload, 0);
    }

    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new PayloadParcelCreator();
}
