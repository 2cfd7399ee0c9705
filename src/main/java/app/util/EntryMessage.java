package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import java.util.Collections;
import java.util.Map;

/** The message that {@link EntryBuilder2} builds. */
public final class EntryMessage extends GeneratedMessageLite<EntryMessage, EntryBuilder2> implements EntryMessageOrBuilder {
    private static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();
    private static volatile Parser<EntryMessage> PARSER;

    private String name_ = "";
    private String label_ = "";
    private long createdAt_ = 0L;
    private long updatedAt_ = 0L;
    private long expiresAt_ = 0L;
    private String description_ = "";
    private String owner_ = "";
    private String region_ = "";
    private MapFieldLite<java.lang.String, java.lang.Long> values_ = MapFieldLite.emptyMapField();
    private MapFieldLite<java.lang.String, java.lang.Long> values2_ = MapFieldLite.emptyMapField();
    private String displayName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    private EntryMessage() {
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
    public String getLabel() {
        return label_;
    }

    @Override
    public ByteString getLabelBytes() {
        return ByteString.copyFromUtf8(label_);
    }

    @Override
    public long getCreatedAt() {
        return createdAt_;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt_;
    }

    public long getExpiresAt() {
        return expiresAt_;
    }

    @Override
    public String getDescription() {
        return description_;
    }

    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(description_);
    }

    public String getOwner() {
        return owner_;
    }

    public ByteString getOwnerBytes() {
        return ByteString.copyFromUtf8(owner_);
    }

    public String getRegion() {
        return region_;
    }

    public ByteString getRegionBytes() {
        return ByteString.copyFromUtf8(region_);
    }

    @Override
    public java.util.Map<java.lang.String, java.lang.Long> getValuesMap() {
        return java.util.Collections.unmodifiableMap(values_);
    }

    @Override
    public int getValuesCount() {
        return values_.size();
    }

    @Override
    public boolean containsValues(String key) {
        key.getClass();
        return values_.containsKey(key);
    }

    @Override
    @Deprecated
    public Map<String, Long> getLegacyValuesMap() {
        return getValuesMap();
    }

    @Override
    public long getValueOrDefault(String key, long defaultValue) {
        key.getClass();
        Long value = values_.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public long getValueOrThrow(String key) {
        key.getClass();
        Long value = values_.get(key);
        if (value == null) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    @Override
    public String getDisplayName() {
        return displayName_;
    }

    @Override
    public ByteString getDisplayNameBytes() {
        return ByteString.copyFromUtf8(displayName_);
    }

    static void setName(EntryMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearName(EntryMessage message) {
        message.name_ = "";
    }

    static void setNameBytes(EntryMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void setLabel(EntryMessage message, String value) {
        value.getClass();
        message.label_ = value;
    }

    static void clearLabel(EntryMessage message) {
        message.label_ = "";
    }

    static void setLabelBytes(EntryMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.label_ = value.toStringUtf8();
    }

    static void setCreatedAt(EntryMessage message, long value) {
        message.createdAt_ = value;
    }

    static void clearCreatedAt(EntryMessage message) {
        message.createdAt_ = 0L;
    }

    static void setUpdatedAt(EntryMessage message, long value) {
        message.updatedAt_ = value;
    }

    static void clearUpdatedAt(EntryMessage message) {
        message.updatedAt_ = 0L;
    }

    static void setExpiresAt(EntryMessage message, long value) {
        message.expiresAt_ = value;
    }

    static void clearExpiresAt(EntryMessage message) {
        message.expiresAt_ = 0L;
    }

    static void setDescription(EntryMessage message, String value) {
        value.getClass();
        message.description_ = value;
    }

    static void clearDescription(EntryMessage message) {
        message.description_ = "";
    }

    static void setDescriptionBytes(EntryMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.description_ = value.toStringUtf8();
    }

    static void setOwner(EntryMessage message, String value) {
        value.getClass();
        message.owner_ = value;
    }

    static void clearOwner(EntryMessage message) {
        message.owner_ = "";
    }

    static void setOwnerBytes(EntryMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.owner_ = value.toStringUtf8();
    }

    static void setRegion(EntryMessage message, String value) {
        value.getClass();
        message.region_ = value;
    }

    static void clearRegion(EntryMessage message) {
        message.region_ = "";
    }

    static void setRegionBytes(EntryMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.region_ = value.toStringUtf8();
    }

    static Map<java.lang.String, java.lang.Long> getMutableValuesMap(EntryMessage message) {
        if (!message.values_.isMutable()) {
            message.values_ = message.values_.mutableCopy();
        }
        return message.values_;
    }

    void clear() {
        this.values_ = MapFieldLite.emptyMapField();
    }

    void remove(String values) {
        if (!this.values_.isMutable()) {
            this.values_ = this.values_.mutableCopy();
        }
        this.values_.remove(values);
    }

    void put(java.lang.String key, java.lang.Long value) {
        key.getClass();
        value.getClass();
        if (!this.values_.isMutable()) {
            this.values_ = this.values_.mutableCopy();
        }
        this.values_.put(key, value);
    }

    void putAll(Map<String, Long> values) {
        if (!this.values_.isMutable()) {
            this.values_ = this.values_.mutableCopy();
        }
        this.values_.putAll(values);
    }

    static void setDisplayName(EntryMessage message, String value) {
        value.getClass();
        message.displayName_ = value;
    }

    static void clearDisplayName(EntryMessage message) {
        message.displayName_ = "";
    }

    static void setDisplayNameBytes(EntryMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.displayName_ = value.toStringUtf8();
    }

    private static final class valuesDefaultEntryHolder {
        static final MapEntryLite<java.lang.String, java.lang.Long> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
    }

    private static final class values2DefaultEntryHolder {
        static final MapEntryLite<java.lang.String, java.lang.Long> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
    }

    public static EntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EntryBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static EntryBuilder2 newBuilder(EntryMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<EntryMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EntryMessage();
            case NEW_BUILDER:
                return new EntryBuilder2();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"name_", "label_", "createdAt_", "updatedAt_", "expiresAt_", "description_", "owner_", "region_", "values_", valuesDefaultEntryHolder.defaultEntry, "values2_", values2DefaultEntryHolder.defaultEntry, "displayName_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0002\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0032\n\u0032\u000b\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EntryMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EntryMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<EntryMessage>(DEFAULT_INSTANCE);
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
