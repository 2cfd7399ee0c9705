package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolGuard extends GeneratedMessageLite<ProtocolGuard, ProtocolGuardBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolGuard DEFAULT_INSTANCE = new ProtocolGuard();
    private static volatile Parser<ProtocolGuard> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolGuard.class, DEFAULT_INSTANCE);
    }

    private ProtocolGuard() {
    }

    public static ProtocolGuard getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolGuardBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolGuardBuilder newBuilder(ProtocolGuard prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolGuard> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolGuard();
            case NEW_BUILDER:
                return new ProtocolGuardBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolGuard> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolGuard.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolGuard>(DEFAULT_INSTANCE);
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
