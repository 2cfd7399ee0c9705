package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * The message that {@link MessageListBuilder} builds: a list of records, a list of entries and a version.
 * An entry built by {@link IdMessageBuilder} is kept as the entry message, with the same wire content.
 */
public final class MetadataMessage extends GeneratedMessageLite<MetadataMessage, MessageListBuilder> implements ItemListOrBuilder {
    private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();
    private static volatile Parser<MetadataMessage> PARSER;

    private Internal.ProtobufList<RecordMessage> items_ = emptyProtobufList();
    private Internal.ProtobufList<ItemMessage> entries_ = emptyProtobufList();
    private int version_;

    static {
        GeneratedMessageLite.registerDefaultInstance(MetadataMessage.class, DEFAULT_INSTANCE);
    }

    private MetadataMessage() {
    }

    @Override
    public List<RecordMessage> getItemOrBuilderList() {
        return items_;
    }

    @Override
    public RecordMessage getItemOrBuilder(int index) {
        return items_.get(index);
    }

    @Override
    public List<ItemMessage> getItemsList() {
        return entries_;
    }

    @Override
    public int getItemCount() {
        return entries_.size();
    }

    @Override
    public ItemMessage getItem(int index) {
        return entries_.get(index);
    }

    @Override
    public int getVersion() {
        return version_;
    }

    private void ensureItemsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    private void ensureEntriesMutable() {
        if (!entries_.isModifiable()) {
            entries_ = GeneratedMessageLite.mutableCopy(entries_);
        }
    }

    static void insertItem(MetadataMessage message, int index, RecordMessage value) {
        value.getClass();
        message.ensureItemsMutable();
        message.items_.add(index, value);
    }

    static void addItem(MetadataMessage message, RecordMessage value) {
        value.getClass();
        message.ensureItemsMutable();
        message.items_.add(value);
    }

    static void setItem(MetadataMessage message, int index, RecordMessage value) {
        value.getClass();
        message.ensureItemsMutable();
        message.items_.set(index, value);
    }

    static void addAllItems(MetadataMessage message, Iterable<? extends RecordMessage> values) {
        message.ensureItemsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearItems(MetadataMessage message) {
        message.items_ = emptyProtobufList();
    }

    static void removeItem(MetadataMessage message, int index) {
        message.ensureItemsMutable();
        message.items_.remove(index);
    }

    /** An entry that {@link IdMessageBuilder} built, as the entry message it is carried as. */
    private static ItemMessage asEntry(IdMessage value) {
        try {
            return ItemMessage.parser().parseFrom(value.toByteString());
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static void insertEntry(MetadataMessage message, int index, ItemMessage value) {
        value.getClass();
        message.ensureEntriesMutable();
        message.entries_.add(index, value);
    }

    static void insertEntry(MetadataMessage message, int index, IdMessage value) {
        insertEntry(message, index, asEntry(value));
    }

    static void addEntry(MetadataMessage message, ItemMessage value) {
        value.getClass();
        message.ensureEntriesMutable();
        message.entries_.add(value);
    }

    static void addEntry(MetadataMessage message, IdMessage value) {
        addEntry(message, asEntry(value));
    }

    static void setEntry(MetadataMessage message, int index, ItemMessage value) {
        value.getClass();
        message.ensureEntriesMutable();
        message.entries_.set(index, value);
    }

    static void setEntry(MetadataMessage message, int index, IdMessage value) {
        setEntry(message, index, asEntry(value));
    }

    static void addAllEntries(MetadataMessage message, Iterable<? extends ItemMessage> values) {
        message.ensureEntriesMutable();
        AbstractMessageLite.addAll(values, message.entries_);
    }

    static void clearEntries(MetadataMessage message) {
        message.entries_ = emptyProtobufList();
    }

    static void removeEntry(MetadataMessage message, int index) {
        message.ensureEntriesMutable();
        message.entries_.remove(index);
    }

    public static MetadataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                Object[] objects = new Object[] {"items_", RecordMessage.class, "entries_", ItemMessage.class, "version_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u001b\u0002\u001b\u0003\u0004", objects);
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
