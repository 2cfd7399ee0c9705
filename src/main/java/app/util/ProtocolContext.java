package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolContext extends GeneratedMessageLite<ProtocolContext, ProtocolContextBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolContext DEFAULT_INSTANCE = new ProtocolContext();
    private static volatile Parser<ProtocolContext> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolContext.class, DEFAULT_INSTANCE);
    }

    private ProtocolContext() {
    }

    public static ProtocolContext getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolContextBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolContextBuilder newBuilder(ProtocolContext prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolContext> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolContext();
            case NEW_BUILDER:
                return new ProtocolContextBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolContext> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolContext.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolContext>(DEFAULT_INSTANCE);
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
