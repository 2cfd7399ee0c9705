package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import java.util.List;

/** The message that {@link StructBuilder} builds. */
public final class ExtraInfo extends GeneratedMessageLite<ExtraInfo, StructBuilder> implements StructOrBuilder {
    private static final ExtraInfo DEFAULT_INSTANCE = new ExtraInfo();
    private static volatile Parser<ExtraInfo> PARSER;

    private String key_ = "";
    private Internal.ProtobufList<String> values_ = GeneratedMessageLite.emptyProtobufList();
    private String name_ = "";
    private Struct struct_;
    private Internal.ProtobufList<String> items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ExtraInfo.class, DEFAULT_INSTANCE);
    }

    private ExtraInfo() {
    }

    @Override
    public String getKey() {
        return key_;
    }

    @Override
    public ByteString getKeyBytes() {
        return ByteString.copyFromUtf8(key_);
    }

    @Override
    public List<String> getValuesList() {
        return values_;
    }

    @Override
    public int getValuesCount() {
        return values_.size();
    }

    @Override
    public String getValues(int index) {
        return values_.get(index);
    }

    @Override
    public ByteString getValuesBytes(int index) {
        return ByteString.copyFromUtf8(values_.get(index));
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
    public boolean hasStruct() {
        return struct_ != null;
    }

    @Override
    public Struct getStruct() {
        return struct_ == null ? Struct.getDefaultInstance() : struct_;
    }

    @Override
    public List<String> getItemsList() {
        return items_;
    }

    @Override
    public int getItemsCount() {
        return items_.size();
    }

    @Override
    public String getItems(int index) {
        return items_.get(index);
    }

    @Override
    public ByteString getItemsBytes(int index) {
        return ByteString.copyFromUtf8(items_.get(index));
    }

    private void ensureValuesIsMutable() {
        if (!values_.isModifiable()) {
            values_ = GeneratedMessageLite.mutableCopy(values_);
        }
    }

    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    static void setKey(ExtraInfo message, String value) {
        value.getClass();
        message.key_ = value;
    }

    static void clearKey(ExtraInfo message) {
        message.key_ = "";
    }

    static void setKeyBytes(ExtraInfo message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.key_ = value.toStringUtf8();
    }

    static void setValues(ExtraInfo message, int index, String value) {
        value.getClass();
        message.ensureValuesIsMutable();
        message.values_.set(index, value);
    }

    static void addValues(ExtraInfo message, String value) {
        value.getClass();
        message.ensureValuesIsMutable();
        message.values_.add(value);
    }

    static void addAllValues(ExtraInfo message, Iterable<String> values) {
        message.ensureValuesIsMutable();
        AbstractMessageLite.addAll(values, message.values_);
    }

    static void clearValues(ExtraInfo message) {
        message.values_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addValuesBytes(ExtraInfo message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureValuesIsMutable();
        message.values_.add(value.toStringUtf8());
    }

    static void setName(ExtraInfo message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearName(ExtraInfo message) {
        message.name_ = "";
    }

    static void setNameBytes(ExtraInfo message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void setStruct(ExtraInfo message, Struct value) {
        value.getClass();
        message.struct_ = value;
    }

    static void mergeStruct(ExtraInfo message, Struct value) {
        value.getClass();
        if (message.struct_ != null && message.struct_ != Struct.getDefaultInstance()) {
            message.struct_ = (Struct) message.struct_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.struct_ = value;
        }
    }

    static void clearStruct(ExtraInfo message) {
        message.struct_ = null;
    }

    static void setItems(ExtraInfo message, int index, String value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void addItems(ExtraInfo message, String value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void addAllItems(ExtraInfo message, Iterable<String> values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearItems(ExtraInfo message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addItemsBytes(ExtraInfo message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureItemsIsMutable();
        message.items_.add(value.toStringUtf8());
    }

    public static ExtraInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StructBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StructBuilder newBuilder(ExtraInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ExtraInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExtraInfo();
            case NEW_BUILDER:
                return new StructBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"key_", "values_", "name_", "struct_", "items_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001\u0208\u0002\u021a\u0003\u0208\u0004\u0009\u0005\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ExtraInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ExtraInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ExtraInfo>(DEFAULT_INSTANCE);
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
