package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class Footer extends GeneratedMessageLite<Footer, FooterBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Footer DEFAULT_INSTANCE = new Footer();
    private static volatile Parser<Footer> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(Footer.class, DEFAULT_INSTANCE);
    }

    private Footer() {
    }

    public static Footer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FooterBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FooterBuilder newBuilder(Footer prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Footer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Footer();
            case NEW_BUILDER:
                return new FooterBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Footer> parser = PARSER;
                if (parser == null) {
                    synchronized (Footer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Footer>(DEFAULT_INSTANCE);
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
