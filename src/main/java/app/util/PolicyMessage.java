package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link TextMessageBuilder} builds. */
public final class PolicyMessage extends GeneratedMessageLite<PolicyMessage, TextMessageBuilder> implements TextMessageOrBuilder {
    private static final PolicyMessage DEFAULT_INSTANCE = new PolicyMessage();
    private static volatile Parser<PolicyMessage> PARSER;

    private String text_ = "";
    private String text2_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PolicyMessage.class, DEFAULT_INSTANCE);
    }

    private PolicyMessage() {
    }

    @Override
    public String getText() {
        return text_;
    }

    @Override
    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(text_);
    }

    static void setText(PolicyMessage message, String value) {
        value.getClass();
        message.text_ = value;
    }

    static void clearText(PolicyMessage message) {
        message.text_ = "";
    }

    static void setTextBytes(PolicyMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.text_ = value.toStringUtf8();
    }

    public static PolicyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TextMessageBuilder newBuilder(PolicyMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<PolicyMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PolicyMessage();
            case NEW_BUILDER:
                return new TextMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"text_", "text2_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PolicyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PolicyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PolicyMessage>(DEFAULT_INSTANCE);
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
