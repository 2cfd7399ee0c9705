/*
 * Builds the date-picker rule that accepts dates from a cut-off time on: of wraps the time in a
 * PointForward, which compares each date against it and writes that single long to a Parcel.
 */
package app.util;

import android.os.Parcel;

public final class ZoneFactory {
    private ZoneFactory() {
    }

    /** Days on or after the given time are valid. */
    public static ZoneInfo of(long point) {
        return new PointForward(point);
    }

    public static final class PointForward implements ZoneInfo {
        public static final Creator<PointForward> CREATOR = new LongParcelCreator();

        public final long point;

        public PointForward(long point) {
            this.point = point;
        }

        @Override
        public boolean isValid(long date) {
            // The bound is inclusive: with point 1000, date 1000 is valid and 999 is not.
            return date >= point;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(point);
        }
    }
}
