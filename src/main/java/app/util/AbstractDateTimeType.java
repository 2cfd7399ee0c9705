package app.util;

import java.math.BigDecimal;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.xerces.jaxp.datatype.DatatypeFactoryImpl;

/**
 * The base of the date, time and duration datatypes: reads the parts of a lexical form (date,
 * time, time zone) into an {@link XmlDurationValue}, checks their ranges, keeps the values as
 * written and moves a value with a time zone to UTC, writes numbers back, and orders two values.
 * A datatype names some of these methods in its own way: the methods of one meaning hand on to
 * each other.
 */
public abstract class AbstractDateTimeType extends DigitTester {
    public static final DatatypeFactory datatypeFactory = new DatatypeFactoryImpl();

    /** Order of two values that can't be ordered. */
    public static final int INDETERMINATE = 2;

    // writing a value back

    public String format(XmlDurationValue value) {
        return formatTime(value);
    }

    public String formatTime(XmlDurationValue value) {
        return format(value);
    }

    public XMLGregorianCalendar toCalendar(XmlDurationValue value) {
        return toXmlCalendar(value);
    }

    /** The value as a calendar; none for a datatype without one. */
    public XMLGregorianCalendar toXmlCalendar(XmlDurationValue value) {
        return null;
    }

    /** The value as a duration; none but for durations. */
    public Duration toDuration(XmlDurationValue value) {
        return null;
    }

    // numbers

    /** The number written in digits from start to end. */
    public int parseInt(String text, int start, int end) throws NumberFormatException {
        if (start >= end || end > text.length()) {
            throw new NumberFormatException("'" + text + "' has wrong format");
        }
        int result = 0;
        for (int i = start; i < end; i++) {
            char ch = text.charAt(i);
            if (!isDigit(ch)) {
                throw new NumberFormatException("'" + text + "' has wrong format");
            }
            result = result * 10 + (ch - '0');
        }
        return result;
    }

    public int parseDigits(String text, int start, int end) throws NumberFormatException {
        return parseInt(text, start, end);
    }

    /** Seconds written as ss or ss.fff. */
    public double parseSeconds(String text, int start, int end) throws NumberFormatException {
        int dot = text.indexOf('.', start);
        if (dot >= end) {
            dot = -1;
        }
        if (dot == -1 ? start + 2 != end : start + 2 != dot || dot + 1 == end) {
            throw new NumberFormatException("'" + text + "' has wrong format");
        }
        parseInt(text, start, start + 2);
        if (dot != -1) {
            parseInt(text, dot + 1, end);
        }
        return Double.parseDouble(text.substring(start, end));
    }

    /**
     * Appends a number: 4 digits for a year, 2 for the other fields (a minus sign before a
     * negative one); any other width appends the number as a character (the zone marker), if any.
     */
    public void appendNumber(StringBuffer buffer, int value, int width) {
        if (value == Integer.MIN_VALUE) {
            buffer.append(value);
            return;
        }
        if (width != 4 && width != 2) {
            if (value != 0) {
                buffer.append((char) value);
            }
            return;
        }
        if (value < 0) {
            buffer.append('-');
            value = -value;
        }
        String digits = String.valueOf(value);
        for (int i = digits.length(); i < width; i++) {
            buffer.append('0');
        }
        buffer.append(digits);
    }

    public void appendDigits(StringBuffer buffer, int value, int width) {
        appendNumber(buffer, value, width);
    }

    public void appendField(StringBuffer buffer, int value, int width) {
        appendNumber(buffer, value, width);
    }

    public void append(StringBuffer buffer, int value, int width) {
        appendNumber(buffer, value, width);
    }

    /** Appends seconds with two integer digits and their fraction. */
    public void appendFractionalSeconds(StringBuffer buffer, double seconds) {
        if (seconds < 0) {
            buffer.append('-');
            seconds = -seconds;
        }
        if (seconds < 10) {
            buffer.append('0');
        }
        buffer.append(BigDecimal.valueOf(seconds).toPlainString());
    }

    // reading the parts of a lexical form

    /** Reads CCYY-MM-DD (the year may be negative or longer) and gives the index after it. */
    public int parseDate(String text, int start, int end, XmlDurationValue value) {
        int yearStart = text.charAt(start) == '-' ? start + 1 : start;
        int dash = text.indexOf('-', yearStart);
        if (dash == -1 || dash >= end) {
            throw new AppRuntimeException("Year separator is missing or misplaced");
        }
        int length = dash - yearStart;
        if (length < 4 || length > 4 && text.charAt(yearStart) == '0') {
            throw new AppRuntimeException("Year must have 'CCYY' format");
        }
        value.years = parseInt(text, yearStart, dash) * (yearStart > start ? -1 : 1);
        value.months = parseInt(text, dash + 1, dash + 3);
        if (dash + 3 >= end || text.charAt(dash + 3) != '-') {
            throw new AppRuntimeException("CCYY-MM must be followed by '-' sign");
        }
        value.days = parseInt(text, dash + 4, dash + 6);
        return dash + 6;
    }

    /** Reads hh:mm:ss[.fff] and a time zone after it, if any. */
    public void parseFields(String text, int start, int end, XmlDurationValue value) {
        value.hours = parseInt(text, start, start + 2);
        if (start + 2 >= end || text.charAt(start + 2) != ':' || start + 5 >= end || text.charAt(start + 5) != ':') {
            throw new AppRuntimeException("Time must have 'hh:mm:ss' format");
        }
        value.minutes = parseInt(text, start + 3, start + 5);
        int zone = start + 6;
        while (zone < end && !hasTimezone(text, zone, end)) {
            zone++;
        }
        value.seconds = parseSeconds(text, start + 6, zone);
        if (zone < end) {
            parseTimezone(text, value, zone, end);
        }
    }

    /** Whether a time zone (Z, + or -) starts at start. */
    public boolean hasTimezone(String text, int start, int end) {
        if (start >= end) {
            return false;
        }
        char ch = text.charAt(start);
        return ch == 'Z' || ch == '+' || ch == '-';
    }

    public boolean isTimezone(String text, int start, int end) {
        return hasTimezone(text, start, end);
    }

    /** Reads the time zone that starts at start: Z, or +hh:mm / -hh:mm up to the end. */
    public void parseTimezone(String text, XmlDurationValue value, int start, int end) {
        char marker = text.charAt(start);
        value.sign = marker;
        if (marker == 'Z') {
            if (end > start + 1) {
                throw new AppRuntimeException("Error in parsing time zone");
            }
            return;
        }
        if (start + 6 != end || text.charAt(start + 3) != ':') {
            throw new AppRuntimeException("Error in parsing time zone");
        }
        int negate = marker == '-' ? -1 : 1;
        value.code = negate * parseInt(text, start + 1, start + 3);
        value.flags = negate * parseInt(text, start + 4, end);
    }

    /** Reads the time zone after a date, if anything follows it. */
    public void parseTimeZone(String text, int start, int end, XmlDurationValue value) {
        if (start < end) {
            if (!hasTimezone(text, start, end)) {
                throw new AppRuntimeException("Error in parsing time zone");
            }
            parseTimezone(text, value, start, end);
        }
    }

    // checks and normalization

    /** Checks the ranges of the fields; 24:00:00 becomes 00:00:00 of the next day. */
    public void validate(XmlDurationValue value) {
        if (value.years == 0) {
            throw new AppRuntimeException("The year \"0000\" is an illegal year value");
        }
        if (value.months < 1 || value.months > 12) {
            throw new AppRuntimeException("The month must have values 1 to 12");
        }
        if (value.days < 1 || value.days > maxDayInMonth(value.years, value.months)) {
            throw new AppRuntimeException("The day must have values 1 to 31");
        }
        if (value.hours > 23 || value.hours < 0) {
            if (value.hours != 24 || value.minutes != 0 || value.seconds != 0) {
                throw new AppRuntimeException("Hour must have values 0-23, unless 24:00:00");
            }
            value.hours = 0;
            if (++value.days > maxDayInMonth(value.years, value.months)) {
                value.days = 1;
                if (++value.months > 12) {
                    value.months = 1;
                    if (++value.years == 0) {
                        value.years = 1;
                    }
                }
            }
        }
        if (value.minutes > 59 || value.minutes < 0) {
            throw new AppRuntimeException("Minute must have values 0-59");
        }
        if (value.seconds >= 60 || value.seconds < 0) {
            throw new AppRuntimeException("Second must have values 0-59");
        }
        if (value.code > 14 || value.code < -14 || Math.abs(value.code) == 14 && value.flags != 0
                || value.flags > 59 || value.flags < -59) {
            throw new AppRuntimeException("Time zone should have range -14:00 to +14:00");
        }
    }

    public void validateFields(XmlDurationValue value) {
        validate(value);
    }

    public void normalizeDate(XmlDurationValue value) {
        validate(value);
    }

    public void validateDateTime(XmlDurationValue value) {
        validate(value);
    }

    /** Keeps the fields as written, before a time zone moves them. */
    public void saveUnnormalized(XmlDurationValue value) {
        value.adjustedYears = value.years;
        value.adjustedMonths = value.months;
        value.adjustedDays = value.days;
        value.adjustedHours = value.hours;
        value.adjustedMinutes = value.minutes;
        value.adjustedSeconds = value.seconds;
    }

    public void validateRanges(XmlDurationValue value) {
        saveUnnormalized(value);
    }

    public void normalizeTime(XmlDurationValue value) {
        saveUnnormalized(value);
    }

    /** Moves the value to UTC by its time zone, carrying into hours, days, months and years. */
    public void normalize(XmlDurationValue value) {
        int minutes = value.minutes - value.flags;
        int carry = Math.floorDiv(minutes, 60);
        value.minutes = Math.floorMod(minutes, 60);
        int hours = value.hours - value.code + carry;
        carry = Math.floorDiv(hours, 24);
        value.hours = Math.floorMod(hours, 24);
        value.days += carry;
        while (value.days < 1 || value.days > maxDayInMonth(value.years, value.months)) {
            int step;
            if (value.days < 1) {
                value.days += maxDayInMonth(value.months == 1 ? value.years - 1 : value.years, value.months == 1 ? 12 : value.months - 1);
                step = -1;
            } else {
                value.days -= maxDayInMonth(value.years, value.months);
                step = 1;
            }
            int month = value.months + step;
            value.months = Math.floorMod(month - 1, 12) + 1;
            value.years += Math.floorDiv(month - 1, 12);
            if (value.years == 0) {
                value.years = step;
            }
        }
        value.sign = 'Z';
    }

    public void normalizeTimezone(XmlDurationValue value) {
        normalize(value);
    }

    public void applyZone(XmlDurationValue value) {
        normalize(value);
    }

    public void getTimezone(XmlDurationValue value) {
        normalize(value);
    }

    public static int maxDayInMonth(int year, int month) {
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        }
        if (month == 2) {
            return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? 29 : 28;
        }
        return 31;
    }

    // order

    /**
     * Order of two values (-1, 0, 1, or {@link #INDETERMINATE}): values of the same zone kind field
     * by field; a UTC value against a local one only where the local one is earlier or later
     * whatever its zone (-14:00 to +14:00).
     */
    public int compare(XmlDurationValue value1, XmlDurationValue value2, boolean strict) {
        if (value1.sign == value2.sign) {
            return compareFields(value1, value2);
        }
        if (value1.sign == 'Z') {
            int order = compareAcrossZones(value2, value1);
            return order == INDETERMINATE ? order : -order;
        }
        if (value2.sign == 'Z') {
            return compareAcrossZones(value1, value2);
        }
        return INDETERMINATE;
    }

    private int compareAcrossZones(XmlDurationValue local, XmlDurationValue utc) {
        XmlDurationValue earliest = (XmlDurationValue) local.clone();
        earliest.code = 14;
        earliest.flags = 0;
        normalize(earliest);
        if (compareFields(earliest, utc) == 1) {
            return 1;
        }
        XmlDurationValue latest = (XmlDurationValue) local.clone();
        latest.code = -14;
        latest.flags = 0;
        normalize(latest);
        if (compareFields(latest, utc) == -1) {
            return -1;
        }
        return INDETERMINATE;
    }

    /** Field by field, from the field the value's kind starts with. */
    public int compareFields(XmlDurationValue value1, XmlDurationValue value2) {
        double[] fields1 = {value1.years, value1.months, value1.days, value1.hours, value1.minutes, value1.seconds};
        double[] fields2 = {value2.years, value2.months, value2.days, value2.hours, value2.minutes, value2.seconds};
        for (int i = value1.state; i < fields1.length; i++) {
            if (fields1[i] != fields2[i]) {
                return fields1[i] < fields2[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
