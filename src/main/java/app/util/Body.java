package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class Body extends GeneratedMessageLite<Body, BodyBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Body DEFAULT_INSTANCE = new Body();
    private static volatile Parser<Body> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(Body.class, DEFAULT_INSTANCE);
    }

    private Body() {
    }

    public static Body getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BodyBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static BodyBuilder newBuilder(Body prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Body> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Body();
            case NEW_BUILDER:
                return new BodyBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Body> parser = PARSER;
                if (parser == null) {
                    synchronized (Body.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Body>(DEFAULT_INSTANCE);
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
