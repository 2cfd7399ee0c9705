package app.util;

/** Converts a binary metadata value to and from bytes. */
public interface BinaryCodec<T> {
    byte[] encode(T value);

    T decode(byte[] serialized);
}
