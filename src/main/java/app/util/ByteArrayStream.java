package app.util;

import java.io.IOException;

/** A stream that knows how many bytes remain, so a reader can take them in one piece. */
public interface ByteArrayStream {
    int available() throws IOException;
}
