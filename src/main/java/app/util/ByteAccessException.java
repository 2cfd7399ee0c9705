package app.util;

/** Access to a byte list that failed: the error code (2 = index out of bounds) and a message. */
public class ByteAccessException extends ByteSequenceException {
    public static final short INDEX_OUT_OF_BOUNDS = 2;

    public final short code;

    public ByteAccessException(short code, String message) {
        super(message);
        this.code = code;
    }
}
