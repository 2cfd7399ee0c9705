package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link MessageBuilder6} builds. */
public final class FooterMessage extends GeneratedMessageLite<FooterMessage, MessageBuilder6> implements FooterMessageOrBuilder {
    private static final FooterMessage DEFAULT_INSTANCE = new FooterMessage();
    private static volatile Parser<FooterMessage> PARSER;

    private Internal.ProtobufList<String> items_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ConfigMessage3> messages_ = GeneratedMessageLite.emptyProtobufList();
    private String title_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(FooterMessage.class, DEFAULT_INSTANCE);
    }

    private FooterMessage() {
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
    public String getItem(int index) {
        return items_.get(index);
    }

    @Override
    public ByteString getItemBytes(int index) {
        return ByteString.copyFromUtf8(items_.get(index));
    }

    @Override
    public List<ConfigMessage3> getMessagesList() {
        return messages_;
    }

    @Override
    public int getMessagesCount() {
        return messages_.size();
    }

    @Override
    public ConfigMessage3 getMessages(int index) {
        return messages_.get(index);
    }

    @Override
    public String getTitle() {
        return title_;
    }

    @Override
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
    }

    private void ensureMessagesIsMutable() {
        if (!messages_.isModifiable()) {
            messages_ = GeneratedMessageLite.mutableCopy(messages_);
        }
    }

    static void setItem(FooterMessage message, int index, String value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    static void addItem(FooterMessage message, String value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void addAllItems(FooterMessage message, Iterable<String> values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearItems(FooterMessage message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addItemBytes(FooterMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureItemsIsMutable();
        message.items_.add(value.toStringUtf8());
    }

    static void setMessages(FooterMessage message, int index, ConfigMessage3 value) {
        value.getClass();
        message.ensureMessagesIsMutable();
        message.messages_.set(index, value);
    }

    static void setMessages(FooterMessage message, int index, ConfigProto value) {
        value.getClass();
        message.ensureMessagesIsMutable();
        message.messages_.set(index, value);
    }

    static void addMessages(FooterMessage message, ConfigMessage3 value) {
        value.getClass();
        message.ensureMessagesIsMutable();
        message.messages_.add(value);
    }

    static void insertMessages(FooterMessage message, int index, ConfigMessage3 value) {
        value.getClass();
        message.ensureMessagesIsMutable();
        message.messages_.add(index, value);
    }

    static void addMessages(FooterMessage message, ConfigProto value) {
        value.getClass();
        message.ensureMessagesIsMutable();
        message.messages_.add(value);
    }

    static void insertMessages(FooterMessage message, int index, ConfigProto value) {
        value.getClass();
        message.ensureMessagesIsMutable();
        message.messages_.add(index, value);
    }

    static void addAllMessages(FooterMessage message, Iterable<? extends ConfigMessage3> values) {
        message.ensureMessagesIsMutable();
        AbstractMessageLite.addAll(values, message.messages_);
    }

    static void clearMessages(FooterMessage message) {
        message.messages_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeMessages(FooterMessage message, int index) {
        message.ensureMessagesIsMutable();
        message.messages_.remove(index);
    }

    static void setTitle(FooterMessage message, String value) {
        value.getClass();
        message.title_ = value;
    }

    static void clearTitle(FooterMessage message) {
        message.title_ = "";
    }

    static void setTitleBytes(FooterMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.title_ = value.toStringUtf8();
    }

    public static FooterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder6 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilder6 newBuilder(FooterMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<FooterMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FooterMessage();
            case NEW_BUILDER:
                return new MessageBuilder6();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"items_", "messages_", ConfigMessage3.class, "title_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u021a\u0002\u001b\u0003\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FooterMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FooterMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<FooterMessage>(DEFAULT_INSTANCE);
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
