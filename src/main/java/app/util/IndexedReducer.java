package app.util;

/**
 * An operation applied to the bytes of a buffer, writing into a target of type {@code T}; it
 * returns the new target offset. Operations name their step differently; each name below hands
 * on to the next, so an operation overrides whichever one it uses.
 */
public interface IndexedReducer<T> extends ValueReader<T> {
    @Override
    default int readValue(ByteReader buffer, int length, T target, int offset) {
        return encode(buffer, length, target, offset);
    }

    default int encode(ByteReader buffer, int length, T target, int offset) {
        return writeValue(buffer, length, target, offset);
    }

    default int writeValue(ByteReader buffer, int length, T target, int offset) {
        throw new UnsupportedOperationException();
    }
}
