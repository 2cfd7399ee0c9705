package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link ProtoBuilder} builds. */
public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoBuilder> implements ProtoMessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private static volatile Parser<ProtoMessage> PARSER;

    private boolean total_ = false;
    private boolean active_ = false;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage() {
    }

    @Override
    public boolean hasTotalCount() {
        return total_;
    }

    public boolean getActive() {
        return active_;
    }

    static void setEnabledValue(ProtoMessage message, boolean value) {
        message.total_ = value;
    }

    static void clearEnabledValue(ProtoMessage message) {
        message.total_ = false;
    }

    static void setActiveValue(ProtoMessage message, boolean value) {
        message.active_ = value;
    }

    static void clearActiveValue(ProtoMessage message) {
        message.active_ = false;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoBuilder newBuilder(ProtoMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtoMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoMessage();
            case NEW_BUILDER:
                return new ProtoBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"total_", "active_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtoMessage>(DEFAULT_INSTANCE);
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
