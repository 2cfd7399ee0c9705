package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolEndpoint extends GeneratedMessageLite<ProtocolEndpoint, ProtocolEndpointBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolEndpoint DEFAULT_INSTANCE = new ProtocolEndpoint();
    private static volatile Parser<ProtocolEndpoint> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolEndpoint.class, DEFAULT_INSTANCE);
    }

    private ProtocolEndpoint() {
    }

    public static ProtocolEndpoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolEndpointBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolEndpointBuilder newBuilder(ProtocolEndpoint prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolEndpoint> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolEndpoint();
            case NEW_BUILDER:
                return new ProtocolEndpointBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolEndpoint> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolEndpoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolEndpoint>(DEFAULT_INSTANCE);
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
