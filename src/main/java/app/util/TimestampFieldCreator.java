/*
 * Parcel creator for TimestampField: it rebuilds the field from a single boxed Long read with
 * readValue, which may come back null, and sizes arrays.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimestampFieldCreator implements Parcelable.Creator<TimestampField> {
    @Override
    public TimestampField createFromParcel(Parcel in) {
        TimestampField field = new TimestampField();
        field.value = (Long) in.readValue(Long.class.getClassLoader());
        return field;
    }

    @Override
    public TimestampField[] newArray(int size) {
        return new TimestampField[size];
    }
}
