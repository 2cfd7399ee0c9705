package app.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/** The XML date-time fields that {@link IsoDateParser} fills; the timezone is an offset in minutes. */
public class Calendar2 {
    public BigInteger year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public BigDecimal fractionalSecond;
    public int timezone;

    /** Whether {@code ch} is an ASCII digit, the only digits an XML date-time holds. */
    public static boolean isDigit(char ch) {
        return '0' <= ch && ch <= '9';
    }

    public void setYear(BigInteger year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFractionalSecond(BigDecimal fractionalSecond) {
        this.fractionalSecond = fractionalSecond;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }
}
