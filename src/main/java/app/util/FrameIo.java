package app.util;

import java.io.IOException;
import java.util.logging.Logger;

/** The HTTP/2 frame-header reads and the frame logger, as the continuation reader names them. */
public final class FrameIo {
    public static final Logger logger = Http2.LOG;

    /** The 24-bit length that starts a frame header. */
    public static int readLength(Buffer2 source) throws IOException {
        return Http2.readMedium(source);
    }
}
