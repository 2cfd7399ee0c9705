package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolFooter extends GeneratedMessageLite<ProtocolFooter, ProtocolFooterBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolFooter DEFAULT_INSTANCE = new ProtocolFooter();
    private static volatile Parser<ProtocolFooter> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolFooter.class, DEFAULT_INSTANCE);
    }

    private ProtocolFooter() {
    }

    public static ProtocolFooter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolFooterBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolFooterBuilder newBuilder(ProtocolFooter prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolFooter> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolFooter();
            case NEW_BUILDER:
                return new ProtocolFooterBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolFooter> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolFooter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolFooter>(DEFAULT_INSTANCE);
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
