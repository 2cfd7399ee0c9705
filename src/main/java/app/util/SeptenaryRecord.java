package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class SeptenaryRecord extends GeneratedMessageLite<SeptenaryRecord, SeptenaryRecord.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final SeptenaryRecord DEFAULT_INSTANCE = new SeptenaryRecord();
    private static volatile Parser<SeptenaryRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(SeptenaryRecord.class, DEFAULT_INSTANCE);
    }

    private SeptenaryRecord() {
    }

    public static SeptenaryRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SeptenaryRecord.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SeptenaryRecord.Builder newBuilder(SeptenaryRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<SeptenaryRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SeptenaryRecord();
            case NEW_BUILDER:
                return new SeptenaryRecord.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SeptenaryRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (SeptenaryRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SeptenaryRecord>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<SeptenaryRecord, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
