package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class AliasRecord extends GeneratedMessageLite<AliasRecord, AliasRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final AliasRecord DEFAULT_INSTANCE = new AliasRecord();
    private static volatile Parser<AliasRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(AliasRecord.class, DEFAULT_INSTANCE);
    }

    private AliasRecord() {
    }

    public static AliasRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AliasRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AliasRecordBuilder newBuilder(AliasRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<AliasRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AliasRecord();
            case NEW_BUILDER:
                return new AliasRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AliasRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (AliasRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<AliasRecord>(DEFAULT_INSTANCE);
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
