package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import java.util.Collections;
import java.util.Map;

/** The message that {@link LabelsMessageBuilder} builds. */
public final class LabelsMessage extends GeneratedMessageLite<LabelsMessage, LabelsMessageBuilder> implements LabelsMessageOrBuilder {
    private static final LabelsMessage DEFAULT_INSTANCE = new LabelsMessage();
    private static volatile Parser<LabelsMessage> PARSER;

    private String name_ = "";
    private long timestamp_ = 0L;
    private MapFieldLite<String, String> labels_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String> labels2_ = MapFieldLite.emptyMapField();
    private String version_ = "";
    private String type_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(LabelsMessage.class, DEFAULT_INSTANCE);
    }

    private LabelsMessage() {
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    @Override
    public long getTimestamp() {
        return timestamp_;
    }

    @Override
    public Map<String, String> getLabelsMap() {
        return java.util.Collections.unmodifiableMap(labels_);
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

    @Override
    public String getVersion() {
        return version_;
    }

    @Override
    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(version_);
    }

    @Override
    public String getType() {
        return type_;
    }

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(type_);
    }

    static void setName(LabelsMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearName(LabelsMessage message) {
        message.name_ = "";
    }

    static void setNameBytes(LabelsMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void setTimestamp(LabelsMessage message, long value) {
        message.timestamp_ = value;
    }

    static void clearTimestamp(LabelsMessage message) {
        message.timestamp_ = 0L;
    }

    static Map<String, String> getMutableLabelsMap(LabelsMessage message) {
        if (!message.labels_.isMutable()) {
            message.labels_ = message.labels_.mutableCopy();
        }
        return message.labels_;
    }

    static void setVersion(LabelsMessage message, String value) {
        value.getClass();
        message.version_ = value;
    }

    static void clearVersion(LabelsMessage message) {
        message.version_ = "";
    }

    static void setVersionBytes(LabelsMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.version_ = value.toStringUtf8();
    }

    static void setType(LabelsMessage message, String value) {
        value.getClass();
        message.type_ = value;
    }

    static void clearType(LabelsMessage message) {
        message.type_ = "";
    }

    static void setTypeBytes(LabelsMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.type_ = value.toStringUtf8();
    }

    private static final class labelsDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private static final class labels2DefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static LabelsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LabelsMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LabelsMessageBuilder newBuilder(LabelsMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<LabelsMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LabelsMessage();
            case NEW_BUILDER:
                return new LabelsMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"name_", "timestamp_", "labels_", labelsDefaultEntryHolder.defaultEntry, "labels2_", labels2DefaultEntryHolder.defaultEntry, "version_", "type_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0002\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0032\u0004\u0032\u0005\u0208\u0006\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LabelsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LabelsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<LabelsMessage>(DEFAULT_INSTANCE);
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
