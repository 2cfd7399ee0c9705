package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link MessageBuilder2} builds. */
public final class StatusMessage extends GeneratedMessageLite<StatusMessage, MessageBuilder2> implements StatusOrBuilder {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private static volatile Parser<StatusMessage> PARSER;

    private int error_ = 0;
    private String details_ = "";
    private String message_ = "";
    private int statusCode_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    private StatusMessage() {
    }

    @Override
    public int getErrorCount() {
        return error_;
    }

    @Override
    public String getDetails() {
        return details_;
    }

    @Override
    public ByteString getDetailsBytes() {
        return ByteString.copyFromUtf8(details_);
    }

    @Override
    public String getMessage() {
        return message_;
    }

    @Override
    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    @Override
    public int getStatusCode() {
        return statusCode_;
    }

    static void setCode(StatusMessage message, int value) {
        message.error_ = value;
    }

    static void clearCode(StatusMessage message) {
        message.error_ = 0;
    }

    static void setMessage(StatusMessage message, String value) {
        value.getClass();
        message.details_ = value;
    }

    static void clearMessage(StatusMessage message) {
        message.details_ = "";
    }

    static void setMessageBytes(StatusMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.details_ = value.toStringUtf8();
    }

    static void setTag(StatusMessage message, String value) {
        value.getClass();
        message.message_ = value;
    }

    static void clearTag(StatusMessage message) {
        message.message_ = "";
    }

    static void setTagBytes(StatusMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.message_ = value.toStringUtf8();
    }

    static void setLevel(StatusMessage message, int value) {
        message.statusCode_ = value;
    }

    static void clearLevel(StatusMessage message) {
        message.statusCode_ = 0;
    }

    public static StatusMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilder2 newBuilder(StatusMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<StatusMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusMessage();
            case NEW_BUILDER:
                return new MessageBuilder2();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"error_", "details_", "message_", "statusCode_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StatusMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<StatusMessage>(DEFAULT_INSTANCE);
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
