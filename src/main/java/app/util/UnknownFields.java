package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class UnknownFields extends GeneratedMessageLite<UnknownFields, UnknownFields.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final UnknownFields DEFAULT_INSTANCE = new UnknownFields();
    private static volatile Parser<UnknownFields> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(UnknownFields.class, DEFAULT_INSTANCE);
    }

    private UnknownFields() {
    }

    public static UnknownFields getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFields.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UnknownFields.Builder newBuilder(UnknownFields prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<UnknownFields> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UnknownFields();
            case NEW_BUILDER:
                return new UnknownFields.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UnknownFields> parser = PARSER;
                if (parser == null) {
                    synchronized (UnknownFields.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UnknownFields>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<UnknownFields, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
