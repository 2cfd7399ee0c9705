package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The peer part of a connection info ({@link ConnectionInfoOrBuilder#getPeer()}), a message that the code only carries as a
 * whole: it declares no fields, so every field it is parsed with is kept as an unknown field and written back.
 */
public final class PeerInfo extends GeneratedMessageLite<PeerInfo, PeerInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final PeerInfo DEFAULT_INSTANCE = new PeerInfo();
    private static volatile Parser<PeerInfo> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PeerInfo.class, DEFAULT_INSTANCE);
    }

    private PeerInfo() {
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PeerInfo();
            case NEW_BUILDER:
                return new PeerInfo.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PeerInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (PeerInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PeerInfo>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<PeerInfo, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
