/*
 * Gives UTC calendars and day values trimmed to midnight, plus the text-entry date format and its
 * hint. Each day value is built by reading the year, month and day of a time and setting them on a
 * cleared calendar, so the normalizing methods that delegate to canonicalDay all agree.
 */
package app.util;

import android.content.res.Resources;
import com.zebra.mdna.dg.R;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Calendars, days and date formats of the date picker, all in UTC. */
public final class CalendarFactory {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private CalendarFactory() {
    }

    public static Calendar create() {
        Calendar calendar = Calendar.getInstance(UTC);
        // Clearing drops the current time that getInstance sets, so only fields set later count.
        calendar.clear();
        return calendar;
    }

    /** Today at midnight. */
    public static Calendar now() {
        Calendar calendar = create();
        calendar.setTimeInMillis(canonicalDay(System.currentTimeMillis()));
        return calendar;
    }

    public static Calendar getInstance() {
        return now();
    }

    /** Midnight of the day the time falls on. */
    public static long canonicalDay(long time) {
        Calendar source = Calendar.getInstance(UTC);
        source.setTimeInMillis(time);
        Calendar day = create();
        // Hours and smaller fields stay cleared: 46,800,000 ms (13:00 on 1 Jan 1970 UTC) yields 0.
        day.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return day.getTimeInMillis();
    }

    public static Long normalizeDate(Long time) {
        // A null time stays null instead of being unboxed.
        return time == null ? null : canonicalDay(time);
    }

    public static long toEpochMillis(long time) {
        return canonicalDay(time);
    }

    /** The locale's short date format with a four-digit year, not lenient. */
    public static SimpleDateFormat textInputFormat() {
        String pattern = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()))
                .toPattern().replaceAll("y+", "yyyy");
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(UTC);
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        format.setLenient(false);
        return format;
    }

    public static SimpleDateFormat getDateFormat() {
        return textInputFormat();
    }

    /** The format's pattern with the localized letters for day, month and year. */
    public static String textInputHint(Resources res, SimpleDateFormat format) {
        String pattern = format.toLocalizedPattern();
        // Each occurrence of d, M and y is replaced separately, so "dd/MM/yyyy" gives each
        // abbreviation once per letter.
        return pattern.replaceAll("d", res.getString(R.string.mtrl_picker_text_input_day_abbr))
                .replaceAll("M", res.getString(R.string.mtrl_picker_text_input_month_abbr))
                .replaceAll("y", res.getString(R.string.mtrl_picker_text_input_year_abbr));
    }

    public static String formatPattern(Resources res, SimpleDateFormat format) {
        return textInputHint(res, format);
    }
}
