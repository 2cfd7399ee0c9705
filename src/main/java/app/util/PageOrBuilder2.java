package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class PageOrBuilder2 extends GeneratedMessageLite<PageOrBuilder2, PageOrBuilder2.Builder> implements PageFields {
    private static final PageOrBuilder2 DEFAULT_INSTANCE = new PageOrBuilder2();
    private static volatile Parser<PageOrBuilder2> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PageOrBuilder2.class, DEFAULT_INSTANCE);
    }

    private PageOrBuilder2() {
    }

    public static PageOrBuilder2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PageOrBuilder2.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PageOrBuilder2.Builder newBuilder(PageOrBuilder2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<PageOrBuilder2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageOrBuilder2();
            case NEW_BUILDER:
                return new PageOrBuilder2.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PageOrBuilder2> parser = PARSER;
                if (parser == null) {
                    synchronized (PageOrBuilder2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PageOrBuilder2>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<PageOrBuilder2, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
