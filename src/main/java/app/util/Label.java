package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class Label extends GeneratedMessageLite<Label, Label.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Label DEFAULT_INSTANCE = new Label();
    private static volatile Parser<Label> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(Label.class, DEFAULT_INSTANCE);
    }

    private Label() {
    }

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Label.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Label.Builder newBuilder(Label prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Label> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Label();
            case NEW_BUILDER:
                return new Label.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Label> parser = PARSER;
                if (parser == null) {
                    synchronized (Label.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Label>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<Label, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
