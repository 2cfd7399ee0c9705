/*
 * Holds an optional epoch-millisecond value and an optional time zone, and builds a Calendar from
 * them on demand.
 */
package app.util;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarTimestamp {
    /**
     * Shared instance with neither field set, so its calendars show the time at which they are
     * built.
     */
    public static final CalendarTimestamp EMPTY = new CalendarTimestamp(null, null);
    public final Long millis;
    public final TimeZone timeZone;

    public CalendarTimestamp(Long time, TimeZone timezone) {
        this.millis = time;
        this.timeZone = timezone;
    }

    public static CalendarTimestamp empty() {
        return EMPTY;
    }

    public static CalendarTimestamp of(long time, TimeZone zone) {
        return new CalendarTimestamp(time, zone);
    }

    public static CalendarTimestamp of(long time) {
        return new CalendarTimestamp(time, null);
    }

    public Calendar toCalendar() {
        return toCalendarIn(this.timeZone);
    }

    public Calendar toCalendarIn(TimeZone zone) {
        Calendar calendar;
        // A null zone falls back to the JVM default zone.
        if (zone == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar = Calendar.getInstance(zone);
        }
        // Without millis the Calendar keeps its creation time instead of failing.
        if (this.millis != null) {
            calendar.setTimeInMillis(this.millis);
        }
        return calendar;
    }
}
