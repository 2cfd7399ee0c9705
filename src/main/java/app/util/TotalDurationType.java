package app.util;

/**
 * The base of the duration datatypes: reads PnYnMnDTnHnMnS (negative with a leading minus), writes
 * it back, and orders two durations by their months and their seconds.
 */
public class TotalDurationType extends AbstractDateTimeType {
    public static final int DURATION = 0;
    public static final int YEAR_MONTH = 1;
    public static final int DAY_TIME = 2;

    /** Reads a duration; a year-month duration has no day or time part, a day-time one no year or month. */
    public XmlDurationValue parseDuration(String text, int kind) throws AppRuntimeException {
        XmlDurationValue value = new XmlDurationValue(text, this);
        int length = text.length();
        int start = 0;
        if (length > 0 && text.charAt(0) == '-') {
            value.sign = '-';
            start++;
        }
        if (start >= length || text.charAt(start++) != 'P') {
            throw new AppRuntimeException("A duration starts with 'P'");
        }
        int negate = value.sign == '-' ? -1 : 1;
        int timeStart = text.indexOf('T', start);
        int dateEnd = timeStart == -1 ? length : timeStart;
        if (timeStart != -1 && kind == YEAR_MONTH) {
            throw new AppRuntimeException("A year-month duration has no time");
        }
        boolean designator = false;
        int end = indexOf(text, start, dateEnd, 'Y');
        if (end != -1) {
            checkKind(kind != DAY_TIME);
            value.years = negate * parseInt(text, start, end);
            start = end + 1;
            designator = true;
        }
        end = indexOf(text, start, dateEnd, 'M');
        if (end != -1) {
            checkKind(kind != DAY_TIME);
            value.months = negate * parseInt(text, start, end);
            start = end + 1;
            designator = true;
        }
        end = indexOf(text, start, dateEnd, 'D');
        if (end != -1) {
            checkKind(kind != YEAR_MONTH);
            value.days = negate * parseInt(text, start, end);
            start = end + 1;
            designator = true;
        }
        if (start != dateEnd) {
            throw new AppRuntimeException("'" + text + "' has wrong format");
        }
        if (timeStart != -1) {
            start = timeStart + 1;
            end = indexOf(text, start, length, 'H');
            if (end != -1) {
                value.hours = negate * parseInt(text, start, end);
                start = end + 1;
                designator = true;
            }
            end = indexOf(text, start, length, 'M');
            if (end != -1) {
                value.minutes = negate * parseInt(text, start, end);
                start = end + 1;
                designator = true;
            }
            end = indexOf(text, start, length, 'S');
            if (end != -1) {
                value.seconds = negate * Double.parseDouble(text.substring(start, end));
                start = end + 1;
                designator = true;
            }
            if (start != length || text.charAt(length - 1) == 'T') {
                throw new AppRuntimeException("'" + text + "' has wrong format");
            }
        }
        if (!designator) {
            throw new AppRuntimeException("A duration has at least one field");
        }
        return value;
    }

    private static int indexOf(String text, int start, int end, char ch) {
        int index = text.indexOf(ch, start);
        return index < end ? index : -1;
    }

    private static void checkKind(boolean allowed) {
        if (!allowed) {
            throw new AppRuntimeException("Field not allowed in this kind of duration");
        }
    }

    @Override
    public String format(XmlDurationValue value) {
        StringBuffer buffer = new StringBuffer(30);
        int sign = value.years < 0 || value.months < 0 || value.days < 0 || value.hours < 0 || value.minutes < 0
                || value.seconds < 0 ? -1 : 1;
        if (sign < 0) {
            buffer.append('-');
        }
        buffer.append('P').append(sign * value.years).append('Y').append(sign * value.months).append('M')
                .append(sign * value.days).append("DT").append(sign * value.hours).append('H')
                .append(sign * value.minutes).append('M');
        return buffer.append(java.math.BigDecimal.valueOf(sign * value.seconds).toPlainString()).append('S').toString();
    }

    /**
     * Order of two durations: by months where their seconds agree and by seconds where their
     * months agree; one larger in both is larger; else {@link #INDETERMINATE}.
     */
    @Override
    public int compare(XmlDurationValue value1, XmlDurationValue value2, boolean strict) {
        int months = Integer.compare(value1.getMonths(), value2.getMonths());
        int seconds = Double.compare(value1.getSeconds(), value2.getSeconds());
        if (months == 0 || seconds == 0 || months == seconds) {
            return months != 0 ? months : seconds;
        }
        return INDETERMINATE;
    }
}
