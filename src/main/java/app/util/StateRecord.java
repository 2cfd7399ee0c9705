package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that the code only carries as a whole: it declares no fields, so every field it is parsed
 * with is kept as an unknown field and written back unchanged.
 */
public final class StateRecord extends GeneratedMessageLite<StateRecord, StateRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final StateRecord DEFAULT_INSTANCE = new StateRecord();
    private static volatile Parser<StateRecord> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(StateRecord.class, DEFAULT_INSTANCE);
    }

    private StateRecord() {
    }

    public static StateRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StateRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StateRecordBuilder newBuilder(StateRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<StateRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StateRecord();
            case NEW_BUILDER:
                return new StateRecordBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StateRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (StateRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<StateRecord>(DEFAULT_INSTANCE);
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
