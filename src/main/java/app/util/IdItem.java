package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class IdItem extends GeneratedMessageLite<IdItem, IdItem.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final IdItem DEFAULT_INSTANCE = new IdItem();
    private static volatile Parser<IdItem> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(IdItem.class, DEFAULT_INSTANCE);
    }

    private IdItem() {
    }

    public static IdItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdItem.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static IdItem.Builder newBuilder(IdItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<IdItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IdItem();
            case NEW_BUILDER:
                return new IdItem.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IdItem> parser = PARSER;
                if (parser == null) {
                    synchronized (IdItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<IdItem>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<IdItem, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
