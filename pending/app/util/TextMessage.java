package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link ProtoBuilder3} builds. */
public final class TextMessage extends GeneratedMessageLite<TextMessage, ProtoBuilder3> implements TextMessageOrBuilder2 {
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    private static volatile Parser<TextMessage> PARSER;

    private String label_ = "";
    private String summary_ = "";
    private String detail_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
    }

    private TextMessage() {
    }

    @Override
    public String getLabel() {
        return label_;
    }

    @Override
    public ByteString getLabelBytes() {
        return ByteString.copyFromUtf8(label_);
    }

    @Override
    public String getSummary() {
        return summary_;
    }

    @Override
    public ByteString getSummaryBytes() {
        return ByteString.copyFromUtf8(summary_);
    }

    @Override
    public String getDetail() {
        return detail_;
    }

    @Override
    public ByteString getDetailBytes() {
        return ByteString.copyFromUtf8(detail_);
    }

    static void setLabel(TextMessage message, String value) {
        value.getClass();
        message.label_ = value;
    }

    static void clearLabel(TextMessage message) {
        message.label_ = "";
    }

    static void setLabelBytes(TextMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.label_ = value.toStringUtf8();
    }

    static void setSummary(TextMessage message, String value) {
        value.getClass();
        message.summary_ = value;
    }

    static void clearSummary(TextMessage message) {
        message.summary_ = "";
    }

    static void setSummaryBytes(TextMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.summary_ = value.toStringUtf8();
    }

    static void setDetail(TextMessage message, String value) {
        value.getClass();
        message.detail_ = value;
    }

    static void clearDetail(TextMessage message) {
        message.detail_ = "";
    }

    static void setDetailBytes(TextMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.detail_ = value.toStringUtf8();
    }

    public static TextMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoBuilder3 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoBuilder3 newBuilder(TextMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<TextMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextMessage();
            case NEW_BUILDER:
                return new ProtoBuilder3();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"label_", "summary_", "detail_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TextMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TextMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TextMessage>(DEFAULT_INSTANCE);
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
