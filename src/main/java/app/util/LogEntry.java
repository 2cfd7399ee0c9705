package app.util;

import java.io.InputStream;

/**
 * Hands out the messages that have arrived, one stream each, then null when there are no more.
 * Producers name the call differently; each name hands on to the next, so a producer overrides the one it uses.
 */
public interface LogEntry {
    default InputStream nextStream() {
        return next();
    }

    default InputStream next() {
        return openStream();
    }

    default InputStream openStream() {
        throw new UnsupportedOperationException();
    }
}
