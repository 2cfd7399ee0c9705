package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message {@link MessageBuilder6} builds: a list of strings, a list of config messages and a title. */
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

    private static void ensureItemsIsMutable(FooterMessage message) {
        if (!message.items_.isModifiable()) {
            message.items_ = GeneratedMessageLite.mutableCopy(message.items_);
        }
    }

    static void clearItems(FooterMessage message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public List<String> getItemsList() {
        return this.items_;
    }

    @Override
    public int getItemsCount() {
        return this.items_.size();
    }

    @Override
    public String getItem(int index) {
        return this.items_.get(index);
    }

    @Override
    public ByteString getItemBytes(int index) {
        return ByteString.copyFromUtf8(this.items_.get(index));
    }

    static void setItem(FooterMessage message, int index, String value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.set(index, value);
    }

    static void addItem(FooterMessage message, String value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.add(value);
    }

    static void addItemBytes(FooterMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        ensureItemsIsMutable(message);
        message.items_.add(value.toStringUtf8());
    }

    static void addAllItems(FooterMessage message, Iterable<? extends String> values) {
        ensureItemsIsMutable(message);
        AbstractMessageLite.addAll(values, message.items_);
    }

    private static void ensureMessagesIsMutable(FooterMessage message) {
        if (!message.messages_.isModifiable()) {
            message.messages_ = GeneratedMessageLite.mutableCopy(message.messages_);
        }
    }

    static void clearMessages(FooterMessage message) {
        message.messages_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public List<ConfigMessage3> getMessagesList() {
        return this.messages_;
    }

    @Override
    public int getMessagesCount() {
        return this.messages_.size();
    }

    @Override
    public ConfigMessage3 getMessages(int index) {
        return this.messages_.get(index);
    }

    static void setMessages(FooterMessage message, int index, ConfigMessage3 value) {
        value.getClass();
        ensureMessagesIsMutable(message);
        message.messages_.set(index, value);
    }

    static void addMessages(FooterMessage message, ConfigMessage3 value) {
        value.getClass();
        ensureMessagesIsMutable(message);
        message.messages_.add(value);
    }

    static void insertMessages(FooterMessage message, int index, ConfigMessage3 value) {
        value.getClass();
        ensureMessagesIsMutable(message);
        message.messages_.add(index, value);
    }

    static void addAllMessages(FooterMessage message, Iterable<? extends ConfigMessage3> values) {
        ensureMessagesIsMutable(message);
        AbstractMessageLite.addAll(values, message.messages_);
    }

    static void removeMessages(FooterMessage message, int index) {
        ensureMessagesIsMutable(message);
        message.messages_.remove(index);
    }

    @Override
    public String getTitle() {
        return this.title_;
    }

    @Override
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    static void setTitle(FooterMessage message, String value) {
        value.getClass();
        message.title_ = value;
    }

    static void setTitleBytes(FooterMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.title_ = value.toStringUtf8();
    }

    static void clearTitle(FooterMessage message) {
        message.title_ = DEFAULT_INSTANCE.title_;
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
