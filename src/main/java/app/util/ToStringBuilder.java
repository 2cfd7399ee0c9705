package app.util;

/** Builds an object's text form field by field (see {@link FormattedSink}). */
public interface ToStringBuilder {
    ToStringBuilder add(String name, Object value);

    ToStringBuilder addDouble(String name, double value);
}
