package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolHandler extends GeneratedMessageLite<ProtocolHandler, ProtocolHandlerBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolHandler DEFAULT_INSTANCE = new ProtocolHandler();
    private static volatile Parser<ProtocolHandler> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolHandler.class, DEFAULT_INSTANCE);
    }

    private ProtocolHandler() {
    }

    public static ProtocolHandler getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolHandlerBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolHandlerBuilder newBuilder(ProtocolHandler prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolHandler> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolHandler();
            case NEW_BUILDER:
                return new ProtocolHandlerBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolHandler> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolHandler.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolHandler>(DEFAULT_INSTANCE);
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
