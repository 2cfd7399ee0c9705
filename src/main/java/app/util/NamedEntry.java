package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class NamedEntry extends GeneratedMessageLite<NamedEntry, NamedEntryBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final NamedEntry DEFAULT_INSTANCE = new NamedEntry();
    private static volatile Parser<NamedEntry> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(NamedEntry.class, DEFAULT_INSTANCE);
    }

    private NamedEntry() {
    }

    public static NamedEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NamedEntryBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NamedEntryBuilder newBuilder(NamedEntry prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<NamedEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NamedEntry();
            case NEW_BUILDER:
                return new NamedEntryBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NamedEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<NamedEntry>(DEFAULT_INSTANCE);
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
