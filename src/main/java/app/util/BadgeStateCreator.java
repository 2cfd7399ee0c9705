/*
 * Rebuilds a BadgeState from a parcel through BadgeState's Parcel constructor, and makes
 * BadgeState arrays of the requested size.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class BadgeStateCreator implements Parcelable.Creator<BadgeState> {
    @Override
    public BadgeState createFromParcel(Parcel in) {
        return new BadgeState(in);
    }

    @Override
    public BadgeState[] newArray(int size) {
        return new BadgeState[size];
    }
}
