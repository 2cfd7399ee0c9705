package app.util;

/** Converts a metadata value to and from bytes already known to be valid ASCII. */
public interface Codec2<T> {
    byte[] serialize(T value);

    T deserialize(byte[] serialized);
}
