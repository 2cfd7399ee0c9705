/*
 * Formats a Calendar with a small pattern language: each %X escape appends one zero-padded field,
 * and every other character is copied as it is. The supported escapes are Y, M, D, h, m, s and z.
 * The s escape adds milliseconds only when that field is set and non-zero, and z writes Z for a
 * zero offset or a signed hours:minutes offset.
 */
package app.util;

import java.util.Calendar;
import java.util.TimeZone;

public final class Iso8601Formatter {

    /**
     * Each escape consumes two characters. An unknown letter throws InternalError, and a % at the
     * very end throws StringIndexOutOfBoundsException from charAt.
     */
    public static String format(String str, Calendar calendar) throws IllegalArgumentException {
        int length = str.length();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < length) {
            int i2 = i + 1;
            char charAt = str.charAt(i);
            if (charAt == '%') {
                // Moves i past both the % and its letter.
                i = i2 + 1;
                switch (str.charAt(i2)) {
                    case 'Y':
                        appendYear(calendar, sb);
                        break;
                    case 'h':
                        appendHour(calendar, sb);
                        break;
                    case 'm':
                        appendMinute(calendar, sb);
                        break;
                    case 's':
                        appendSecond(calendar, sb);
                        break;
                    case 'z':
                        appendZone(calendar, sb);
                        break;
                    default:
                        throw new InternalError();
                    case 'D':
                        appendDay(calendar, sb);
                        break;
                    case 'M':
                        appendMonth(calendar, sb);
                        break;
                }
            } else {
                sb.append(charAt);
                i = i2;
            }
        }
        return sb.toString();
    }

    public static void appendYear(Calendar calendar, StringBuilder sb) {
        // Field 1 is Calendar.YEAR. Values at or below zero are written as 1 - i with a leading
        // minus, so 0 gives -0001; positive values are padded to four digits, so 987 gives 0987.
        int i = calendar.get(1);
        String num = i <= 0 ? Integer.toString(1 - i) : Integer.toString(i);
        while (num.length() < 4) {
            num = "0" + num;
        }
        if (i <= 0) {
            num = "-" + num;
        }
        sb.append(num);
    }

    public static void appendMonth(Calendar calendar, StringBuilder sb) {
        // Field 2 is MONTH, which counts from zero, hence the +1: month 0 prints as 01.
        appendTwoDigits(calendar.get(2) + 1, sb);
    }

    public static void appendDay(Calendar calendar, StringBuilder sb) {
        // Field 5 is DAY_OF_MONTH.
        appendTwoDigits(calendar.get(5), sb);
    }

    public static void appendHour(Calendar calendar, StringBuilder sb) {
        // Field 11 is HOUR_OF_DAY, which runs from 0 to 23.
        appendTwoDigits(calendar.get(11), sb);
    }

    public static void appendMinute(Calendar calendar, StringBuilder sb) {
        // Field 12 is MINUTE.
        appendTwoDigits(calendar.get(12), sb);
    }

    public static void appendSecond(Calendar calendar, StringBuilder sb) {
        // Field 13 is SECOND; field 14, MILLISECOND, is padded to three digits, so 7 gives .007
        // and 0 adds nothing.
        appendTwoDigits(calendar.get(13), sb);
        if (calendar.isSet(14)) {
            int i = calendar.get(14);
            if (i != 0) {
                String num = Integer.toString(i);
                while (num.length() < 3) {
                    num = "0" + num;
                }
                sb.append('.');
                sb.append(num);
            }
        }
    }

    public static void appendZone(Calendar calendar, StringBuilder sb) {
        TimeZone timeZone = calendar.getTimeZone();
        if (timeZone == null) {
            return;
        }
        // Uses the offset at the calendar's own instant, so daylight saving in effect at that
        // moment is included.
        int offset = timeZone.getOffset(calendar.getTime().getTime());
        if (offset == 0) {
            sb.append('Z');
            return;
        }
        if (offset >= 0) {
            sb.append('+');
        } else {
            sb.append('-');
            offset *= -1;
        }
        // Converts to whole minutes, dropping leftover seconds: -19800000 ms becomes 330 minutes
        // after the sign flip and prints as -05:30.
        int i = offset / 60000;
        appendTwoDigits(i / 60, sb);
        sb.append(':');
        appendTwoDigits(i % 60, sb);
    }

    /**
     * Only values below 10 get a leading zero; values of 100 or more are written with all their
     * digits.
     */
    public static void appendTwoDigits(int i, StringBuilder sb) {
        if (i < 10) {
            sb.append('0');
        }
        sb.append(i);
    }
}
