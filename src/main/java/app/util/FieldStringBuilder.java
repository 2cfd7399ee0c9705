package app.util;

/** Builds an object's text form field by field (see {@link FormattedSink}). */
public interface FieldStringBuilder {
    FieldStringBuilder add(String name, Object value);
}
