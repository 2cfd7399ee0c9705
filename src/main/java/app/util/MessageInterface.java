package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class MessageInterface extends GeneratedMessageLite<MessageInterface, BuilderInterface> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final MessageInterface DEFAULT_INSTANCE = new MessageInterface();
    private static volatile Parser<MessageInterface> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(MessageInterface.class, DEFAULT_INSTANCE);
    }

    private MessageInterface() {
    }

    public static MessageInterface getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BuilderInterface newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static BuilderInterface newBuilder(MessageInterface prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<MessageInterface> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageInterface();
            case NEW_BUILDER:
                return new BuilderInterface();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MessageInterface> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageInterface.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MessageInterface>(DEFAULT_INSTANCE);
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
