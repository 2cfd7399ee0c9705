package app.util;

/** The text of an object's fields, being built (see {@link FormattedSink}). */
public interface Description {
    Description add(String name, Object value);
}
