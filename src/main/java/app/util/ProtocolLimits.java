package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolLimits extends GeneratedMessageLite<ProtocolLimits, ProtocolLimitsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolLimits DEFAULT_INSTANCE = new ProtocolLimits();
    private static volatile Parser<ProtocolLimits> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolLimits.class, DEFAULT_INSTANCE);
    }

    private ProtocolLimits() {
    }

    public static ProtocolLimits getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolLimitsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolLimitsBuilder newBuilder(ProtocolLimits prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolLimits> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolLimits();
            case NEW_BUILDER:
                return new ProtocolLimitsBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolLimits> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolLimits.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolLimits>(DEFAULT_INSTANCE);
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
