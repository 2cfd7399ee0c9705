package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link NamedValueBuilder} builds. */
public final class NamedValueMessage2 extends GeneratedMessageLite<NamedValueMessage2, NamedValueBuilder> implements ValueOrBuilder {
    private static final NamedValueMessage2 DEFAULT_INSTANCE = new NamedValueMessage2();
    private static volatile Parser<NamedValueMessage2> PARSER;

    private String value_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(NamedValueMessage2.class, DEFAULT_INSTANCE);
    }

    private NamedValueMessage2() {
    }

    @Override
    public String getValue() {
        return value_;
    }

    @Override
    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(value_);
    }

    static void setValue(NamedValueMessage2 message, String value) {
        value.getClass();
        message.value_ = value;
    }

    static void clearValue(NamedValueMessage2 message) {
        message.value_ = "";
    }

    static void setValueBytes(NamedValueMessage2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.value_ = value.toStringUtf8();
    }

    public static NamedValueMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NamedValueBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NamedValueBuilder newBuilder(NamedValueMessage2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<NamedValueMessage2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NamedValueMessage2();
            case NEW_BUILDER:
                return new NamedValueBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NamedValueMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedValueMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<NamedValueMessage2>(DEFAULT_INSTANCE);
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
