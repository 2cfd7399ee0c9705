package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.WireFormat;
import java.util.Collections;
import java.util.Map;

/** The message that {@link DeviceRecordBuilder} builds. */
public final class DeviceRecord2 extends GeneratedMessageLite<DeviceRecord2, DeviceRecordBuilder> implements ResourceInfoOrBuilder {
    private static final DeviceRecord2 DEFAULT_INSTANCE = new DeviceRecord2();
    private static volatile Parser<DeviceRecord2> PARSER;

    private String id_ = "";
    private String scheme_ = "";
    private MapFieldLite<String, String> headers_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String> headers2_ = MapFieldLite.emptyMapField();
    private String path_ = "";
    private String query_ = "";
    private String host_ = "";
    private String contentType_ = "";
    private Timestamp timeout_;
    private long size_ = 0L;
    private String protocol_ = "";
    private String method_ = "";
    private boolean secure_ = false;

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceRecord2.class, DEFAULT_INSTANCE);
    }

    private DeviceRecord2() {
    }

    @Override
    public String getId() {
        return id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    @Override
    public String getScheme() {
        return scheme_;
    }

    public ByteString getRefBytes() {
        return ByteString.copyFromUtf8(scheme_);
    }

    @Override
    public Map<String, String> getHeaders() {
        return java.util.Collections.unmodifiableMap(headers_);
    }

    @Override
    public String getPath() {
        return path_;
    }

    @Override
    public ByteString getOriginBytes() {
        return ByteString.copyFromUtf8(path_);
    }

    @Override
    public String getQuery() {
        return query_;
    }

    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(query_);
    }

    @Override
    public String getHost() {
        return host_;
    }

    public ByteString getKeyBytes() {
        return ByteString.copyFromUtf8(host_);
    }

    public String getContentType() {
        return contentType_;
    }

    public ByteString getBodyBytes() {
        return ByteString.copyFromUtf8(contentType_);
    }

    public boolean hasTimeout() {
        return timeout_ != null;
    }

    @Override
    public Timestamp getCreatedAt() {
        return timeout_ == null ? Timestamp.getDefaultInstance() : timeout_;
    }

    @Override
    public long getSize() {
        return size_;
    }

    @Override
    public String getProtocol() {
        return protocol_;
    }

    @Override
    public String getMethod() {
        return method_;
    }

    public ByteString getPayloadBytes() {
        return ByteString.copyFromUtf8(method_);
    }

    @Override
    public boolean isSecure() {
        return secure_;
    }

    static void assignId(DeviceRecord2 message, String value) {
        value.getClass();
        message.id_ = value;
    }

    static void resetId(DeviceRecord2 message) {
        message.id_ = "";
    }

    static void assignIdBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.id_ = value.toStringUtf8();
    }

    static void assignName(DeviceRecord2 message, String value) {
        value.getClass();
        message.scheme_ = value;
    }

    static void resetName(DeviceRecord2 message) {
        message.scheme_ = "";
    }

    static void assignNameBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.scheme_ = value.toStringUtf8();
    }

    static Map<String, String> mutableAttributes(DeviceRecord2 message) {
        if (!message.headers_.isMutable()) {
            message.headers_ = message.headers_.mutableCopy();
        }
        return message.headers_;
    }

    void clear() {
        this.headers_ = MapFieldLite.emptyMapField();
    }

    void remove(String values) {
        if (!this.headers_.isMutable()) {
            this.headers_ = this.headers_.mutableCopy();
        }
        this.headers_.putAll(values);
    }

    void put(String key, String value) {
        key.getClass();
        value.getClass();
        if (!this.headers2_.isMutable()) {
            this.headers2_ = this.headers2_.mutableCopy();
        }
        this.headers2_.put(key, value);
    }

    void putAll(Map<String, String> values) {
        if (!this.headers2_.isMutable()) {
            this.headers2_ = this.headers2_.mutableCopy();
        }
        this.headers2_.putAll(values);
    }

    static void assignPath(DeviceRecord2 message, String value) {
        value.getClass();
        message.path_ = value;
    }

    static void resetPath(DeviceRecord2 message) {
        message.path_ = "";
    }

    static void assignPathBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.path_ = value.toStringUtf8();
    }

    static void assignSource(DeviceRecord2 message, String value) {
        value.getClass();
        message.query_ = value;
    }

    static void resetSource(DeviceRecord2 message) {
        message.query_ = "";
    }

    static void assignSourceBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.query_ = value.toStringUtf8();
    }

    static void assignLabel(DeviceRecord2 message, String value) {
        value.getClass();
        message.host_ = value;
    }

    static void resetLabel(DeviceRecord2 message) {
        message.host_ = "";
    }

    static void assignLabelBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.host_ = value.toStringUtf8();
    }

    static void assignOwner(DeviceRecord2 message, String value) {
        value.getClass();
        message.contentType_ = value;
    }

    static void resetOwner(DeviceRecord2 message) {
        message.contentType_ = "";
    }

    static void assignOwnerBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.contentType_ = value.toStringUtf8();
    }

    static void assignLastSeen(DeviceRecord2 message, Timestamp value) {
        value.getClass();
        message.timeout_ = value;
    }

    static void assignLastSeenValue(DeviceRecord2 message, Timestamp value) {
        value.getClass();
        message.timeout_ = value;
    }

    static void resetLastSeen(DeviceRecord2 message) {
        message.timeout_ = null;
    }

    static void assignSignal(DeviceRecord2 message, long value) {
        message.size_ = value;
    }

    static void resetSignal(DeviceRecord2 message) {
        message.size_ = 0L;
    }

    static void assignProtocol(DeviceRecord2 message, String value) {
        value.getClass();
        message.protocol_ = value;
    }

    static void resetProtocol(DeviceRecord2 message) {
        message.protocol_ = "";
    }

    static void assignProtocolBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.protocol_ = value.toStringUtf8();
    }

    static void assignVersion(DeviceRecord2 message, String value) {
        value.getClass();
        message.method_ = value;
    }

    static void resetVersion(DeviceRecord2 message) {
        message.method_ = "";
    }

    static void assignVersionBytes(DeviceRecord2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.method_ = value.toStringUtf8();
    }

    static void assignExtra(DeviceRecord2 message, ExtraInfo value) {
        value.getClass();
        message.secure_ = value;
    }

    static void assignExtraValue(DeviceRecord2 message, ExtraInfo value) {
        value.getClass();
        message.secure_ = value;
    }

    static void resetExtra(DeviceRecord2 message) {
        message.secure_ = false;
    }

    private static final class headersDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private static final class headers2DefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static DeviceRecord2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceRecordBuilder newBuilder(DeviceRecord2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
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
                Object[] objects = new Object[] {"id_", "scheme_", "headers_", headersDefaultEntryHolder.defaultEntry, "headers2_", headers2DefaultEntryHolder.defaultEntry, "path_", "query_", "host_", "contentType_", "timeout_", "size_", "protocol_", "method_", "secure_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0002\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0032\u0004\u0032\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0009\n\u0002\u000b\u0208\u000c\u0208\r\u0007", objects);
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
