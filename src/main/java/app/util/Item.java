package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class Item extends GeneratedMessageLite<Item, Item.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Item DEFAULT_INSTANCE = new Item();
    private static volatile Parser<Item> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(Item.class, DEFAULT_INSTANCE);
    }

    private Item() {
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Item.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Item.Builder newBuilder(Item prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Item> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Item();
            case NEW_BUILDER:
                return new Item.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Item> parser = PARSER;
                if (parser == null) {
                    synchronized (Item.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Item>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<Item, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
