/*
 * Hands its stream out once: takeStream returns it and clears the field, so later calls return
 * null.
 */
package app.util;

import java.io.InputStream;

import javax.annotation.Nullable;

public class OneShotInputStream implements PendingFrame {

    @Nullable
    public InputStream stream;

    /**
     * The context argument is accepted but not stored.
     */
    public OneShotInputStream(InputStream stream, StreamContext context) {
        this(stream);
    }

    public OneShotInputStream(InputStream stream) {
        this.stream = stream;
    }

    @Nullable
    @Override
    public InputStream takeStream() {
        InputStream currentStream = this.stream;
        this.stream = null;
        return currentStream;
    }
}
