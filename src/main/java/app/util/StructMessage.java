package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.google.protobuf.WireFormat;
import java.util.Collections;
import java.util.Map;

/** The message that {@link StructBuilder2} builds. */
public final class StructMessage extends GeneratedMessageLite<StructMessage, StructBuilder2> implements StructMessageOrBuilder {
    private static final StructMessage DEFAULT_INSTANCE = new StructMessage();
    private static volatile Parser<StructMessage> PARSER;

    private Struct struct_;
    private MapFieldLite<String, String> fields_ = MapFieldLite.emptyMapField();

    static {
        GeneratedMessageLite.registerDefaultInstance(StructMessage.class, DEFAULT_INSTANCE);
    }

    private StructMessage() {
    }

    @Override
    public boolean hasStructValue() {
        return struct_ != null;
    }

    @Override
    public Struct getStructValue() {
        return struct_ == null ? Struct.getDefaultInstance() : struct_;
    }

    @Override
    public Map<String, String> getFieldsMap() {
        return java.util.Collections.unmodifiableMap(fields_);
    }

    @Override
    public int getFieldsCount() {
        return fields_.size();
    }

    @Override
    public boolean containsField(String key) {
        key.getClass();
        return fields_.containsKey(key);
    }

    @Override
    public Map<String, String> getFields() {
        return getFieldsMap();
    }

    @Override
    public String getFieldOrDefault(String key, String defaultValue) {
        key.getClass();
        return fields_.containsKey(key) ? fields_.get(key) : defaultValue;
    }

    @Override
    public String getFieldOrThrow(String key) {
        key.getClass();
        if (!fields_.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return fields_.get(key);
    }

    static void setValue(StructMessage message, Struct value) {
        value.getClass();
        message.struct_ = value;
    }

    static void mergeValue(StructMessage message, Struct value) {
        value.getClass();
        if (message.struct_ != null && message.struct_ != Struct.getDefaultInstance()) {
            message.struct_ = (Struct) message.struct_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.struct_ = value;
        }
    }

    static void clearValue(StructMessage message) {
        message.struct_ = null;
    }

    static Map<String, String> mutableFieldsMap(StructMessage message) {
        if (!message.fields_.isMutable()) {
            message.fields_ = message.fields_.mutableCopy();
        }
        return message.fields_;
    }

    private static final class fieldsDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static StructMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StructBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StructBuilder2 newBuilder(StructMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<StructMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StructMessage();
            case NEW_BUILDER:
                return new StructBuilder2();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"struct_", "fields_", fieldsDefaultEntryHolder.defaultEntry};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u0009\u0002\u0032", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StructMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StructMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<StructMessage>(DEFAULT_INSTANCE);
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
