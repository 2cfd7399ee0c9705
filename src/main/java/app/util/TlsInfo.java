package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The TLS part of a connection info ({@link ConnectionInfoOrBuilder#getTls()}), a message that the code only carries as a
 * whole: it declares no fields, so every field it is parsed with is kept as an unknown field and written back.
 */
public final class TlsInfo extends GeneratedMessageLite<TlsInfo, TlsInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final TlsInfo DEFAULT_INSTANCE = new TlsInfo();
    private static volatile Parser<TlsInfo> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(TlsInfo.class, DEFAULT_INSTANCE);
    }

    private TlsInfo() {
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TlsInfo();
            case NEW_BUILDER:
                return new TlsInfo.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TlsInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (TlsInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TlsInfo>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<TlsInfo, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
