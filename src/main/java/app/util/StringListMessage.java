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

    private String first_ = "";
    private String second_ = "";
    private String third_ = "";
    private String fourth_ = "";
    private String fifth_ = "";
    private String sixth_ = "";
    private String seventh_ = "";
    private String last_ = "";
    private int count_;
    private Internal.ProtobufList<String> list_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> allItems_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(StringListMessage.class, DEFAULT_INSTANCE);
    }

    private StringListMessage() {
    }

    @Override
    public String getFirstString() {
        return first_;
    }

    @Override
    public ByteString getFirstBytes() {
        return ByteString.copyFromUtf8(first_);
    }

    @Override
    public String getSecondString() {
        return second_;
    }

    @Override
    public ByteString getSecondBytes() {
        return ByteString.copyFromUtf8(second_);
    }

    @Override
    public String getThirdString() {
        return third_;
    }

    @Override
    public ByteString getThirdBytes() {
        return ByteString.copyFromUtf8(third_);
    }

    @Override
    public String getFourthString() {
        return fourth_;
    }

    @Override
    public ByteString getFourthBytes() {
        return ByteString.copyFromUtf8(fourth_);
    }

    @Override
    public String getFifthString() {
        return fifth_;
    }

    @Override
    public ByteString getFifthBytes() {
        return ByteString.copyFromUtf8(fifth_);
    }

    @Override
    public String getSixthString() {
        return sixth_;
    }

    @Override
    public ByteString getSixthBytes() {
        return ByteString.copyFromUtf8(sixth_);
    }

    @Override
    public String getSeventhString() {
        return seventh_;
    }

    @Override
    public ByteString getSeventhBytes() {
        return ByteString.copyFromUtf8(seventh_);
    }

    @Override
    public String getLastString() {
        return last_;
    }

    @Override
    public ByteString getLastBytes() {
        return ByteString.copyFromUtf8(last_);
    }

    @Override
    public int getCount() {
        return count_;
    }

    @Override
    public int getListCount() {
        return list_.size();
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
        return ByteString.copyFromUtf8(allItems_.get(index));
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
        message.count_ = value;
    }

    static void clearValues(StringListMessage message) {
        message.count_ = 0;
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

    static void setFirstString(StringListMessage message, String value) {
        value.getClass();
        message.first_ = value;
    }

    static void clearFirst(StringListMessage message) {
        message.first_ = DEFAULT_INSTANCE.first_;
    }

    static void setFirstBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.first_ = value.toStringUtf8();
    }

    static void setSecondString(StringListMessage message, String value) {
        value.getClass();
        message.second_ = value;
    }

    static void clearSecond(StringListMessage message) {
        message.second_ = DEFAULT_INSTANCE.second_;
    }

    static void setSecondBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.second_ = value.toStringUtf8();
    }

    static void setThirdString(StringListMessage message, String value) {
        value.getClass();
        message.third_ = value;
    }

    static void clearThird(StringListMessage message) {
        message.third_ = DEFAULT_INSTANCE.third_;
    }

    static void setThirdBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.third_ = value.toStringUtf8();
    }

    static void setFourthString(StringListMessage message, String value) {
        value.getClass();
        message.fourth_ = value;
    }

    static void clearFourth(StringListMessage message) {
        message.fourth_ = DEFAULT_INSTANCE.fourth_;
    }

    static void setFourthBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.fourth_ = value.toStringUtf8();
    }

    static void setFifthString(StringListMessage message, String value) {
        value.getClass();
        message.fifth_ = value;
    }

    static void clearFifth(StringListMessage message) {
        message.fifth_ = DEFAULT_INSTANCE.fifth_;
    }

    static void setFifthBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.fifth_ = value.toStringUtf8();
    }

    static void setSixthString(StringListMessage message, String value) {
        value.getClass();
        message.sixth_ = value;
    }

    static void clearSixth(StringListMessage message) {
        message.sixth_ = DEFAULT_INSTANCE.sixth_;
    }

    static void setSixthBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.sixth_ = value.toStringUtf8();
    }

    static void setSeventhString(StringListMessage message, String value) {
        value.getClass();
        message.seventh_ = value;
    }

    static void clearSeventh(StringListMessage message) {
        message.seventh_ = DEFAULT_INSTANCE.seventh_;
    }

    static void setSeventhBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.seventh_ = value.toStringUtf8();
    }

    static void setLastString(StringListMessage message, String value) {
        value.getClass();
        message.last_ = value;
    }

    static void clearLast(StringListMessage message) {
        message.last_ = DEFAULT_INSTANCE.last_;
    }

    static void setLastBytes(StringListMessage message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.last_ = value.toStringUtf8();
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
                Object[] objects = new Object[] {"first_", "second_", "third_", "fourth_", "fifth_", "sixth_", "seventh_", "last_", "count_", "list_", "allItems_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0002\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0004\n\u021a\u000b\u021a", objects);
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
