package app.util;

import java.io.InputStream;

/** Hands out received messages one stream at a time; null when there are no more. */
public interface PendingFrame {
    InputStream takeStream();
}
