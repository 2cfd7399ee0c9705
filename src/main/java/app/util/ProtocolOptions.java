package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolOptions extends GeneratedMessageLite<ProtocolOptions, ProtocolOptionsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolOptions DEFAULT_INSTANCE = new ProtocolOptions();
    private static volatile Parser<ProtocolOptions> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolOptions.class, DEFAULT_INSTANCE);
    }

    private ProtocolOptions() {
    }

    public static ProtocolOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolOptionsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolOptionsBuilder newBuilder(ProtocolOptions prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolOptions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolOptions();
            case NEW_BUILDER:
                return new ProtocolOptionsBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolOptions>(DEFAULT_INSTANCE);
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
