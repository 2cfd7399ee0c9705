package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link StringListBuilder} builds. */
public final class StringListMessage extends GeneratedMessageLite<StringListMessage, StringListBuilder> implements StringListMessageOrBuilder {
    private static final StringListMessage DEFAULT_INSTANCE = new StringListMessage();
    private static volatile Parser<StringListMessage> PARSER;

    private String fifth_ = "";
    private Internal.ProtobufList<String> list_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> allItems_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(StringListMessage.class, DEFAULT_INSTANCE);
    }

    private StringListMessage() {
    }

    @Override
    public ByteString getFifthBytes() {
        return ByteString.copyFromUtf8(fifth_);
    }

    @Override
    public String getFifthString() {
        return fifth_;
    }

    @Override
    public int getCount() {
        return fifth_.length();
    }

    @Override
    public ByteString getFirstBytes() {
        return ByteString.copyFromUtf8(fifth_);
    }

    @Override
    public String getFirstString() {
        return fifth_;
    }

    @Override
    public ByteString getFourthBytes() {
        return ByteString.copyFromUtf8(fifth_);
    }

    @Override
    public String getFourthString() {
        return fifth_;
    }

    @Override
    public ByteString getSecondBytes() {
        return ByteString.copyFromUtf8(fifth_);
    }

    @Override
    public String getSecondString() {
        return fifth_;
    }

    @Override
    public ByteString getSeventhBytes() {
        return ByteString.copyFromUtf8(fifth_);
    }

    @Override
    public String getSeventhString() {
        return fifth_;
    }

    @Override
    public ByteString getSixthBytes() {
        return ByteString.copyFromUtf8(fifth_);
    }

    @Override
    public String getSixthString() {
        return fifth_;
    }

    @Override
    public ByteString getThirdBytes() {
        return ByteString.copyFromUtf8(fifth_);
    }

    @Override
    public String getThirdString() {
        return fifth_;
    }

    @Override
    public int getListCount() {
        return fifth_.length();
    }

    @Override
    public String getLastString() {
        return fifth_;
    }

    @Override
    public ByteString getLastBytes() {
        return ByteString.copyFromUtf8(fifth_);
    }

    @Override
    public List<String> getList() {
        return list_;
    }

    @Override
    public String getListItem(int index) {
        return list_.get(index);
    }

    @Override
    public ByteString getListItemBytes(int index) {
        return ByteString.copyFromUtf8(list_.get(index));
    }

    @Override
    public List<String> getAllItems() {
        return allItems_;
    }

    @Override
    public int getItemCount() {
        return allItems_.size();
    }

    @Override
    public String getItemAt(int index) {
        return allItems_.get(index);
    }

    @Override
    public ByteString getItemBytesAt(int index) {
        return allItems_.get(index);
    }

    private void ensureListIsMutable() {
        if (!list_.isModifiable()) {
            list_ = GeneratedMessageLite.mutableCopy(list_);
        }
    }

    private void ensureAllItemsIsMutable() {
        if (!allItems_.isModifiable()) {
            allItems_ = GeneratedMessageLite.mutableCopy(allItems_);
        }
    }

    static void removeAt(StringListMessage message, int value) {
        message.fifth_ = value;
    }

    static void clearValues(StringListMessage message) {
        message.fifth_ = "";
    }

    static void replaceListItem(StringListMessage message, int index, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.set(index, value);
    }

    static void addItem(StringListMessage message, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.add(value);
    }

    static void addAllItems(StringListMessage message, Iterable<String> values) {
        message.ensureListIsMutable();
        AbstractMessageLite.addAll(values, message.list_);
    }

    static void clearItems(StringListMessage message) {
        message.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addItemBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureListIsMutable();
        message.list_.add(value.toStringUtf8());
    }

    static void setFifthString(StringListMessage message, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.add(value);
    }

    static void clearFifth(StringListMessage message) {
        message.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void setFifthBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureListIsMutable();
        message.list_.add(value.toStringUtf8());
    }

    static void setFirstString(StringListMessage message, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.add(value);
    }

    static void clearFirst(StringListMessage message) {
        message.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void setFirstBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureListIsMutable();
        message.list_.add(value.toStringUtf8());
    }

    static void setFourthString(StringListMessage message, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.add(value);
    }

    static void clearFourth(StringListMessage message) {
        message.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void setFourthBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureListIsMutable();
        message.list_.add(value.toStringUtf8());
    }

    static void setLastString(StringListMessage message, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.add(value);
    }

    static void clearLast(StringListMessage message) {
        message.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void setLastBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureListIsMutable();
        message.list_.add(value.toStringUtf8());
    }

    static void setSecondString(StringListMessage message, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.add(value);
    }

    static void clearSecond(StringListMessage message) {
        message.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void setSecondBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureListIsMutable();
        message.list_.add(value.toStringUtf8());
    }

    static void setSeventhString(StringListMessage message, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.add(value);
    }

    static void clearSeventh(StringListMessage message) {
        message.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void setSeventhBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureListIsMutable();
        message.list_.add(value.toStringUtf8());
    }

    static void setSixthString(StringListMessage message, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.add(value);
    }

    static void clearSixth(StringListMessage message) {
        message.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void setSixthBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureListIsMutable();
        message.list_.add(value.toStringUtf8());
    }

    static void setThirdString(StringListMessage message, String value) {
        value.getClass();
        message.ensureListIsMutable();
        message.list_.add(value);
    }

    static void clearThird(StringListMessage message) {
        message.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void setThirdBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureListIsMutable();
        message.list_.add(value.toStringUtf8());
    }

    static void replaceListItemAt(StringListMessage message, int index, String value) {
        value.getClass();
        message.ensureAllItemsIsMutable();
        message.allItems_.set(index, value);
    }

    static void appendItem(StringListMessage message, String value) {
        value.getClass();
        message.ensureAllItemsIsMutable();
        message.allItems_.add(value);
    }

    static void appendAllItems(StringListMessage message, Iterable<String> values) {
        message.ensureAllItemsIsMutable();
        AbstractMessageLite.addAll(values, message.allItems_);
    }

    static void clearAppended(StringListMessage message) {
        message.allItems_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void appendItemBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureAllItemsIsMutable();
        message.allItems_.add(value.toStringUtf8());
    }

    public static StringListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringListBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StringListBuilder newBuilder(StringListMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<StringListMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringListMessage();
            case NEW_BUILDER:
                return new StringListBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"fifth_", "list_", "allItems_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u0208\u0002\u021a\u0003\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StringListMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StringListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<StringListMessage>(DEFAULT_INSTANCE);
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
