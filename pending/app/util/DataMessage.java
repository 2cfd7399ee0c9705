package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link StringFieldBuilder} builds. */
public final class DataMessage extends GeneratedMessageLite<DataMessage, StringFieldBuilder> implements DataMessageOrBuilder {
    private static final DataMessage DEFAULT_INSTANCE = new DataMessage();
    private static volatile Parser<DataMessage> PARSER;

    private MessageDetails details_;
    private String value_ = "";
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE);
    }

    private DataMessage() {
    }

    @Override
    public MessageDetails getDetails() {
        return details_ == null ? MessageDetails.getDefaultInstance() : details_;
    }

    @Override
    public String getType() {
        return details_ == null ? MessageDetails.getDefaultInstance() : details_;
    }

    @Override
    public ByteString getPayloadBytes() {
        return ByteString.copyFromUtf8(String.valueOf(details_));
    }

    @Override
    public String getValue() {
        return value_;
    }

    @Override
    public ByteString getKeyBytes() {
        return ByteString.copyFromUtf8(value_);
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    static void setName(DataMessage message, String value) {
        value.getClass();
        message.details_ = value;
    }

    static void clearUrl(DataMessage message) {
        message.details_ = null;
    }

    static void setUrlBytes(DataMessage message, ByteString value) {
        value.getClass();
        message.details_ = value;
    }

    static void setTitle(DataMessage message, String value) {
        value.getClass();
        message.value_ = value;
    }

    static void clearTitle(DataMessage message) {
        message.value_ = "";
    }

    static void setTitleBytes(DataMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.value_ = value.toStringUtf8();
    }

    static void setDescription(DataMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearDescription(DataMessage message) {
        message.name_ = "";
    }

    static void setDescriptionBytes(DataMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void clearName(DataMessage message) {
        message.name_ = "";
    }

    public static DataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringFieldBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StringFieldBuilder newBuilder(DataMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<DataMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DataMessage();
            case NEW_BUILDER:
                return new StringFieldBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"details_", "value_", "name_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DataMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (DataMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<DataMessage>(DEFAULT_INSTANCE);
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
