package app.util;

/** Formats an object's numeric fields as text (see {@link FormattedSink}). */
public interface FieldsFormatter {
    FieldsFormatter formatLong(String name, long value);

    FieldsFormatter formatDouble(String name, double value);
}
