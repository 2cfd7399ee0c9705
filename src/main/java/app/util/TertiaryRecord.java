package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class TertiaryRecord extends GeneratedMessageLite<TertiaryRecord, TertiaryRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final TertiaryRecord DEFAULT_INSTANCE = new TertiaryRecord();
    private static volatile Parser<TertiaryRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(TertiaryRecord.class, DEFAULT_INSTANCE);
    }

    private TertiaryRecord() {
    }

    public static TertiaryRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TertiaryRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TertiaryRecordBuilder newBuilder(TertiaryRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<TertiaryRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TertiaryRecord();
            case NEW_BUILDER:
                return new TertiaryRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TertiaryRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (TertiaryRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TertiaryRecord>(DEFAULT_INSTANCE);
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
