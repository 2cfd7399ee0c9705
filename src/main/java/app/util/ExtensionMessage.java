package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link ItemListBuilder4} builds. */
public final class ExtensionMessage extends GeneratedMessageLite<ExtensionMessage, ItemListBuilder4> implements ExtensionMessageOrBuilder {
    private static final ExtensionMessage DEFAULT_INSTANCE = new ExtensionMessage();
    private static volatile Parser<ExtensionMessage> PARSER;

    private Internal.ProtobufList<TreeNode2> items_ = GeneratedMessageLite.emptyProtobufList();
    private boolean flag_ = false;

    static {
        GeneratedMessageLite.registerDefaultInstance(ExtensionMessage.class, DEFAULT_INSTANCE);
    }

    private ExtensionMessage() {
    }

    @Override
    public List<TreeNode2> getItemsList() {
        return items_;
    }

    public int getItemsCount() {
        return items_.size();
    }

    @Override
    public TreeNode2 getItems(int index) {
        return items_.get(index);
    }

    public boolean hasFlag() {
        return flag_;
    }

    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    static void setItem(ExtensionMessage message, int index, TreeNode2 value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void addItem(ExtensionMessage message, TreeNode2 value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void insertItem(ExtensionMessage message, int index, TreeNode2 value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(index, value);
    }

    static void addAllItems(ExtensionMessage message, Iterable<? extends TreeNode2> values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearItems(ExtensionMessage message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItem(ExtensionMessage message, int index) {
        message.ensureItemsIsMutable();
        message.items_.remove(index);
    }

    static void setFlag(ExtensionMessage message, boolean value) {
        message.flag_ = value;
    }

    static void clearFlag(ExtensionMessage message) {
        message.flag_ = false;
    }

    public static ExtensionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListBuilder4 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListBuilder4 newBuilder(ExtensionMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ExtensionMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExtensionMessage();
            case NEW_BUILDER:
                return new ItemListBuilder4();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"items_", TreeNode2.class, "flag_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ExtensionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ExtensionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ExtensionMessage>(DEFAULT_INSTANCE);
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
