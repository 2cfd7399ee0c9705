package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class HeaderRecord extends GeneratedMessageLite<HeaderRecord, HeaderRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final HeaderRecord DEFAULT_INSTANCE = new HeaderRecord();
    private static volatile Parser<HeaderRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(HeaderRecord.class, DEFAULT_INSTANCE);
    }

    private HeaderRecord() {
    }

    public static HeaderRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HeaderRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static HeaderRecordBuilder newBuilder(HeaderRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<HeaderRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HeaderRecord();
            case NEW_BUILDER:
                return new HeaderRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HeaderRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (HeaderRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<HeaderRecord>(DEFAULT_INSTANCE);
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
