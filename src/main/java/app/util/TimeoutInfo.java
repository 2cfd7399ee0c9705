package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The timeout part of a connection info ({@link ConnectionInfoOrBuilder#getTimeout()}), a message that the code only carries as a
 * whole: it declares no fields, so every field it is parsed with is kept as an unknown field and written back.
 */
public final class TimeoutInfo extends GeneratedMessageLite<TimeoutInfo, TimeoutInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final TimeoutInfo DEFAULT_INSTANCE = new TimeoutInfo();
    private static volatile Parser<TimeoutInfo> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(TimeoutInfo.class, DEFAULT_INSTANCE);
    }

    private TimeoutInfo() {
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TimeoutInfo();
            case NEW_BUILDER:
                return new TimeoutInfo.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TimeoutInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (TimeoutInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TimeoutInfo>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<TimeoutInfo, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
