package app.util;

/** Describes an object's fields as text (see {@link FormattedSink}). */
public interface FieldDescriber {
    FieldDescriber add(String name, Object value);
}
