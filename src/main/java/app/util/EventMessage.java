package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link ProtoMessageBuilder} builds. */
public final class EventMessage extends GeneratedMessageLite<EventMessage, ProtoMessageBuilder> implements EventOrBuilder {
    private static final EventMessage DEFAULT_INSTANCE = new EventMessage();
    private static volatile Parser<EventMessage> PARSER;

    private TextBlockMessage payload_;

    static {
        GeneratedMessageLite.registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
    }

    private EventMessage() {
    }

    @Override
    public boolean hasPayload() {
        return payload_ != null;
    }

    @Override
    public TextBlockMessage getPayload() {
        return payload_ == null ? TextBlockMessage.getDefaultInstance() : payload_;
    }

    static void setValue(EventMessage message, TextBlockMessage value) {
        value.getClass();
        message.payload_ = value;
    }

    static void addValue(EventMessage message, TextBlockMessage value) {
        value.getClass();
        if (message.payload_ != null && message.payload_ != TextBlockMessage.getDefaultInstance()) {
            message.payload_ = (TextBlockMessage) message.payload_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.payload_ = value;
        }
    }

    static void clearValue(EventMessage message) {
        message.payload_ = null;
    }

    public static EventMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessageBuilder newBuilder(EventMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<EventMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventMessage();
            case NEW_BUILDER:
                return new ProtoMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"payload_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EventMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EventMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<EventMessage>(DEFAULT_INSTANCE);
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
