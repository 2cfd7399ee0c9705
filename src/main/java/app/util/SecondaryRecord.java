package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class SecondaryRecord extends GeneratedMessageLite<SecondaryRecord, SecondaryRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final SecondaryRecord DEFAULT_INSTANCE = new SecondaryRecord();
    private static volatile Parser<SecondaryRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(SecondaryRecord.class, DEFAULT_INSTANCE);
    }

    private SecondaryRecord() {
    }

    public static SecondaryRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SecondaryRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SecondaryRecordBuilder newBuilder(SecondaryRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<SecondaryRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SecondaryRecord();
            case NEW_BUILDER:
                return new SecondaryRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SecondaryRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (SecondaryRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SecondaryRecord>(DEFAULT_INSTANCE);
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
