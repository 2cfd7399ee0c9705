package app.util;

import javax.annotation.Nullable;

/**
 * A nullable string paired with a long value.
 */
public final class StringLongPair {
    @Nullable
    public final String name;
    public final long timestamp;

    public StringLongPair(@Nullable String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
