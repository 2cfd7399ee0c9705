package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link TargetChangeBuilder} builds. */
public final class TargetChange extends GeneratedMessageLite<TargetChange, TargetChangeBuilder> implements TargetIdOrBuilder {
    private static final TargetChange DEFAULT_INSTANCE = new TargetChange();
    private static volatile Parser<TargetChange> PARSER;

    private int targetId_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(TargetChange.class, DEFAULT_INSTANCE);
    }

    private TargetChange() {
    }

    @Override
    public int getTargetId() {
        return targetId_;
    }

    static void setTargetId(TargetChange message, int value) {
        message.targetId_ = value;
    }

    static void clearTargetId(TargetChange message) {
        message.targetId_ = 0;
    }

    public static TargetChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TargetChangeBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TargetChangeBuilder newBuilder(TargetChange prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<TargetChange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TargetChange();
            case NEW_BUILDER:
                return new TargetChangeBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"targetId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TargetChange> parser = PARSER;
                if (parser == null) {
                    synchronized (TargetChange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TargetChange>(DEFAULT_INSTANCE);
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
