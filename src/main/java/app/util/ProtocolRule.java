package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolRule extends GeneratedMessageLite<ProtocolRule, ProtocolRuleBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolRule DEFAULT_INSTANCE = new ProtocolRule();
    private static volatile Parser<ProtocolRule> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolRule.class, DEFAULT_INSTANCE);
    }

    private ProtocolRule() {
    }

    public static ProtocolRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolRuleBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolRuleBuilder newBuilder(ProtocolRule prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolRule> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolRule();
            case NEW_BUILDER:
                return new ProtocolRuleBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolRule> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolRule>(DEFAULT_INSTANCE);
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
