package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class DateRange2Creator implements Parcelable.Creator<DateRange2> {
    @Override
    public DateRange2 createFromParcel(Parcel in) {
        DateRange2 range = new DateRange2();
        range.start = (Long) in.readValue(Long.class.getClassLoader());
        range.end = (Long) in.readValue(Long.class.getClassLoader());
        return range;
    }

    @Override
    public DateRange2[] newArray(int size) {
        return new DateRange2[size];
    }
}
