/*
 * Represents a month by the instant of its first day, taken from a CalendarFactory calendar, and
 * keeps its year, month index, day count and weekday column count. fromMillis and getMonthAt build
 * new months, and indexOfMonth measures the distance between two months. Equality and hashCode use
 * year and month, while ordering uses the instant. A Parcel carries only year and month, and the
 * rest is rebuilt on reading.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A calendar month (UTC), from its first day at midnight. */
public class Month implements Comparable<Month>, Parcelable {
    public static final Creator<Month> CREATOR = new Creator<Month>() {
        @Override
        public Month createFromParcel(Parcel in) {
            return new Month(in.readInt(), in.readInt());
        }

        @Override
        public Month[] newArray(int size) {
            return new Month[size];
        }
    };

    public final int year;
    /** The year, under the name the year grid reads. */
    public final int index;
    public final int month;
    public final long millis;
    public final int daysInMonth;
    public final int columnCount;

    public Month(int year, int month) {
        Calendar calendar = CalendarFactory.create();
        // On a lenient calendar an out-of-range month rolls over: (2023, 13) becomes February
        // 2024. That is why year and month are read back from the calendar instead of being stored
        // as given.
        calendar.set(year, month, 1);
        this.year = calendar.get(Calendar.YEAR);
        this.index = this.year;
        this.month = calendar.get(Calendar.MONTH);
        this.millis = calendar.getTimeInMillis();
        this.daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.columnCount = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    }

    public static Month fromMillis(long time) {
        Calendar calendar = CalendarFactory.create();
        calendar.setTimeInMillis(time);
        return new Month(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    /** The month that lies the given number of months after this one. */
    public Month getMonthAt(int months) {
        return new Month(year, month + months);
    }

    /** Number of months from this month to the other one. */
    public int indexOfMonth(Month other) {
        // From November 2023 (month 10) to February 2024 (month 1): 1 * 12 + (1 - 10) = 3.
        return (other.year - year) * 12 + (other.month - month);
    }

    public long getId() {
        return millis;
    }

    public String getLabel() {
        SimpleDateFormat format = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
        format.setTimeZone(CalendarFactory.UTC);
        return format.format(millis);
    }

    @Override
    public int compareTo(Month other) {
        return Long.compare(millis, other.millis);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Month && ((Month) o).year == year && ((Month) o).month == month;
    }

    @Override
    public int hashCode() {
        // Each year and month pair gets its own value, since month is 0 to 11. March 2024 gives
        // 2024 * 12 + 2 = 24290.
        return year * 12 + month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
