package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Copies all of {@code from} into {@code to}; returns the number of bytes copied. */
    public static long copy(InputStream from, OutputStream to) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = from.read(buffer)) != -1) {
            to.write(buffer, 0, n);
            total += n;
        }
        return total;
    }
}
