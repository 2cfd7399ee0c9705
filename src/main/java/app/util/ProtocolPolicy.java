package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolPolicy extends GeneratedMessageLite<ProtocolPolicy, ProtocolPolicyBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolPolicy DEFAULT_INSTANCE = new ProtocolPolicy();
    private static volatile Parser<ProtocolPolicy> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolPolicy.class, DEFAULT_INSTANCE);
    }

    private ProtocolPolicy() {
    }

    public static ProtocolPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolPolicyBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolPolicyBuilder newBuilder(ProtocolPolicy prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolPolicy> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolPolicy();
            case NEW_BUILDER:
                return new ProtocolPolicyBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolPolicy> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolPolicy.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolPolicy>(DEFAULT_INSTANCE);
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
