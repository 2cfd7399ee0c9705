package app.util;

/** A stream serializer whose values are kept unserialized until needed. */
public interface ValueParser<T> extends ValueSerializer<T> {
}
