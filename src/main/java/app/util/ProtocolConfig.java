package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolConfig extends GeneratedMessageLite<ProtocolConfig, ProtocolConfigBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolConfig DEFAULT_INSTANCE = new ProtocolConfig();
    private static volatile Parser<ProtocolConfig> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolConfig.class, DEFAULT_INSTANCE);
    }

    private ProtocolConfig() {
    }

    public static ProtocolConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolConfigBuilder newBuilder(ProtocolConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolConfig();
            case NEW_BUILDER:
                return new ProtocolConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolConfig>(DEFAULT_INSTANCE);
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
