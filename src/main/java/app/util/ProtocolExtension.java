package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolExtension extends GeneratedMessageLite<ProtocolExtension, ProtocolExtensionBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolExtension DEFAULT_INSTANCE = new ProtocolExtension();
    private static volatile Parser<ProtocolExtension> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolExtension.class, DEFAULT_INSTANCE);
    }

    private ProtocolExtension() {
    }

    public static ProtocolExtension getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolExtensionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolExtensionBuilder newBuilder(ProtocolExtension prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolExtension> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolExtension();
            case NEW_BUILDER:
                return new ProtocolExtensionBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolExtension> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolExtension.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolExtension>(DEFAULT_INSTANCE);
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
