/*
 * Parcelable creator for ParcelableText: createFromParcel hands the parcel to ParcelableText's
 * constructor, and newArray returns an all-null array of the given size.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link ParcelableText} from a parcel. */
public final class ParcelableTextCreator implements Parcelable.Creator<ParcelableText> {
    @Override
    public ParcelableText createFromParcel(Parcel in) {
        return new ParcelableText(in);
    }

    @Override
    public ParcelableText[] newArray(int size) {
        return new ParcelableText[size];
    }
}
