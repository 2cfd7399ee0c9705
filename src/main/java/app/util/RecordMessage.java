package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link RecordBuilder3} builds. */
public final class RecordMessage extends GeneratedMessageLite<RecordMessage, RecordBuilder3> implements TimeSeriesOrBuilder {
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    private static volatile Parser<RecordMessage> PARSER;

    private String name_ = "";
    private boolean nextPage_ = false;
    private Internal.ProtobufList<ProviderInfo> items_ = GeneratedMessageLite.emptyProtobufList();
    private NamedValueMessage2 layout_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    private RecordMessage() {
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
    public boolean hasNextPage() {
        return nextPage_;
    }

    @Override
    public boolean getEnabled() {
        return nextPage_;
    }

    @Override
    public List<ProviderInfo> getItemsList() {
        return items_;
    }

    @Override
    public int getItemsCount() {
        return items_.size();
    }

    @Override
    public ProviderInfo getItems(int index) {
        return items_.get(index);
    }

    /** Whether the layout message is set. */
    @Override
    public boolean hasTotal() {
        return layout_ != null;
    }

    @Override
    public NamedValueMessage2 getLayout() {
        return layout_ == null ? NamedValueMessage2.getDefaultInstance() : layout_;
    }

    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    static void setNameField(RecordMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearNameField(RecordMessage message) {
        message.name_ = "";
    }

    static void setNameBytesField(RecordMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void setEnabledField(RecordMessage message, boolean value) {
        message.nextPage_ = value;
    }

    static void clearEnabledField(RecordMessage message) {
        message.nextPage_ = false;
    }

    static void setItemField(RecordMessage message, int index, ProviderInfo value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void addItemField(RecordMessage message, ProviderInfo value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void insertItemField(RecordMessage message, int index, ProviderInfo value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(index, value);
    }

    static void addAllItemsField(RecordMessage message, Iterable<? extends ProviderInfo> values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearItemsField(RecordMessage message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItemField(RecordMessage message, int index) {
        message.ensureItemsIsMutable();
        message.items_.remove(index);
    }

    static void mergeValueField(RecordMessage message, NamedValueMessage2 value) {
        value.getClass();
        if (message.layout_ != null && message.layout_ != NamedValueMessage2.getDefaultInstance()) {
            message.layout_ = (NamedValueMessage2) message.layout_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.layout_ = value;
        }
    }

    static void clearValueField(RecordMessage message) {
        message.layout_ = null;
    }

    static void setValueField(RecordMessage message, NamedValueMessage2 value) {
        value.getClass();
        message.layout_ = value;
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordBuilder3 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RecordBuilder3 newBuilder(RecordMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<RecordMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case NEW_BUILDER:
                return new RecordBuilder3();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"name_", "nextPage_", "items_", ProviderInfo.class, "layout_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0007\u0003\u001b\u0004\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RecordMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RecordMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RecordMessage>(DEFAULT_INSTANCE);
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
