package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolMetadata extends GeneratedMessageLite<ProtocolMetadata, ProtocolMetadataBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolMetadata DEFAULT_INSTANCE = new ProtocolMetadata();
    private static volatile Parser<ProtocolMetadata> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolMetadata.class, DEFAULT_INSTANCE);
    }

    private ProtocolMetadata() {
    }

    public static ProtocolMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolMetadataBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolMetadataBuilder newBuilder(ProtocolMetadata prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolMetadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolMetadata();
            case NEW_BUILDER:
                return new ProtocolMetadataBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolMetadata> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolMetadata>(DEFAULT_INSTANCE);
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
