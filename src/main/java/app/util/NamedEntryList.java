package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link ListMessageBuilder} builds. */
public final class NamedEntryList extends GeneratedMessageLite<NamedEntryList, ListMessageBuilder> implements NamedEntryListOrBuilder {
    private static final NamedEntryList DEFAULT_INSTANCE = new NamedEntryList();
    private static volatile Parser<NamedEntryList> PARSER;

    private String name_ = "";
    private Internal.ProtobufList<NamedEntry> items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(NamedEntryList.class, DEFAULT_INSTANCE);
    }

    private NamedEntryList() {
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
    public List<NamedEntry> getItemsList() {
        return items_;
    }

    @Override
    public int getItemsCount() {
        return items_.size();
    }

    @Override
    public NamedEntry getItems(int index) {
        return items_.get(index);
    }

    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    static void setName(NamedEntryList message, String value) {
        value.getClass();
        message.name_ = value;
    }

    static void clearName(NamedEntryList message) {
        message.name_ = "";
    }

    static void setNameFromBytes(NamedEntryList message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    static void setEntry(NamedEntryList message, int index, NamedEntry value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void addEntry(NamedEntryList message, NamedEntry value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void insertEntry(NamedEntryList message, int index, NamedEntry value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(index, value);
    }

    static void addAllEntries(NamedEntryList message, Iterable<? extends NamedEntry> values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearEntries(NamedEntryList message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeEntry(NamedEntryList message, int index) {
        message.ensureItemsIsMutable();
        message.items_.remove(index);
    }

    public static NamedEntryList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ListMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ListMessageBuilder newBuilder(NamedEntryList prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<NamedEntryList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NamedEntryList();
            case NEW_BUILDER:
                return new ListMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"name_", "items_", NamedEntry.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NamedEntryList> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedEntryList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<NamedEntryList>(DEFAULT_INSTANCE);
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
