package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolRoute extends GeneratedMessageLite<ProtocolRoute, ProtocolRouteBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolRoute DEFAULT_INSTANCE = new ProtocolRoute();
    private static volatile Parser<ProtocolRoute> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolRoute.class, DEFAULT_INSTANCE);
    }

    private ProtocolRoute() {
    }

    public static ProtocolRoute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolRouteBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolRouteBuilder newBuilder(ProtocolRoute prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolRoute> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolRoute();
            case NEW_BUILDER:
                return new ProtocolRouteBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolRoute> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolRoute.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolRoute>(DEFAULT_INSTANCE);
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
