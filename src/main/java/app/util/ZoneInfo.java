package app.util;

import android.os.Parcelable;

/** Decides which days of a date picker can be picked. */
public interface ZoneInfo extends Parcelable {
    boolean isValid(long date);
}
