package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class TypeDescriptor3 extends GeneratedMessageLite<TypeDescriptor3, ItemBuilder3> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final TypeDescriptor3 DEFAULT_INSTANCE = new TypeDescriptor3();
    private static volatile Parser<TypeDescriptor3> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(TypeDescriptor3.class, DEFAULT_INSTANCE);
    }

    private TypeDescriptor3() {
    }

    public static TypeDescriptor3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemBuilder3 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemBuilder3 newBuilder(TypeDescriptor3 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<TypeDescriptor3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TypeDescriptor3();
            case NEW_BUILDER:
                return new ItemBuilder3();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TypeDescriptor3> parser = PARSER;
                if (parser == null) {
                    synchronized (TypeDescriptor3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TypeDescriptor3>(DEFAULT_INSTANCE);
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
