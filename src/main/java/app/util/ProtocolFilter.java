package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolFilter extends GeneratedMessageLite<ProtocolFilter, ProtocolFilterBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolFilter DEFAULT_INSTANCE = new ProtocolFilter();
    private static volatile Parser<ProtocolFilter> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolFilter.class, DEFAULT_INSTANCE);
    }

    private ProtocolFilter() {
    }

    public static ProtocolFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolFilterBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolFilterBuilder newBuilder(ProtocolFilter prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolFilter> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolFilter();
            case NEW_BUILDER:
                return new ProtocolFilterBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolFilter>(DEFAULT_INSTANCE);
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
