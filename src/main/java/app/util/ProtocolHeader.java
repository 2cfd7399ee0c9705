package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolHeader extends GeneratedMessageLite<ProtocolHeader, ProtocolHeaderBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolHeader DEFAULT_INSTANCE = new ProtocolHeader();
    private static volatile Parser<ProtocolHeader> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolHeader.class, DEFAULT_INSTANCE);
    }

    private ProtocolHeader() {
    }

    public static ProtocolHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolHeaderBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolHeaderBuilder newBuilder(ProtocolHeader prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolHeader> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolHeader();
            case NEW_BUILDER:
                return new ProtocolHeaderBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolHeader> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolHeader.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolHeader>(DEFAULT_INSTANCE);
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
