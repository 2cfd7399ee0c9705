package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class PageKind extends GeneratedMessageLite<PageKind, PageKind.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final PageKind DEFAULT_INSTANCE = new PageKind();
    private static volatile Parser<PageKind> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PageKind.class, DEFAULT_INSTANCE);
    }

    private PageKind() {
    }

    public static PageKind getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PageKind.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PageKind.Builder newBuilder(PageKind prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<PageKind> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageKind();
            case NEW_BUILDER:
                return new PageKind.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PageKind> parser = PARSER;
                if (parser == null) {
                    synchronized (PageKind.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PageKind>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<PageKind, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
