package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class SchemaItem extends GeneratedMessageLite<SchemaItem, SchemaItemBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final SchemaItem DEFAULT_INSTANCE = new SchemaItem();
    private static volatile Parser<SchemaItem> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(SchemaItem.class, DEFAULT_INSTANCE);
    }

    private SchemaItem() {
    }

    public static SchemaItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SchemaItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SchemaItemBuilder newBuilder(SchemaItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<SchemaItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SchemaItem();
            case NEW_BUILDER:
                return new SchemaItemBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SchemaItem> parser = PARSER;
                if (parser == null) {
                    synchronized (SchemaItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SchemaItem>(DEFAULT_INSTANCE);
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
