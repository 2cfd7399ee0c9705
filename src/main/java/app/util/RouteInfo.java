package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The route part of a connection info ({@link ConnectionInfoOrBuilder#getRoute()}), a message that the code only carries as a
 * whole: it declares no fields, so every field it is parsed with is kept as an unknown field and written back.
 */
public final class RouteInfo extends GeneratedMessageLite<RouteInfo, RouteInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final RouteInfo DEFAULT_INSTANCE = new RouteInfo();
    private static volatile Parser<RouteInfo> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(RouteInfo.class, DEFAULT_INSTANCE);
    }

    private RouteInfo() {
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RouteInfo();
            case NEW_BUILDER:
                return new RouteInfo.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RouteInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RouteInfo>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<RouteInfo, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
