package app.util;

import com.google.protobuf.Any;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import java.util.List;

/** The message {@link RecordBuilder4} builds: title, description, path, a timestamp, body, header, items, settings, metadata, details and payload. */
public final class Record2 extends GeneratedMessageLite<Record2, RecordBuilder4> implements RecordOrBuilder2 {
    private static final Record2 DEFAULT_INSTANCE = new Record2();
    private static volatile Parser<Record2> PARSER;

    private String title_ = "";
    private String description_ = "";
    private String path_ = "";
    private long timestamp_;
    private Body body_;
    private StringMessage header_;
    private Internal.ProtobufList<AccountInfo> items_ = GeneratedMessageLite.emptyProtobufList();
    private Message2 settings_;
    private Struct metadata_;
    private Struct details_;
    private Any payload_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Record2.class, DEFAULT_INSTANCE);
    }

    private Record2() {
    }

    @Override
    public String getTitle() {
        return this.title_;
    }

    @Override
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    static void setTitle(Record2 message, String value) {
        value.getClass();
        message.title_ = value;
    }

    static void setTitleBytes(Record2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.title_ = value.toStringUtf8();
    }

    static void clearTitle(Record2 message) {
        message.title_ = DEFAULT_INSTANCE.title_;
    }

    @Override
    public String getDescription() {
        return this.description_;
    }

    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    static void setDescription(Record2 message, String value) {
        value.getClass();
        message.description_ = value;
    }

    static void setDescriptionBytes(Record2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.description_ = value.toStringUtf8();
    }

    static void clearDescription(Record2 message) {
        message.description_ = DEFAULT_INSTANCE.description_;
    }

    @Override
    public String getPath() {
        return this.path_;
    }

    @Override
    public ByteString getPathBytes() {
        return ByteString.copyFromUtf8(this.path_);
    }

    static void setPath(Record2 message, String value) {
        value.getClass();
        message.path_ = value;
    }

    static void setPathBytes(Record2 message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.path_ = value.toStringUtf8();
    }

    static void clearPath(Record2 message) {
        message.path_ = DEFAULT_INSTANCE.path_;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp_;
    }

    static void setTimestamp(Record2 message, long value) {
        message.timestamp_ = value;
    }

    static void clearTimestamp(Record2 message) {
        message.timestamp_ = 0L;
    }

    @Override
    public Body getBody() {
        return this.body_ == null ? Body.getDefaultInstance() : this.body_;
    }

    @Override
    public boolean hasBody() {
        return this.body_ != null;
    }

    static void setBody(Record2 message, Body value) {
        value.getClass();
        message.body_ = value;
    }

    static void mergeBody(Record2 message, Body value) {
        value.getClass();
        if (message.body_ != null && message.body_ != Body.getDefaultInstance()) {
            message.body_ = Body.newBuilder(message.body_).mergeFrom(value).buildPartial();
        } else {
            message.body_ = value;
        }
    }

    static void clearBody(Record2 message) {
        message.body_ = null;
    }

    @Override
    public StringMessage getHeader() {
        return this.header_ == null ? StringMessage.getDefaultInstance() : this.header_;
    }

    @Override
    public boolean hasHeader() {
        return this.header_ != null;
    }

    static void setHeader(Record2 message, StringMessage value) {
        value.getClass();
        message.header_ = value;
    }

    static void mergeHeader(Record2 message, StringMessage value) {
        value.getClass();
        if (message.header_ != null && message.header_ != StringMessage.getDefaultInstance()) {
            message.header_ = StringMessage.newBuilder(message.header_).mergeFrom(value).buildPartial();
        } else {
            message.header_ = value;
        }
    }

    static void clearHeader(Record2 message) {
        message.header_ = null;
    }

    private static void ensureItemsIsMutable(Record2 message) {
        if (!message.items_.isModifiable()) {
            message.items_ = GeneratedMessageLite.mutableCopy(message.items_);
        }
    }

    static void clearItems(Record2 message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public List<AccountInfo> getItemsList() {
        return this.items_;
    }

    @Override
    public int getItemsCount() {
        return this.items_.size();
    }

    @Override
    public AccountInfo getItems(int index) {
        return this.items_.get(index);
    }

    static void setItems(Record2 message, int index, AccountInfo value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.set(index, value);
    }

    static void addItems(Record2 message, AccountInfo value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.add(value);
    }

    static void addItems(Record2 message, int index, AccountInfo value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.add(index, value);
    }

    static void addAllItems(Record2 message, Iterable<? extends AccountInfo> values) {
        ensureItemsIsMutable(message);
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void removeItems(Record2 message, int index) {
        ensureItemsIsMutable(message);
        message.items_.remove(index);
    }

    @Override
    public Message2 getSettings() {
        return this.settings_ == null ? Message2.getDefaultInstance() : this.settings_;
    }

    @Override
    public boolean hasSettings() {
        return this.settings_ != null;
    }

    static void setSettings(Record2 message, Message2 value) {
        value.getClass();
        message.settings_ = value;
    }

    static void mergeSettings(Record2 message, Message2 value) {
        value.getClass();
        if (message.settings_ != null && message.settings_ != Message2.getDefaultInstance()) {
            message.settings_ = Message2.newBuilder(message.settings_).mergeFrom(value).buildPartial();
        } else {
            message.settings_ = value;
        }
    }

    static void clearSettings(Record2 message) {
        message.settings_ = null;
    }

    @Override
    public Struct getMetadata() {
        return this.metadata_ == null ? Struct.getDefaultInstance() : this.metadata_;
    }

    @Override
    public boolean hasMetadata() {
        return this.metadata_ != null;
    }

    static void setMetadata(Record2 message, Struct value) {
        value.getClass();
        message.metadata_ = value;
    }

    static void mergeMetadata(Record2 message, Struct value) {
        value.getClass();
        if (message.metadata_ != null && message.metadata_ != Struct.getDefaultInstance()) {
            message.metadata_ = Struct.newBuilder(message.metadata_).mergeFrom(value).buildPartial();
        } else {
            message.metadata_ = value;
        }
    }

    static void clearMetadata(Record2 message) {
        message.metadata_ = null;
    }

    @Override
    public Struct getDetails() {
        return this.details_ == null ? Struct.getDefaultInstance() : this.details_;
    }

    @Override
    public boolean hasDetails() {
        return this.details_ != null;
    }

    static void setDetails(Record2 message, Struct value) {
        value.getClass();
        message.details_ = value;
    }

    static void mergeDetails(Record2 message, Struct value) {
        value.getClass();
        if (message.details_ != null && message.details_ != Struct.getDefaultInstance()) {
            message.details_ = Struct.newBuilder(message.details_).mergeFrom(value).buildPartial();
        } else {
            message.details_ = value;
        }
    }

    static void clearDetails(Record2 message) {
        message.details_ = null;
    }

    @Override
    public Any getPayload() {
        return this.payload_ == null ? Any.getDefaultInstance() : this.payload_;
    }

    @Override
    public boolean hasPayload() {
        return this.payload_ != null;
    }

    static void setPayload(Record2 message, Any value) {
        value.getClass();
        message.payload_ = value;
    }

    static void mergePayload(Record2 message, Any value) {
        value.getClass();
        if (message.payload_ != null && message.payload_ != Any.getDefaultInstance()) {
            message.payload_ = Any.newBuilder(message.payload_).mergeFrom(value).buildPartial();
        } else {
            message.payload_ = value;
        }
    }

    static void clearPayload(Record2 message) {
        message.payload_ = null;
    }

    public static Record2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordBuilder4 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RecordBuilder4 newBuilder(Record2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Record2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Record2();
            case NEW_BUILDER:
                return new RecordBuilder4();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"title_", "description_", "path_", "timestamp_", "body_", "header_", "items_", AccountInfo.class, "settings_", "metadata_", "details_", "payload_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0002\u0005\u0009\u0006\u0009\u0007\u001b\u0008\u0009\u0009\u0009\n\u0009\u000b\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Record2> parser = PARSER;
                if (parser == null) {
                    synchronized (Record2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Record2>(DEFAULT_INSTANCE);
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
