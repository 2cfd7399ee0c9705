package app.util;

/** The stream serializer of a binary metadata key. */
public interface StreamConverter<T> extends ValueSerializer<T> {
}
