package app.util;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link TimeoutConfigBuilder} builds. */
public final class TimeoutConfig extends GeneratedMessageLite<TimeoutConfig, TimeoutConfigBuilder> implements TimeoutConfigOrBuilder {
    private static final TimeoutConfig DEFAULT_INSTANCE = new TimeoutConfig();
    private static volatile Parser<TimeoutConfig> PARSER;

    private int retry_ = 0;
    private int policy_;
    private Duration interval_;
    private Duration timeout_;

    static {
        GeneratedMessageLite.registerDefaultInstance(TimeoutConfig.class, DEFAULT_INSTANCE);
    }

    private TimeoutConfig() {
    }

    @Override
    public int getRetryCount() {
        return retry_;
    }

    @Override
    public MetricMetadata getPolicy() {
        MetricMetadata result = MetricMetadata.forNumber(policy_);
        return result == null ? MetricMetadata.UNKNOWN : result;
    }

    @Override
    public boolean hasInterval() {
        return interval_ != null;
    }

    @Override
    public Duration getTimeout() {
        return interval_ == null ? Duration.getDefaultInstance() : interval_;
    }

    @Override
    public boolean hasTimeout() {
        return timeout_ != null;
    }

    @Override
    public Duration getInterval() {
        return timeout_ == null ? Duration.getDefaultInstance() : timeout_;
    }

    static void applyLevel(TimeoutConfig message, int value) {
        message.retry_ = value;
    }

    static void applyKind(TimeoutConfig message, MetricMetadata value) {
        message.policy_ = value.getNumber();
    }

    static void resetKind(TimeoutConfig message) {
        message.policy_ = 0;
    }

    static void applyTimeout(TimeoutConfig message, Duration value) {
        value.getClass();
        message.interval_ = value;
    }

    static void mergeTimeout(TimeoutConfig message, Duration value) {
        value.getClass();
        if (message.interval_ != null && message.interval_ != Duration.getDefaultInstance()) {
            message.interval_ = (Duration) message.interval_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.interval_ = value;
        }
    }

    static void resetTimeout(TimeoutConfig message) {
        message.interval_ = null;
    }

    static void applyDeadline(TimeoutConfig message, Duration value) {
        value.getClass();
        message.timeout_ = value;
    }

    static void mergeDeadline(TimeoutConfig message, Duration value) {
        value.getClass();
        if (message.timeout_ != null && message.timeout_ != Duration.getDefaultInstance()) {
            message.timeout_ = (Duration) message.timeout_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.timeout_ = value;
        }
    }

    static void resetDeadline(TimeoutConfig message) {
        message.timeout_ = null;
    }

    public static TimeoutConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimeoutConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TimeoutConfigBuilder newBuilder(TimeoutConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<TimeoutConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TimeoutConfig();
            case NEW_BUILDER:
                return new TimeoutConfigBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"retry_", "policy_", "interval_", "timeout_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u000c\u0003\u0009\u0004\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TimeoutConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (TimeoutConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TimeoutConfig>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
