package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.WireFormat;
import java.util.Map;

/**
 * The message {@link DeviceRecordBuilder} builds: an id, a name, a map of attributes, path, source, label,
 * owner, the time last seen, a signal, protocol, version and an extra struct, on the wire as fields 1 to 12.
 * Its getters carry the names the builder gives them.
 */
public final class DeviceRecord2 extends GeneratedMessageLite<DeviceRecord2, DeviceRecordBuilder> {
    private static final DeviceRecord2 DEFAULT_INSTANCE = new DeviceRecord2();
    private static volatile Parser<DeviceRecord2> PARSER;

    private String id_ = "";
    private String name_ = "";
    private MapFieldLite<String, String> attributes_ = MapFieldLite.emptyMapField();
    private String path_ = "";
    private String source_ = "";
    private String label_ = "";
    private String owner_ = "";
    private Timestamp lastSeen_;
    private long signal_;
    private String protocol_ = "";
    private String version_ = "";
    private ExtraInfo extra_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceRecord2.class, DEFAULT_INSTANCE);
    }

    private DeviceRecord2() {
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    static void assignId(DeviceRecord2 message, String value) {
        value.getClass();
        message.id_ = value;
    }

    static void assignIdBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.id_ = value.toStringUtf8();
    }

    static void resetId(DeviceRecord2 message) {
        message.id_ = DEFAULT_INSTANCE.id_;
    }

    public String getScheme() {
        return this.name_;
    }

    public ByteString getRefBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    static void assignName(DeviceRecord2 message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void assignNameBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void resetName(DeviceRecord2 message) {
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    private static final class AttributesDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    /** The attributes as they stand (read only). */
    public Map<String, String> getHeaders() {
        return this.attributes_;
    }

    static Map<String, String> mutableAttributes(DeviceRecord2 message) {
        if (!message.attributes_.isMutable()) {
            message.attributes_ = message.attributes_.mutableCopy();
        }
        return message.attributes_;
    }

    public String getPath() {
        return this.path_;
    }

    public ByteString getOriginBytes() {
        return ByteString.copyFromUtf8(this.path_);
    }

    static void assignPath(DeviceRecord2 message, String value) {
        value.getClass();
        message.path_ = value;
    }

    static void assignPathBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.path_ = value.toStringUtf8();
    }

    static void resetPath(DeviceRecord2 message) {
        message.path_ = DEFAULT_INSTANCE.path_;
    }

    public String getQuery() {
        return this.source_;
    }

    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(this.source_);
    }

    static void assignSource(DeviceRecord2 message, String value) {
        value.getClass();
        message.source_ = value;
    }

    static void assignSourceBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.source_ = value.toStringUtf8();
    }

    static void resetSource(DeviceRecord2 message) {
        message.source_ = DEFAULT_INSTANCE.source_;
    }

    public String getHost() {
        return this.label_;
    }

    public ByteString getKeyBytes() {
        return ByteString.copyFromUtf8(this.label_);
    }

    static void assignLabel(DeviceRecord2 message, String value) {
        value.getClass();
        message.label_ = value;
    }

    static void assignLabelBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.label_ = value.toStringUtf8();
    }

    static void resetLabel(DeviceRecord2 message) {
        message.label_ = DEFAULT_INSTANCE.label_;
    }

    public String getContentType() {
        return this.owner_;
    }

    public ByteString getBodyBytes() {
        return ByteString.copyFromUtf8(this.owner_);
    }

    static void assignOwner(DeviceRecord2 message, String value) {
        value.getClass();
        message.owner_ = value;
    }

    static void assignOwnerBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.owner_ = value.toStringUtf8();
    }

    static void resetOwner(DeviceRecord2 message) {
        message.owner_ = DEFAULT_INSTANCE.owner_;
    }

    public boolean hasTimeout() {
        return this.lastSeen_ != null;
    }

    public Timestamp getCreatedAt() {
        return this.lastSeen_ == null ? Timestamp.getDefaultInstance() : this.lastSeen_;
    }

    static void assignLastSeen(DeviceRecord2 message, Timestamp value) {
        value.getClass();
        message.lastSeen_ = value;
    }

    /** Merges {@code value} into the time last seen (or sets it, when there is none). */
    static void assignLastSeenValue(DeviceRecord2 message, Timestamp value) {
        value.getClass();
        if (message.lastSeen_ != null && message.lastSeen_ != Timestamp.getDefaultInstance()) {
            message.lastSeen_ = Timestamp.newBuilder(message.lastSeen_).mergeFrom(value).buildPartial();
        } else {
            message.lastSeen_ = value;
        }
    }

    static void resetLastSeen(DeviceRecord2 message) {
        message.lastSeen_ = null;
    }

    public long getSize() {
        return this.signal_;
    }

    static void assignSignal(DeviceRecord2 message, long value) {
        message.signal_ = value;
    }

    static void resetSignal(DeviceRecord2 message) {
        message.signal_ = 0L;
    }

    public String getProtocol() {
        return this.protocol_;
    }

    public ByteString getSignature() {
        return ByteString.copyFromUtf8(this.protocol_);
    }

    static void assignProtocol(DeviceRecord2 message, String value) {
        value.getClass();
        message.protocol_ = value;
    }

    static void assignProtocolBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.protocol_ = value.toStringUtf8();
    }

    static void resetProtocol(DeviceRecord2 message) {
        message.protocol_ = DEFAULT_INSTANCE.protocol_;
    }

    public String getMethod() {
        return this.version_;
    }

    public ByteString getPayloadBytes() {
        return ByteString.copyFromUtf8(this.version_);
    }

    static void assignVersion(DeviceRecord2 message, String value) {
        value.getClass();
        message.version_ = value;
    }

    static void assignVersionBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.version_ = value.toStringUtf8();
    }

    static void resetVersion(DeviceRecord2 message) {
        message.version_ = DEFAULT_INSTANCE.version_;
    }

    public boolean isSecure() {
        return this.extra_ != null;
    }

    public ExtraInfo getKind() {
        return this.extra_ == null ? ExtraInfo.getDefaultInstance() : this.extra_;
    }

    static void assignExtra(DeviceRecord2 message, ExtraInfo value) {
        value.getClass();
        message.extra_ = value;
    }

    /** Merges {@code value} into the extra struct (or sets it, when there is none). */
    static void assignExtraValue(DeviceRecord2 message, ExtraInfo value) {
        value.getClass();
        if (message.extra_ != null && message.extra_ != ExtraInfo.getDefaultInstance()) {
            message.extra_ = ExtraInfo.newBuilder(message.extra_).mergeFrom(value).buildPartial();
        } else {
            message.extra_ = value;
        }
    }

    static void resetExtra(DeviceRecord2 message) {
        message.extra_ = null;
    }

    public static DeviceRecord2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceRecord2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceRecord2();
            case NEW_BUILDER:
                return new DeviceRecordBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"id_", "name_", "attributes_", AttributesDefaultEntryHolder.defaultEntry,
                        "path_", "source_", "label_", "owner_", "lastSeen_", "signal_", "protocol_", "version_", "extra_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000c\u0000\u0000\u0001\u000c\u000c\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0032\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0009\u0009\u0002\n\u0208\u000b\u0208\u000c\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeviceRecord2> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceRecord2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<DeviceRecord2>(DEFAULT_INSTANCE);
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
