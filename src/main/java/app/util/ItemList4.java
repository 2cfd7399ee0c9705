package app.util;

import com.google.protobuf.AbstractMessageLite;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link ItemListBuilder5} builds. */
public final class ItemList4 extends GeneratedMessageLite<ItemList4, ItemListBuilder5> implements EntryListOrBuilder3 {
    private static final ItemList4 DEFAULT_INSTANCE = new ItemList4();
    private static volatile Parser<ItemList4> PARSER;

    private Internal.ProtobufList<TypeDescriptor3> entries_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemList4.class, DEFAULT_INSTANCE);
    }

    private ItemList4() {
    }

    @Override
    public List<TypeDescriptor3> getEntriesList() {
        return entries_;
    }

    @Override
    public int getEntriesCount() {
        return entries_.size();
    }

    @Override
    public TypeDescriptor3 getEntries(int index) {
        return entries_.get(index);
    }

    private void ensureEntriesIsMutable() {
        if (!entries_.isModifiable()) {
            entries_ = GeneratedMessageLite.mutableCopy(entries_);
        }
    }

    static void setItem(ItemList4 message, int index, TypeDescriptor3 value) {
        value.getClass();
        message.ensureEntriesIsMutable();
        message.entries_.set(index, value);
    }

    static void addItem(ItemList4 message, TypeDescriptor3 value) {
        value.getClass();
        message.ensureEntriesIsMutable();
        message.entries_.add(value);
    }

    static void addItemAt(ItemList4 message, int index, TypeDescriptor3 value) {
        value.getClass();
        message.ensureEntriesIsMutable();
        message.entries_.add(index, value);
    }

    static void addAllItems(ItemList4 message, java.lang.Iterable<? extends TypeDescriptor3> value) {
        message.ensureEntriesIsMutable();
        AbstractMessageLite.addAll(value, message.entries_);
    }

    static void clearItems(ItemList4 message) {
        message.entries_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItem(ItemList4 message, int index) {
        message.ensureEntriesIsMutable();
        message.entries_.remove(index);
    }

    public static ItemList4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListBuilder5 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListBuilder5 newBuilder(ItemList4 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ItemList4> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemList4();
            case NEW_BUILDER:
                return new ItemListBuilder5();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"entries_", TypeDescriptor3.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ItemList4> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ItemList4>(DEFAULT_INSTANCE);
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
