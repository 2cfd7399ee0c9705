package app.util;

/** Converts a metadata value to and from its ASCII text form. */
public interface Codec1<T> {
    String toAsciiString(T value);

    T parseAsciiString(String serialized);
}
