package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link NameMessageBuilder} builds. */
public final class NameMessage extends GeneratedMessageLite<NameMessage, NameMessageBuilder> implements NameMessageOrBuilder {
    private static final NameMessage DEFAULT_INSTANCE = new NameMessage();
    private static volatile Parser<NameMessage> PARSER;

    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE);
    }

    private NameMessage() {
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    static void setName(NameMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearName(NameMessage message) {
        message.name_ = "";
    }

    static void setNameBytes(NameMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    public static NameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NameMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NameMessageBuilder newBuilder(NameMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<NameMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NameMessage();
            case NEW_BUILDER:
                return new NameMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"name_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NameMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NameMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<NameMessage>(DEFAULT_INSTANCE);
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
