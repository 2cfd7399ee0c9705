package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message {@link ItemListBuilder6} builds: a list of schema items. */
public final class SchemaMessage extends GeneratedMessageLite<SchemaMessage, ItemListBuilder6> implements EntryListOrBuilder {
    private static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();
    private static volatile Parser<SchemaMessage> PARSER;

    private Internal.ProtobufList<SchemaItem> entries_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SchemaMessage.class, DEFAULT_INSTANCE);
    }

    private SchemaMessage() {
    }

    private static void ensureEntriesIsMutable(SchemaMessage message) {
        if (!message.entries_.isModifiable()) {
            message.entries_ = GeneratedMessageLite.mutableCopy(message.entries_);
        }
    }

    static void clearItemsOf(SchemaMessage message) {
        message.entries_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public List<SchemaItem> getEntriesList() {
        return this.entries_;
    }

    @Override
    public int getEntriesCount() {
        return this.entries_.size();
    }

    @Override
    public SchemaItem getEntries(int index) {
        return this.entries_.get(index);
    }

    static void setItemOf(SchemaMessage message, int index, SchemaItem value) {
        value.getClass();
        ensureEntriesIsMutable(message);
        message.entries_.set(index, value);
    }

    static void addItemOf(SchemaMessage message, SchemaItem value) {
        value.getClass();
        ensureEntriesIsMutable(message);
        message.entries_.add(value);
    }

    static void addItemAtOf(SchemaMessage message, int index, SchemaItem value) {
        value.getClass();
        ensureEntriesIsMutable(message);
        message.entries_.add(index, value);
    }

    static void addAllItemsOf(SchemaMessage message, Iterable<? extends SchemaItem> values) {
        ensureEntriesIsMutable(message);
        AbstractMessageLite.addAll(values, message.entries_);
    }

    static void removeItemOf(SchemaMessage message, int index) {
        ensureEntriesIsMutable(message);
        message.entries_.remove(index);
    }

    public static SchemaMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListBuilder6 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListBuilder6 newBuilder(SchemaMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<SchemaMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SchemaMessage();
            case NEW_BUILDER:
                return new ItemListBuilder6();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"entries_", SchemaItem.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SchemaMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SchemaMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SchemaMessage>(DEFAULT_INSTANCE);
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
