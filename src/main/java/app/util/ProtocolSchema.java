package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolSchema extends GeneratedMessageLite<ProtocolSchema, ProtocolSchemaBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolSchema DEFAULT_INSTANCE = new ProtocolSchema();
    private static volatile Parser<ProtocolSchema> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolSchema.class, DEFAULT_INSTANCE);
    }

    private ProtocolSchema() {
    }

    public static ProtocolSchema getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolSchemaBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolSchemaBuilder newBuilder(ProtocolSchema prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolSchema> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolSchema();
            case NEW_BUILDER:
                return new ProtocolSchemaBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolSchema> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolSchema.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolSchema>(DEFAULT_INSTANCE);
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
