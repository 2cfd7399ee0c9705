/*
 * A protobuf lite builder for NamedDuration that starts from the message's default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class NamedDurationBuilder extends GeneratedMessageLite.Builder<NamedDuration, NamedDurationBuilder> {
    public NamedDurationBuilder() {
        super(NamedDuration.getDefaultInstance());
    }

    /**
     * Ignores its argument.
     */
    public NamedDurationBuilder(Void unused) {
        this();
    }

}
