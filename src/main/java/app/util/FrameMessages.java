package app.util;

import java.io.IOException;

/** Frame log lines and frame errors, as the continuation reader names them. */
public final class FrameMessages {
    public static String describeFrame(boolean inbound, int streamId, int length, byte type, byte flags) {
        return ErrorMessages.format(inbound, streamId, length, type, flags);
    }

    /** The error for a malformed frame; the caller throws it. */
    public static IOException createError(String format, Object[] args) {
        return new IOException(String.format(format, args));
    }
}
