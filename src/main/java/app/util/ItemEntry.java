package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ItemEntry extends GeneratedMessageLite<ItemEntry, ItemEntry.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ItemEntry DEFAULT_INSTANCE = new ItemEntry();
    private static volatile Parser<ItemEntry> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemEntry.class, DEFAULT_INSTANCE);
    }

    private ItemEntry() {
    }

    public static ItemEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemEntry.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemEntry.Builder newBuilder(ItemEntry prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ItemEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemEntry();
            case NEW_BUILDER:
                return new ItemEntry.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ItemEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ItemEntry>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ItemEntry, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
