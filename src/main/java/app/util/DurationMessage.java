package app.util;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link DurationBuilder} builds. */
public final class DurationMessage extends GeneratedMessageLite<DurationMessage, DurationBuilder> implements DurationOrBuilder3 {
    private static final DurationMessage DEFAULT_INSTANCE = new DurationMessage();
    private static volatile Parser<DurationMessage> PARSER;

    private Duration timeout_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DurationMessage.class, DEFAULT_INSTANCE);
    }

    private DurationMessage() {
    }

    @Override
    public boolean hasTimeout() {
        return timeout_ != null;
    }

    @Override
    public Duration getTimeout() {
        return timeout_ == null ? Duration.getDefaultInstance() : timeout_;
    }

    static void setDuration(DurationMessage message, Duration value) {
        value.getClass();
        message.timeout_ = value;
    }

    static void mergeDuration(DurationMessage message, Duration value) {
        value.getClass();
        if (message.timeout_ != null && message.timeout_ != Duration.getDefaultInstance()) {
            message.timeout_ = (Duration) message.timeout_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.timeout_ = value;
        }
    }

    static void clearDuration(DurationMessage message) {
        message.timeout_ = null;
    }

    public static DurationMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DurationBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DurationBuilder newBuilder(DurationMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<DurationMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DurationMessage();
            case NEW_BUILDER:
                return new DurationBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"timeout_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DurationMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (DurationMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<DurationMessage>(DEFAULT_INSTANCE);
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
