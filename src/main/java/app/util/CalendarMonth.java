package app.util;

/** The month a calendar shows, given by year and month. */
public class CalendarMonth extends Month {
    public CalendarMonth(int year, int month) {
        super(year, month);
    }

    public static CalendarMonth of(int year, int month) {
        return new CalendarMonth(year, month);
    }
}
