package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class SenaryRecord extends GeneratedMessageLite<SenaryRecord, SenaryRecord.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final SenaryRecord DEFAULT_INSTANCE = new SenaryRecord();
    private static volatile Parser<SenaryRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(SenaryRecord.class, DEFAULT_INSTANCE);
    }

    private SenaryRecord() {
    }

    public static SenaryRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SenaryRecord.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SenaryRecord.Builder newBuilder(SenaryRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<SenaryRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SenaryRecord();
            case NEW_BUILDER:
                return new SenaryRecord.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SenaryRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (SenaryRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SenaryRecord>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<SenaryRecord, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
