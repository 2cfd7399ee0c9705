package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link SessionBuilder} builds. */
public final class SessionMessage extends GeneratedMessageLite<SessionMessage, SessionBuilder> implements SessionOrBuilder {
    private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();
    private static volatile Parser<SessionMessage> PARSER;

    private String url_ = "";
    private String token_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }

    private SessionMessage() {
    }

    @Override
    public String getUrl() {
        return url_;
    }

    @Override
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
    }

    @Override
    public String getToken() {
        return token_;
    }

    @Override
    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(token_);
    }

    static void setUrl(SessionMessage message, String value) {
        value.getClass();
        message.url_ = value;
    }

    static void clearUrl(SessionMessage message) {
        message.url_ = "";
    }

    static void setUrlBytes(SessionMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.url_ = value.toStringUtf8();
    }

    static void setToken(SessionMessage message, String value) {
        value.getClass();
        message.token_ = value;
    }

    static void clearToken(SessionMessage message) {
        message.token_ = "";
    }

    static void setTokenBytes(SessionMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.token_ = value.toStringUtf8();
    }

    public static SessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionBuilder newBuilder(SessionMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<SessionMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionMessage();
            case NEW_BUILDER:
                return new SessionBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"url_", "token_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SessionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SessionMessage>(DEFAULT_INSTANCE);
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
