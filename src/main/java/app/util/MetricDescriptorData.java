package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import java.util.Collections;
import java.util.Map;

/** The message {@link MetricDescriptorBuilder2} builds: key, name and type, and a map of labels. */
public final class MetricDescriptorData extends GeneratedMessageLite<MetricDescriptorData, MetricDescriptorBuilder2> implements MetricDescriptorDataOrBuilder {
    private static final MetricDescriptorData DEFAULT_INSTANCE = new MetricDescriptorData();
    private static volatile Parser<MetricDescriptorData> PARSER;

    private String key_ = "";
    private String name_ = "";
    private String type_ = "";
    private MapFieldLite<String, String> labels_ = MapFieldLite.emptyMapField();

    static {
        GeneratedMessageLite.registerDefaultInstance(MetricDescriptorData.class, DEFAULT_INSTANCE);
    }

    private MetricDescriptorData() {
    }

    @Override
    public String getKey() {
        return this.key_;
    }

    @Override
    public ByteString getKeyBytes() {
        return ByteString.copyFromUtf8(this.key_);
    }

    static void assignKey(MetricDescriptorData message, String value) {
        value.getClass();
        message.key_ = value;
    }

    static void assignKeyBytes(MetricDescriptorData message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.key_ = value.toStringUtf8();
    }

    static void resetKey(MetricDescriptorData message) {
        message.key_ = DEFAULT_INSTANCE.key_;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    static void assignName(MetricDescriptorData message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void assignNameBytes(MetricDescriptorData message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void resetName(MetricDescriptorData message) {
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    static void assignType(MetricDescriptorData message, String value) {
        value.getClass();
        message.type_ = value;
    }

    static void assignTypeBytes(MetricDescriptorData message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.type_ = value.toStringUtf8();
    }

    static void resetType(MetricDescriptorData message) {
        message.type_ = DEFAULT_INSTANCE.type_;
    }

    private static final class LabelsDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    @Override
    public Map<String, String> getLabelsMap() {
        return Collections.unmodifiableMap(this.labels_);
    }

    @Override
    public int getLabelsCount() {
        return this.labels_.size();
    }

    @Override
    public boolean containsLabels(String key) {
        key.getClass();
        return this.labels_.containsKey(key);
    }

    @Override
    public Map<String, String> getLabels() {
        return Collections.unmodifiableMap(this.labels_);
    }

    @Override
    public String getLabelsOrDefault(String key, String defaultValue) {
        key.getClass();
        return this.labels_.containsKey(key) ? this.labels_.get(key) : defaultValue;
    }

    @Override
    public String getLabelsOrThrow(String key) {
        key.getClass();
        if (!this.labels_.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return this.labels_.get(key);
    }

    static Map<String, String> labelsForWrite(MetricDescriptorData message) {
        if (!message.labels_.isMutable()) {
            message.labels_ = message.labels_.mutableCopy();
        }
        return message.labels_;
    }

    public static MetricDescriptorData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetricDescriptorBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MetricDescriptorBuilder2 newBuilder(MetricDescriptorData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<MetricDescriptorData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetricDescriptorData();
            case NEW_BUILDER:
                return new MetricDescriptorBuilder2();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"key_", "name_", "type_", "labels_", LabelsDefaultEntryHolder.defaultEntry};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0032", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetricDescriptorData> parser = PARSER;
                if (parser == null) {
                    synchronized (MetricDescriptorData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MetricDescriptorData>(DEFAULT_INSTANCE);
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
