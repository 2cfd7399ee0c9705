package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link NameBuilder} builds. */
public final class NameRecord extends GeneratedMessageLite<NameRecord, NameBuilder> implements NameOrBuilder {
    private static final NameRecord DEFAULT_INSTANCE = new NameRecord();
    private static volatile Parser<NameRecord> PARSER;

    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(NameRecord.class, DEFAULT_INSTANCE);
    }

    private NameRecord() {
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    static void applyName(NameRecord message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void resetName(NameRecord message) {
        message.name_ = "";
    }

    static void applyNameBytes(NameRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    public static NameRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NameBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NameBuilder newBuilder(NameRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<NameRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NameRecord();
            case NEW_BUILDER:
                return new NameBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"name_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NameRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (NameRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<NameRecord>(DEFAULT_INSTANCE);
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
