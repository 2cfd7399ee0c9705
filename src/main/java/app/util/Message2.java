package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link MessageBuilder5} builds. */
public final class Message2 extends GeneratedMessageLite<Message2, MessageBuilder5> implements MessageOrBuilder2 {
    private static final Message2 DEFAULT_INSTANCE = new Message2();
    private static volatile Parser<Message2> PARSER;

    private String name_ = "";
    private String path_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Message2.class, DEFAULT_INSTANCE);
    }

    private Message2() {
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    @Override
    public String getPath() {
        return path_;
    }

    @Override
    public ByteString getPathBytes() {
        return ByteString.copyFromUtf8(path_);
    }

    static void setName(Message2 message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearName(Message2 message) {
        message.name_ = "";
    }

    static void setNameBytes(Message2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void setPath(Message2 message, String value) {
        value.getClass();
        message.path_ = value;
    }

    static void clearPath(Message2 message) {
        message.path_ = "";
    }

    static void setPathBytes(Message2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.path_ = value.toStringUtf8();
    }

    public static Message2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder5 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilder5 newBuilder(Message2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Message2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Message2();
            case NEW_BUILDER:
                return new MessageBuilder5();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"name_", "path_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Message2> parser = PARSER;
                if (parser == null) {
                    synchronized (Message2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Message2>(DEFAULT_INSTANCE);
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
