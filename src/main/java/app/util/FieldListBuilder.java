package app.util;

/** Lists an object's fields as text (see {@link FormattedSink}). */
public interface FieldListBuilder {
    FieldListBuilder add(String name, Object value);

    FieldListBuilder addLong(String name, long value);
}
