package app.util;

import java.io.InputStream;

/** The stream a bitmap is decoded from. */
public final class TrackedSource {
    public final InputStream stream;

    public TrackedSource(InputStream stream) {
        this.stream = stream;
    }
}
