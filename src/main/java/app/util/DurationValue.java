package app.util;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

/** A date, time or duration value as the schema API gives it. */
public interface DurationValue {
    String getLexicalValue();

    XMLGregorianCalendar toCalendar();

    /** The value with its fields as normalized to UTC. */
    DurationValue toOriginal();

    /** Whether the value has a time zone. */
    boolean hasSign();

    int getHours();

    int getMinutes();

    int getYears();

    int getMonths();

    int getDays();

    double getSeconds();

    /** The time zone's hours. */
    int getCode();

    /** The time zone's minutes. */
    int getFlags();

    Duration toDuration();

    boolean isOriginal();
}
