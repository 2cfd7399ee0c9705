package app.util;

import android.os.Parcel;
import android.os.Parcelable;

/** The bounds of a date picker: first and last month, the month it opens at, and which days are valid. */
public final class ConfigParcelable implements Parcelable {
    public static final Creator<ConfigParcelable> CREATOR = new Creator<ConfigParcelable>() {
        @Override
        public ConfigParcelable createFromParcel(Parcel in) {
            Month start = in.readParcelable(Month.class.getClassLoader());
            Month end = in.readParcelable(Month.class.getClassLoader());
            Month now = in.readParcelable(Month.class.getClassLoader());
            ZoneInfo validator = in.readParcelable(ZoneInfo.class.getClassLoader());
            Month openAt = in.readParcelable(Month.class.getClassLoader());
            return new ConfigParcelable(start, end, now, validator, openAt);
        }

        @Override
        public ConfigParcelable[] newArray(int size) {
            return new ConfigParcelable[size];
        }
    };

    public final Month start;
    public final Month end;
    public final Month now;
    public final ZoneInfo validator;
    public final Month openAt;
    public final int monthCount;

    public ConfigParcelable(Month start, Month end, Month now, ZoneInfo validator, Month openAt) {
        this.start = start;
        this.end = end;
        this.now = now;
        this.validator = validator;
        this.openAt = openAt;
        this.monthCount = start.indexOfMonth(end) + 1;
    }

    public static Month getStart(ConfigParcelable config) {
        return config.start;
    }

    public static Month getEnd(ConfigParcelable config) {
        return config.end;
    }

    public static Month getNow(ConfigParcelable config) {
        return config.now;
    }

    public static ZoneInfo getZone(ConfigParcelable config) {
        return config.validator;
    }

    public Month getStart() {
        return start;
    }

    public Month getEnd() {
        return end;
    }

    /** The month the picker shows first. */
    public Month getCurrent() {
        return openAt != null ? openAt : now;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public ConfigParcelable getRange() {
        return this;
    }

    public boolean isAfterMin(long date) {
        return start.millis <= date;
    }

    /** Whether the day lies before the end of the last month. */
    public boolean isBeforeMax(long date) {
        return date <= end.millis + (end.daysInMonth - 1) * 86_400_000L;
    }

    /** The month itself, or the nearest bound when it lies outside them. */
    public Month clamp(Month month) {
        if (month.compareTo(start) < 0) {
            return start;
        }
        return month.compareTo(end) > 0 ? end : month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, 0);
        dest.writeParcelable(end, 0);
        dest.writeParcelable(now, 0);
        dest.writeParcelable(validator, 0);
        dest.writeParcelable(openAt, 0);
    }

    /** The number of years the span touches. */
    public int getCount() {
        return end.year - start.year + 1;
    }

    /** The first month of the span, whose year the year grid counts from. */
    public Month getMonthInfo() {
        return start;
    }
}
