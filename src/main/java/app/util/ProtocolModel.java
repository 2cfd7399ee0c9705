package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class ProtocolModel extends GeneratedMessageLite<ProtocolModel, ProtocolModelBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProtocolModel DEFAULT_INSTANCE = new ProtocolModel();
    private static volatile Parser<ProtocolModel> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtocolModel.class, DEFAULT_INSTANCE);
    }

    private ProtocolModel() {
    }

    public static ProtocolModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtocolModelBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtocolModelBuilder newBuilder(ProtocolModel prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProtocolModel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtocolModel();
            case NEW_BUILDER:
                return new ProtocolModelBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtocolModel> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolModel.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ProtocolModel>(DEFAULT_INSTANCE);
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
