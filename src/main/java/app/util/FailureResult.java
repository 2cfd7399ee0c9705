/*
 * The constructor rejects a null cause through checkNotNull. The static block builds the message
 * for FAILURE one character at a time, shifting each decoded code by three times the key plus its
 * position, and wraps the message in a FailureException.
 */
package app.util;

/**
 * Holds the cause of a failure; {@link #FAILURE} is a shared instance.
 */
public final class FailureResult {

    public final Throwable cause;
    public static final FailureResult FAILURE;

    static {
        // The key comes from seedValue at class load, so the message text depends on that seed.
        short key = (short) (DeviceSeedSource.seedValue() ^ 0x29c6);
        int[] codes = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasMore()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[index] = codec.encode(key + key + key + index + codec.decode(ch));
            index++;
        }
        String message = new String(codes, 0, index);
        FailureException exception = new FailureException(message);
        FAILURE = new FailureResult(exception);
    }

    public FailureResult(Throwable cause) {
        this.cause = ArgumentChecks.checkNotNull(cause);
    }
}
