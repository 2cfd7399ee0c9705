package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class MetaRecord extends GeneratedMessageLite<MetaRecord, MetaRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final MetaRecord DEFAULT_INSTANCE = new MetaRecord();
    private static volatile Parser<MetaRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(MetaRecord.class, DEFAULT_INSTANCE);
    }

    private MetaRecord() {
    }

    public static MetaRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetaRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MetaRecordBuilder newBuilder(MetaRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<MetaRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaRecord();
            case NEW_BUILDER:
                return new MetaRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetaRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (MetaRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MetaRecord>(DEFAULT_INSTANCE);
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
