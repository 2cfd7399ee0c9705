package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message {@link ItemListBuilder9} builds: a list of {@link StringListRecord}s, on the wire as field 1. */
public final class HeaderMessage extends GeneratedMessageLite<HeaderMessage, ItemListBuilder9> implements ItemListOrBuilder6 {
    private static final HeaderMessage DEFAULT_INSTANCE = new HeaderMessage();
    private static volatile Parser<HeaderMessage> PARSER;

    private Internal.ProtobufList<StringListRecord> item_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(HeaderMessage.class, DEFAULT_INSTANCE);
    }

    private HeaderMessage() {
    }

    @Override
    public List<StringListRecord> getItemList() {
        return this.item_;
    }

    @Override
    public int getItemCount() {
        return this.item_.size();
    }

    @Override
    public StringListRecord getItem(int index) {
        return this.item_.get(index);
    }

    private static void ensureItemIsMutable(HeaderMessage message) {
        if (!message.item_.isModifiable()) {
            message.item_ = GeneratedMessageLite.mutableCopy(message.item_);
        }
    }

    static void setItem(HeaderMessage message, int index, StringListRecord value) {
        value.getClass();
        ensureItemIsMutable(message);
        message.item_.set(index, value);
    }

    static void addItem(HeaderMessage message, StringListRecord value) {
        value.getClass();
        ensureItemIsMutable(message);
        message.item_.add(value);
    }

    static void insertItem(HeaderMessage message, int index, StringListRecord value) {
        value.getClass();
        ensureItemIsMutable(message);
        message.item_.add(index, value);
    }

    static void addAllItems(HeaderMessage message, Iterable<? extends StringListRecord> values) {
        ensureItemIsMutable(message);
        AbstractMessageLite.addAll(values, message.item_);
    }

    static void clearItems(HeaderMessage message) {
        message.item_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItem(HeaderMessage message, int index) {
        ensureItemIsMutable(message);
        message.item_.remove(index);
    }

    public static HeaderMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HeaderMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HeaderMessage();
            case NEW_BUILDER:
                return new ItemListBuilder9();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"item_", StringListRecord.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HeaderMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (HeaderMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<HeaderMessage>(DEFAULT_INSTANCE);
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
