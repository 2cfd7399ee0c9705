/*
 * A protobuf-lite builder for TimeoutConfig. Getters read the builder's current instance directly.
 * Each mutator first calls copyOnWrite and then changes instance through a static TimeoutConfig
 * helper. Every mutator returns this so calls can be chained.
 */
package app.util;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;

public final class TimeoutConfigBuilder extends GeneratedMessageLite.Builder<TimeoutConfig
    , TimeoutConfigBuilder> implements TimeoutConfigOrBuilder {

    /**
     * The token argument is ignored; this constructor simply delegates to the no-argument one.
     */
    public TimeoutConfigBuilder(ConstructorToken builder) { this(); }

    /**
     * Building starts from TimeoutConfig's default instance.
     */
    public TimeoutConfigBuilder() { super(TimeoutConfig.defaultInstance()); }

    @Override
    @Deprecated
    public int getRetryCount() { return instance.getRetryCount(); }

    @Deprecated
    public TimeoutConfigBuilder setLevel(int value) {
        // In protobuf lite, copyOnWrite gives the builder its own copy of instance before a
        // change, so messages already built from it are not altered.
        copyOnWrite();
        TimeoutConfig.applyLevel(instance, value);
        return this;
    }

    @Override
    @Deprecated
    public MetricMetadata getPolicy() { return instance.getPolicy(); }

    @Deprecated
    public TimeoutConfigBuilder setKind(MetricMetadata value) {
        copyOnWrite();
        TimeoutConfig.applyKind(instance, value);
        return this;
    }

    @Deprecated
    public TimeoutConfigBuilder clearKind() {
        copyOnWrite();
        TimeoutConfig.resetKind(instance);
        return this;
    }

    @Override
    public boolean hasInterval() { return instance.hasInterval(); }

    @Override
    public Duration getTimeout() { return instance.getTimeout(); }

    public TimeoutConfigBuilder setTimeout(Duration value) {
        copyOnWrite();
        TimeoutConfig.applyTimeout(instance, value);
        return this;
    }

    public TimeoutConfigBuilder setTimeoutBuilder(Duration.Builder builderForValue)
        {
        copyOnWrite();
        // The value builder is built at this moment, so later changes to builderForValue are not
        // seen here.
        TimeoutConfig.applyTimeout(instance, builderForValue.build());
        return this;
    }

    public TimeoutConfigBuilder mergeTimeout(Duration value) {
        copyOnWrite();
        TimeoutConfig.mergeTimeout(instance, value);
        return this;
    }

    public TimeoutConfigBuilder clearTimeout() {
        copyOnWrite();
        // Like every mutator, this must follow copyOnWrite, or the change could reach a shared
        // instance.
        TimeoutConfig.resetTimeout(instance);
        return this;
    }

    @Override
    public boolean hasTimeout() { return instance.hasTimeout(); }

    @Override
    public Duration getInterval() { return instance.getInterval(); }

    public TimeoutConfigBuilder setDeadline(Duration value) {
        copyOnWrite();
        TimeoutConfig.applyDeadline(instance, value);
        return this;
    }

    public TimeoutConfigBuilder setDeadlineBuilder(Duration.Builder builderForValue)
        {
        copyOnWrite();
        // As with setTimeoutBuilder, the Duration is captured as it stands when this is called.
        TimeoutConfig.applyDeadline(instance, builderForValue.build());
        return this;
    }

    public TimeoutConfigBuilder mergeDeadline(Duration value) {
        copyOnWrite();
        TimeoutConfig.mergeDeadline(instance, value);
        return this;
    }

    public TimeoutConfigBuilder clearDeadline() {
        copyOnWrite();
        TimeoutConfig.resetDeadline(instance);
        return this;
    }
}
