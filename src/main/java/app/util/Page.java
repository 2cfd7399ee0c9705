package app.util;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link ModelBuilder} builds. */
public final class Page extends GeneratedMessageLite<Page, ModelBuilder> implements PageOrBuilder {
    private static final Page DEFAULT_INSTANCE = new Page();
    private static volatile Parser<Page> PARSER;

    private PageKind kind_;
    private String name_ = "";
    private Any metadata_;
    private boolean enabled_ = false;
    private Body schema_;
    private Any payload_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Page.class, DEFAULT_INSTANCE);
    }

    private Page() {
    }

    public PageKind getKind() {
        return kind_ == null ? PageKind.getDefaultInstance() : kind_;
    }

    public String getName() {
        return name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    public boolean hasMetadata() {
        return metadata_ != null;
    }

    public Any getMetadata() {
        return metadata_ == null ? Any.getDefaultInstance() : metadata_;
    }

    public boolean isEnabled() {
        return enabled_;
    }

    public boolean hasSchema() {
        return schema_ != null;
    }

    public Body getSchema() {
        return schema_ == null ? Body.getDefaultInstance() : schema_;
    }

    public boolean hasPayload() {
        return payload_ != null;
    }

    public Any getPayload() {
        return payload_ == null ? Any.getDefaultInstance() : payload_;
    }

    static void clearName(Page message) {
        message.kind_ = null;
    }

    static void setName(Page message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearValue(Page message) {
        message.name_ = "";
    }

    static void setNameBytes(Page message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void setMetadata(Page message, Any value) {
        value.getClass();
        message.metadata_ = value;
    }

    static void mergeMetadata(Page message, Any value) {
        value.getClass();
        if (message.metadata_ != null && message.metadata_ != Any.getDefaultInstance()) {
            message.metadata_ = (Any) message.metadata_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.metadata_ = value;
        }
    }

    static void clearMetadata(Page message) {
        message.metadata_ = null;
    }

    static void setEnabled(Page message, boolean value) {
        message.enabled_ = value;
    }

    static void clearEnabled(Page message) {
        message.enabled_ = false;
    }

    static void setSchema(Page message, Body value) {
        value.getClass();
        message.schema_ = value;
    }

    static void mergeSchema(Page message, Body value) {
        value.getClass();
        if (message.schema_ != null && message.schema_ != Body.getDefaultInstance()) {
            message.schema_ = (Body) message.schema_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.schema_ = value;
        }
    }

    static void clearSchema(Page message) {
        message.schema_ = null;
    }

    static void setPayload(Page message, Any value) {
        value.getClass();
        message.payload_ = value;
    }

    static void mergePayload(Page message, Any value) {
        value.getClass();
        if (message.payload_ != null && message.payload_ != Any.getDefaultInstance()) {
            message.payload_ = (Any) message.payload_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.payload_ = value;
        }
    }

    static void clearPayload(Page message) {
        message.payload_ = null;
    }

    public static Page getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ModelBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ModelBuilder newBuilder(Page prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Page> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Page();
            case NEW_BUILDER:
                return new ModelBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"kind_", "name_", "metadata_", "enabled_", "schema_", "payload_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0009\u0004\u0007\u0005\u0009\u0006\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Page> parser = PARSER;
                if (parser == null) {
                    synchronized (Page.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Page>(DEFAULT_INSTANCE);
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
