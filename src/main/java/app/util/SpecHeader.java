package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class SpecHeader extends GeneratedMessageLite<SpecHeader, SpecHeaderBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final SpecHeader DEFAULT_INSTANCE = new SpecHeader();
    private static volatile Parser<SpecHeader> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(SpecHeader.class, DEFAULT_INSTANCE);
    }

    private SpecHeader() {
    }

    public static SpecHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SpecHeaderBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SpecHeaderBuilder newBuilder(SpecHeader prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<SpecHeader> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpecHeader();
            case NEW_BUILDER:
                return new SpecHeaderBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SpecHeader> parser = PARSER;
                if (parser == null) {
                    synchronized (SpecHeader.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SpecHeader>(DEFAULT_INSTANCE);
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
