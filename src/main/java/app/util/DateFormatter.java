/*
 * Formats epoch millis as medium-length dates in the default locale and UTC; the Long variants
 * pass null through, so either end of a range may come back null.
 */
package app.util;

import androidx.core.util.Pair;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts of picked days: one day, or the two ends of a range. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(long time) {
        // A new DateFormat per call, because DateFormat instances are not thread-safe to share.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        // Formatting in UTC keeps a midnight-UTC day value on its own calendar date whatever the
        // device's zone.
        format.setTimeZone(CalendarFactory.UTC);
        return format.format(new Date(time));
    }

    public static String formatDate(Long time) {
        return time == null ? null : format(time);
    }

    public static Pair<String, String> formatRange(Long start, Long end) {
        return Pair.create(formatDate(start), formatDate(end));
    }
}
