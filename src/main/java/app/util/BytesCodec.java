package app.util;

/** Converts values to and from bytes. */
public interface BytesCodec<T> {
    byte[] encodeBytes(T value);

    T decodeBytes(byte[] bytes);
}
