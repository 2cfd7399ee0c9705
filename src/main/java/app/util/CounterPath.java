package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class CounterPath extends GeneratedMessageLite<CounterPath, CounterPath.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final CounterPath DEFAULT_INSTANCE = new CounterPath();
    private static volatile Parser<CounterPath> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(CounterPath.class, DEFAULT_INSTANCE);
    }

    private CounterPath() {
    }

    public static CounterPath getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CounterPath.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CounterPath.Builder newBuilder(CounterPath prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<CounterPath> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CounterPath();
            case NEW_BUILDER:
                return new CounterPath.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CounterPath> parser = PARSER;
                if (parser == null) {
                    synchronized (CounterPath.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<CounterPath>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<CounterPath, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
