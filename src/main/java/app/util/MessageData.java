package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message {@link MessageBuilder4} builds: host, path, name and protocol, three numbers, a count, a mode, a flag and its details. */
public final class MessageData extends GeneratedMessageLite<MessageData, MessageBuilder4> implements MessageDataOrBuilder {
    private static final MessageData DEFAULT_INSTANCE = new MessageData();
    private static volatile Parser<MessageData> PARSER;

    private UnknownFields details_;
    private String host_ = "";
    private String path_ = "";
    private double scale_;
    private double offset_;
    private double threshold_;
    private int count_;
    private int mode_;
    private String name_ = "";
    private boolean enabled_;
    private String protocol_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(MessageData.class, DEFAULT_INSTANCE);
    }

    private MessageData() {
    }

    @Override
    public UnknownFields getDetails() {
        return this.details_ == null ? UnknownFields.getDefaultInstance() : this.details_;
    }

    @Override
    public String getHost() {
        return this.host_;
    }

    @Override
    public ByteString getHostBytes() {
        return ByteString.copyFromUtf8(this.host_);
    }

    static void setHost(MessageData message, String value) {
        value.getClass();
        message.host_ = value;
    }

    static void setHostBytes(MessageData message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.host_ = value.toStringUtf8();
    }

    static void clearHost(MessageData message) {
        message.host_ = DEFAULT_INSTANCE.host_;
    }

    @Override
    public String getPath() {
        return this.path_;
    }

    @Override
    public ByteString getPathBytes() {
        return ByteString.copyFromUtf8(this.path_);
    }

    static void setPath(MessageData message, String value) {
        value.getClass();
        message.path_ = value;
    }

    static void setPathBytes(MessageData message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.path_ = value.toStringUtf8();
    }

    static void clearPath(MessageData message) {
        message.path_ = DEFAULT_INSTANCE.path_;
    }

    @Override
    public double getScale() {
        return this.scale_;
    }

    static void setScale(MessageData message, double value) {
        message.scale_ = value;
    }

    static void clearScale(MessageData message) {
        message.scale_ = 0D;
    }

    @Override
    public double getOffset() {
        return this.offset_;
    }

    static void setOffset(MessageData message, double value) {
        message.offset_ = value;
    }

    static void clearOffset(MessageData message) {
        message.offset_ = 0D;
    }

    @Override
    public double getThreshold() {
        return this.threshold_;
    }

    static void setThreshold(MessageData message, double value) {
        message.threshold_ = value;
    }

    static void clearThreshold(MessageData message) {
        message.threshold_ = 0D;
    }

    @Override
    public int getCount() {
        return this.count_;
    }

    static void setCount(MessageData message, int value) {
        message.count_ = value;
    }

    static void clearCount(MessageData message) {
        message.count_ = 0;
    }

    @Override
    public Mode getMode() {
        return Mode.fromBits(this.mode_);
    }

    static void setMode(MessageData message, Mode value) {
        message.mode_ = value.getBits();
    }

    static void clearMode(MessageData message) {
        message.mode_ = 0;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    static void setName(MessageData message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void setNameBytes(MessageData message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void clearName(MessageData message) {
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled_;
    }

    static void setEnabled(MessageData message, boolean value) {
        message.enabled_ = value;
    }

    static void clearEnabled(MessageData message) {
        message.enabled_ = false;
    }

    @Override
    public String getProtocol() {
        return this.protocol_;
    }

    @Override
    public ByteString getProtocolBytes() {
        return ByteString.copyFromUtf8(this.protocol_);
    }

    static void setProtocol(MessageData message, String value) {
        value.getClass();
        message.protocol_ = value;
    }

    static void setProtocolBytes(MessageData message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.protocol_ = value.toStringUtf8();
    }

    static void clearProtocol(MessageData message) {
        message.protocol_ = DEFAULT_INSTANCE.protocol_;
    }

    public static MessageData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder4 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilder4 newBuilder(MessageData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<MessageData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageData();
            case NEW_BUILDER:
                return new MessageBuilder4();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"details_", "host_", "path_", "scale_", "offset_", "threshold_", "count_", "mode_", "name_", "enabled_", "protocol_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208\u0004\u0000\u0005\u0000\u0006\u0000\u0007\u0004\u0008\u000c\u0009\u0208\n\u0007\u000b\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MessageData> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MessageData>(DEFAULT_INSTANCE);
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
