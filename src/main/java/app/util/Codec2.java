package app.util;

/**
 * Converts a metadata value to and from bytes already known to be valid ASCII. Implementers name the
 * pair either serialize/deserialize or encode/decode: each pair is the other's default.
 */
public interface Codec2<T> {
    default byte[] serialize(T value) {
        return encode(value);
    }

    default T deserialize(byte[] serialized) {
        return decode(serialized);
    }

    default byte[] encode(T value) {
        return serialize(value);
    }

    default T decode(byte[] serialized) {
        return deserialize(serialized);
    }
}
