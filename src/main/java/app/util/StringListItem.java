package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class StringListItem extends GeneratedMessageLite<StringListItem, StringListItem.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final StringListItem DEFAULT_INSTANCE = new StringListItem();
    private static volatile Parser<StringListItem> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(StringListItem.class, DEFAULT_INSTANCE);
    }

    private StringListItem() {
    }

    public static StringListItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringListItem.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StringListItem.Builder newBuilder(StringListItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<StringListItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringListItem();
            case NEW_BUILDER:
                return new StringListItem.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StringListItem> parser = PARSER;
                if (parser == null) {
                    synchronized (StringListItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<StringListItem>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<StringListItem, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
