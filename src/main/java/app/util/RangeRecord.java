package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class RangeRecord extends GeneratedMessageLite<RangeRecord, RangeRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final RangeRecord DEFAULT_INSTANCE = new RangeRecord();
    private static volatile Parser<RangeRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(RangeRecord.class, DEFAULT_INSTANCE);
    }

    private RangeRecord() {
    }

    public static RangeRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RangeRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RangeRecordBuilder newBuilder(RangeRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<RangeRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RangeRecord();
            case NEW_BUILDER:
                return new RangeRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RangeRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (RangeRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RangeRecord>(DEFAULT_INSTANCE);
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
