package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link ItemListBuilder9} builds. */
public final class HeaderMessage extends GeneratedMessageLite<HeaderMessage, ItemListBuilder9> implements ItemListOrBuilder6 {
    private static final HeaderMessage DEFAULT_INSTANCE = new HeaderMessage();
    private static volatile Parser<HeaderMessage> PARSER;

    private Internal.ProtobufList<ItemMessage> item_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(HeaderMessage.class, DEFAULT_INSTANCE);
    }

    private HeaderMessage() {
    }

    @Override
    public List<ItemMessage> getItemList() {
        return item_;
    }

    @Override
    public int getItemCount() {
        return item_.size();
    }

    @Override
    public StringListItem getItem(int index) {
        return item_.get(index);
    }

    private void ensureItemIsMutable() {
        if (!item_.isModifiable()) {
            item_ = GeneratedMessageLite.mutableCopy(item_);
        }
    }

    static void setItem(HeaderMessage message, int index, StringListItem value) {
        value.getClass();
        message.ensureItemIsMutable();
        message.item_.set(index, value);
    }

    static void setItem(HeaderMessage message, int index, StringListRecord value) {
        value.getClass();
        message.ensureItemIsMutable();
        message.item_.set(index, value);
    }

    static void addItem(HeaderMessage message, StringListItem value) {
        value.getClass();
        message.ensureItemIsMutable();
        message.item_.add(value);
    }

    static void insertItem(HeaderMessage message, int index, StringListItem value) {
        value.getClass();
        message.ensureItemIsMutable();
        message.item_.add(index, value);
    }

    static void addItem(HeaderMessage message, StringListRecord value) {
        value.getClass();
        message.ensureItemIsMutable();
        message.item_.add(value);
    }

    static void insertItem(HeaderMessage message, int index, StringListRecord value) {
        value.getClass();
        message.ensureItemIsMutable();
        message.item_.add(index, value);
    }

    static void addAllItems(HeaderMessage message, Iterable<? extends StringListItem> values) {
        message.ensureItemIsMutable();
        AbstractMessageLite.addAll(values, message.item_);
    }

    static void clearItems(HeaderMessage message) {
        message.item_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItem(HeaderMessage message, int index) {
        message.ensureItemIsMutable();
        message.item_.remove(index);
    }

    public static HeaderMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListBuilder9 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListBuilder9 newBuilder(HeaderMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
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
                Object[] objects = new Object[] {"item_", ItemMessage.class};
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
