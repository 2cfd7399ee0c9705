/*
 * Mutable protobuf-lite builder for DurationMessage: getters read the current instance, and every
 * setter calls copyOnWrite, changes the field through DurationMessage's static helpers and returns
 * this for chaining.
 */
package app.util;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;

public final class DurationBuilder
        extends GeneratedMessageLite.Builder<DurationMessage, DurationBuilder>
        implements DurationOrBuilder3 {
    /**
     * The tag is ignored; this just runs the no-argument constructor.
     */
    public DurationBuilder(BuilderConstructorTag tag) {
        this();
    }

    public DurationBuilder() {
        super(DurationMessage.getDefaultInstance());
    }

    @Override
    public boolean hasTimeout() {
        return instance.hasTimeout();
    }

    @Override
    public Duration getTimeout() {
        return instance.getTimeout();
    }

    public DurationBuilder setDuration(Duration value) {
        copyOnWrite();
        DurationMessage.setDuration(instance, value);
        return this;
    }

    public DurationBuilder setDurationFromBuilder(Duration.Builder builderForValue) {
        copyOnWrite();
        // Builds the nested value now, so later edits to builderForValue do not reach this
        // message.
        DurationMessage.setDuration(instance, builderForValue.build());
        return this;
    }

    public DurationBuilder mergeDuration(Duration value) {
        copyOnWrite();
        DurationMessage.mergeDuration(instance, value);
        return this;
    }

    public DurationBuilder clearDuration() {
        copyOnWrite();
        DurationMessage.clearDuration(instance);
        return this;
    }
}
