package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message {@link StringFieldBuilder} builds: three strings and its details. */
public final class DataMessage extends GeneratedMessageLite<DataMessage, StringFieldBuilder> implements DataMessageOrBuilder, IdItem {
    private static final DataMessage DEFAULT_INSTANCE = new DataMessage();
    private static volatile Parser<DataMessage> PARSER;

    private String name_ = "";
    private String type_ = "";
    private String value_ = "";
    private MessageDetails details_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE);
    }

    private DataMessage() {
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    static void setName(DataMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void setUrlBytes(DataMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void clearName(DataMessage message) {
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    static void clearUrl(DataMessage message) {
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    public ByteString getPayloadBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    static void setTitle(DataMessage message, String value) {
        value.getClass();
        message.type_ = value;
    }

    static void setTitleBytes(DataMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.type_ = value.toStringUtf8();
    }

    static void clearTitle(DataMessage message) {
        message.type_ = DEFAULT_INSTANCE.type_;
    }

    @Override
    public String getValue() {
        return this.value_;
    }

    @Override
    public ByteString getKeyBytes() {
        return ByteString.copyFromUtf8(this.value_);
    }

    static void setDescription(DataMessage message, String value) {
        value.getClass();
        message.value_ = value;
    }

    static void setDescriptionBytes(DataMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.value_ = value.toStringUtf8();
    }

    static void clearDescription(DataMessage message) {
        message.value_ = DEFAULT_INSTANCE.value_;
    }

    @Override
    public MessageDetails getDetails() {
        return this.details_ == null ? MessageDetails.getDefaultInstance() : this.details_;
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
                Object[] objects = new Object[] {"name_", "type_", "value_", "details_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0009", objects);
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
