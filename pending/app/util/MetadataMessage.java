package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link MessageListBuilder} builds. */
public final class MetadataMessage extends GeneratedMessageLite<MetadataMessage, MessageListBuilder> implements ItemListOrBuilder {
    private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();
    private static volatile Parser<MetadataMessage> PARSER;

    private Internal.ProtobufList<RecordMessage> itemOrBuilder_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<Item> items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(MetadataMessage.class, DEFAULT_INSTANCE);
    }

    private MetadataMessage() {
    }

    @Override
    public List<RecordMessage> getItemOrBuilderList() {
        return itemOrBuilder_;
    }

    @Override
    public int getVersion() {
        return itemOrBuilder_.size();
    }

    @Override
    public RecordMessage getItemOrBuilder(int index) {
        return itemOrBuilder_.get(index);
    }

    @Override
    public List<Item> getItemsList() {
        return items_;
    }

    @Override
    public int getItemCount() {
        return items_.size();
    }

    @Override
    public Item getItem(int index) {
        return items_.get(index);
    }

    private void ensureItemOrBuilderIsMutable() {
        if (!itemOrBuilder_.isModifiable()) {
            itemOrBuilder_ = GeneratedMessageLite.mutableCopy(itemOrBuilder_);
        }
    }

    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    static void insertItem(MetadataMessage message, int index, RecordMessage value) {
        value.getClass();
        message.ensureItemOrBuilderIsMutable();
        message.itemOrBuilder_.add(index, value);
    }

    static void addItem(MetadataMessage message, RecordMessage value) {
        value.getClass();
        message.ensureItemOrBuilderIsMutable();
        message.itemOrBuilder_.add(value);
    }

    static void setItem(MetadataMessage message, int index, RecordMessage value) {
        value.getClass();
        message.ensureItemOrBuilderIsMutable();
        message.itemOrBuilder_.set(index, value);
    }

    static void addAllItems(MetadataMessage message, Iterable<? extends RecordMessage> values) {
        message.ensureItemOrBuilderIsMutable();
        AbstractMessageLite.addAll(values, message.itemOrBuilder_);
    }

    static void clearItems(MetadataMessage message) {
        message.itemOrBuilder_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItem(MetadataMessage message, int index) {
        message.ensureItemOrBuilderIsMutable();
        message.itemOrBuilder_.remove(index);
    }

    static void insertEntry(MetadataMessage message, int index, ItemMessage value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(index, value);
    }

    static void insertEntry(MetadataMessage message, int index, IdMessage value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(index, value);
    }

    static void addEntry(MetadataMessage message, ItemMessage value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void setEntry(MetadataMessage message, int index, ItemMessage value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void addEntry(MetadataMessage message, IdMessage value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void setEntry(MetadataMessage message, int index, IdMessage value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void addAllEntries(MetadataMessage message, Iterable<? extends ItemMessage> values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearEntries(MetadataMessage message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeEntry(MetadataMessage message, int index) {
        message.ensureItemsIsMutable();
        message.items_.remove(index);
    }

    public static MetadataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageListBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageListBuilder newBuilder(MetadataMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<MetadataMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetadataMessage();
            case NEW_BUILDER:
                return new MessageListBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"itemOrBuilder_", RecordMessage.class, "items_", Item.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetadataMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (MetadataMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MetadataMessage>(DEFAULT_INSTANCE);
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
