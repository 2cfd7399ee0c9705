package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class FooterRecord extends GeneratedMessageLite<FooterRecord, FooterRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final FooterRecord DEFAULT_INSTANCE = new FooterRecord();
    private static volatile Parser<FooterRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(FooterRecord.class, DEFAULT_INSTANCE);
    }

    private FooterRecord() {
    }

    public static FooterRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FooterRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FooterRecordBuilder newBuilder(FooterRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<FooterRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FooterRecord();
            case NEW_BUILDER:
                return new FooterRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FooterRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (FooterRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<FooterRecord>(DEFAULT_INSTANCE);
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
