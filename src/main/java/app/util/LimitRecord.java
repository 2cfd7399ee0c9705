package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class LimitRecord extends GeneratedMessageLite<LimitRecord, LimitRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final LimitRecord DEFAULT_INSTANCE = new LimitRecord();
    private static volatile Parser<LimitRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LimitRecord.class, DEFAULT_INSTANCE);
    }

    private LimitRecord() {
    }

    public static LimitRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LimitRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LimitRecordBuilder newBuilder(LimitRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<LimitRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LimitRecord();
            case NEW_BUILDER:
                return new LimitRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LimitRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (LimitRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<LimitRecord>(DEFAULT_INSTANCE);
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
