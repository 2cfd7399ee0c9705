/*
 * Builds US-locale SimpleDateFormat objects from fixed patterns picked by the DateFormat style
 * constants, so the output does not depend on the runtime's locale data for those styles.
 */
package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The US date formats of the styles as Java 8 wrote them (Java 9 changed the locale data). */
public final class LegacyDateFormats {

    private LegacyDateFormats() {
    }

    public static DateFormat dateFormat(int style) {
        // Each call returns a new formatter; SimpleDateFormat is not thread-safe, so callers
        // should not share one instance between threads.
        return new SimpleDateFormat(datePattern(style), Locale.US);
    }

    public static DateFormat dateTimeFormat(int dateStyle, int timeStyle) {
        // The date and time patterns are joined by one space. For example, MEDIUM and SHORT give
        // "MMM d, yyyy h:mm a".
        return new SimpleDateFormat(datePattern(dateStyle) + " " + timePattern(timeStyle), Locale.US);
    }

    private static String datePattern(int style) {
        switch (style) {
            case DateFormat.SHORT: return "M/d/yy";
            case DateFormat.MEDIUM: return "MMM d, yyyy";
            case DateFormat.LONG: return "MMMM d, yyyy";
            case DateFormat.FULL: return "EEEE, MMMM d, yyyy";
            // Any int that is not one of the four style constants throws, from both public
            // methods.
            default: throw new IllegalArgumentException("Unknown DateFormat style: " + style);
        }
    }

    private static String timePattern(int style) {
        switch (style) {
            case DateFormat.SHORT: return "h:mm a";
            case DateFormat.MEDIUM: return "h:mm:ss a";
            // FULL and LONG share one time pattern, which ends with the zone name.
            case DateFormat.FULL:
            case DateFormat.LONG: return "h:mm:ss a z";
            default: throw new IllegalArgumentException("Unknown DateFormat style: " + style);
        }
    }
}
