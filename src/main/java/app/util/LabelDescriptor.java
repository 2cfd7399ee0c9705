package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link LabelBuilder} builds. */
public final class LabelDescriptor extends GeneratedMessageLite<LabelDescriptor, LabelBuilder> implements SessionInfoOrBuilder {
    private static final LabelDescriptor DEFAULT_INSTANCE = new LabelDescriptor();
    private static volatile Parser<LabelDescriptor> PARSER;

    private String token_ = "";
    private int count_ = 0;
    private int state_;
    private String sessionId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(LabelDescriptor.class, DEFAULT_INSTANCE);
    }

    private LabelDescriptor() {
    }

    @Override
    public String getToken() {
        return token_;
    }

    @Override
    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(token_);
    }

    @Override
    public int getCount() {
        return count_;
    }

    @Override
    public LevelEnum getState() {
        LevelEnum result = LevelEnum.forNumber(state_);
        return result == null ? LevelEnum.UNRECOGNIZED : result;
    }

    @Override
    public String getSessionId() {
        return sessionId_;
    }

    @Override
    public ByteString getSessionBytes() {
        return ByteString.copyFromUtf8(sessionId_);
    }

    static void setTitle(LabelDescriptor message, String value) {
        value.getClass();
        message.token_ = value;
    }

    static void clearTitle(LabelDescriptor message) {
        message.token_ = "";
    }

    static void setTitleBytes(LabelDescriptor message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.token_ = value.toStringUtf8();
    }

    static void setLevelValue(LabelDescriptor message, int value) {
        message.state_ = value;
    }

    static void setLevel(LabelDescriptor message, LevelEnum value) {
        message.state_ = value.getNumber();
    }

    static void clearLevel(LabelDescriptor message) {
        message.state_ = 0;
    }

    static void setSubject(LabelDescriptor message, String value) {
        value.getClass();
        message.sessionId_ = value;
    }

    static void clearSubject(LabelDescriptor message) {
        message.sessionId_ = "";
    }

    static void setSubjectBytes(LabelDescriptor message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.sessionId_ = value.toStringUtf8();
    }

    public static LabelDescriptor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LabelBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LabelBuilder newBuilder(LabelDescriptor prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<LabelDescriptor> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LabelDescriptor();
            case NEW_BUILDER:
                return new LabelBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"token_", "count_", "state_", "sessionId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u000c\u0004\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LabelDescriptor> parser = PARSER;
                if (parser == null) {
                    synchronized (LabelDescriptor.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<LabelDescriptor>(DEFAULT_INSTANCE);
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
