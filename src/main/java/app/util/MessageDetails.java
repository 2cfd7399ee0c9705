package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class MessageDetails extends GeneratedMessageLite<MessageDetails, MessageDetails.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final MessageDetails DEFAULT_INSTANCE = new MessageDetails();
    private static volatile Parser<MessageDetails> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(MessageDetails.class, DEFAULT_INSTANCE);
    }

    private MessageDetails() {
    }

    public static MessageDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageDetails.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageDetails.Builder newBuilder(MessageDetails prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<MessageDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageDetails();
            case NEW_BUILDER:
                return new MessageDetails.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MessageDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MessageDetails>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<MessageDetails, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
