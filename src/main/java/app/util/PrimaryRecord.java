package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class PrimaryRecord extends GeneratedMessageLite<PrimaryRecord, PrimaryRecord.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final PrimaryRecord DEFAULT_INSTANCE = new PrimaryRecord();
    private static volatile Parser<PrimaryRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PrimaryRecord.class, DEFAULT_INSTANCE);
    }

    private PrimaryRecord() {
    }

    public static PrimaryRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PrimaryRecord.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PrimaryRecord.Builder newBuilder(PrimaryRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<PrimaryRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PrimaryRecord();
            case NEW_BUILDER:
                return new PrimaryRecord.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PrimaryRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (PrimaryRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PrimaryRecord>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<PrimaryRecord, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
