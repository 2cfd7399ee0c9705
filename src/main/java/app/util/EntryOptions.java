package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The options of an entry ({@link EntryOrBuilder2#getOptions()}), a message that the code only carries as a
 * whole: it declares no fields, so every field it is parsed with is kept as an unknown field and written back.
 */
public final class EntryOptions extends GeneratedMessageLite<EntryOptions, EntryOptions.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final EntryOptions DEFAULT_INSTANCE = new EntryOptions();
    private static volatile Parser<EntryOptions> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(EntryOptions.class, DEFAULT_INSTANCE);
    }

    private EntryOptions() {
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EntryOptions();
            case NEW_BUILDER:
                return new EntryOptions.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EntryOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (EntryOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<EntryOptions>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<EntryOptions, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
