package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class BodyRecord extends GeneratedMessageLite<BodyRecord, BodyRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final BodyRecord DEFAULT_INSTANCE = new BodyRecord();
    private static volatile Parser<BodyRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(BodyRecord.class, DEFAULT_INSTANCE);
    }

    private BodyRecord() {
    }

    public static BodyRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BodyRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static BodyRecordBuilder newBuilder(BodyRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<BodyRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BodyRecord();
            case NEW_BUILDER:
                return new BodyRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BodyRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (BodyRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<BodyRecord>(DEFAULT_INSTANCE);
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
