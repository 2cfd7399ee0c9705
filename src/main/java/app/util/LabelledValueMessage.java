package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import java.util.Collections;
import java.util.Map;

/**
 * The message that {@link LabelsBuilder} builds: a type URL, a value and a label map. (The name
 * {@code LabelsMessage} it uses is {@link LabelsMessageBuilder}'s message.)
 */
public final class LabelledValueMessage extends GeneratedMessageLite<LabelledValueMessage, LabelsBuilder> implements LabelsOwner {
    private static final LabelledValueMessage DEFAULT_INSTANCE = new LabelledValueMessage();
    private static volatile Parser<LabelledValueMessage> PARSER;

    private String typeUrl_ = "";
    private String value_ = "";
    private MapFieldLite<String, String> labels_ = MapFieldLite.emptyMapField();

    static {
        GeneratedMessageLite.registerDefaultInstance(LabelledValueMessage.class, DEFAULT_INSTANCE);
    }

    private LabelledValueMessage() {
    }

    @Override
    public String getTypeUrl() {
        return typeUrl_;
    }

    @Override
    public ByteString getTypeUrlBytes() {
        return ByteString.copyFromUtf8(typeUrl_);
    }

    @Override
    public String getValue() {
        return value_;
    }

    @Override
    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(value_);
    }

    @Override
    public int getLabelsCount() {
        return labels_.size();
    }

    @Override
    public boolean containsLabels(String key) {
        key.getClass();
        return labels_.containsKey(key);
    }

    @Override
    public Map<String, String> getLabels() {
        return getLabelsMap();
    }

    @Override
    public Map<String, String> getLabelsMap() {
        return Collections.unmodifiableMap(labels_);
    }

    @Override
    public String getLabelsOrDefault(String key, String defaultValue) {
        key.getClass();
        return labels_.containsKey(key) ? labels_.get(key) : defaultValue;
    }

    @Override
    public String getLabelsOrThrow(String key) {
        key.getClass();
        if (!labels_.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return labels_.get(key);
    }

    static void setTypeUrlInternal(LabelledValueMessage message, String value) {
        value.getClass();
        message.typeUrl_ = value;
    }

    static void clearTypeUrlInternal(LabelledValueMessage message) {
        message.typeUrl_ = "";
    }

    static void setTypeUrlBytesInternal(LabelledValueMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.typeUrl_ = value.toStringUtf8();
    }

    static void setValueInternal(LabelledValueMessage message, String value) {
        value.getClass();
        message.value_ = value;
    }

    static void clearValueInternal(LabelledValueMessage message) {
        message.value_ = "";
    }

    static void setValueBytesInternal(LabelledValueMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.value_ = value.toStringUtf8();
    }

    static Map<String, String> getMutableLabels(LabelledValueMessage message) {
        if (!message.labels_.isMutable()) {
            message.labels_ = message.labels_.mutableCopy();
        }
        return message.labels_;
    }

    private static final class LabelsDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static LabelledValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LabelledValueMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LabelledValueMessage();
            case NEW_BUILDER:
                return new LabelsBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"typeUrl_", "value_", "labels_", LabelsDefaultEntryHolder.defaultEntry};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0032", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LabelledValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LabelledValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<LabelledValueMessage>(DEFAULT_INSTANCE);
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
