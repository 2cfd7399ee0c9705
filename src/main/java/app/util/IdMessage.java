package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message {@link IdMessageBuilder} builds: an id, four more strings and a list of items. */
public final class IdMessage extends GeneratedMessageLite<IdMessage, IdMessageBuilder> implements IdMessageOrBuilder {
    private static final IdMessage DEFAULT_INSTANCE = new IdMessage();
    private static volatile Parser<IdMessage> PARSER;

    private String id_ = "";
    private String fieldTwo_ = "";
    private String fieldThree_ = "";
    private String fieldFour_ = "";
    private String fieldFive_ = "";
    private Internal.ProtobufList<IdItem> items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(IdMessage.class, DEFAULT_INSTANCE);
    }

    private IdMessage() {
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    void setIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    void clearId() {
        this.id_ = DEFAULT_INSTANCE.id_;
    }

    @Override
    public String getFieldTwo() {
        return this.fieldTwo_;
    }

    @Override
    public ByteString getFieldTwoBytes() {
        return ByteString.copyFromUtf8(this.fieldTwo_);
    }

    void setFieldTwo(String value) {
        value.getClass();
        this.fieldTwo_ = value;
    }

    void setFieldTwoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fieldTwo_ = value.toStringUtf8();
    }

    void clearFieldTwo() {
        this.fieldTwo_ = DEFAULT_INSTANCE.fieldTwo_;
    }

    @Override
    public String getFieldThree() {
        return this.fieldThree_;
    }

    @Override
    public ByteString getFieldThreeBytes() {
        return ByteString.copyFromUtf8(this.fieldThree_);
    }

    void setFieldThree(String value) {
        value.getClass();
        this.fieldThree_ = value;
    }

    void setFieldThreeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fieldThree_ = value.toStringUtf8();
    }

    void clearFieldThree() {
        this.fieldThree_ = DEFAULT_INSTANCE.fieldThree_;
    }

    @Override
    public String getFieldFour() {
        return this.fieldFour_;
    }

    @Override
    public ByteString getFieldFourBytes() {
        return ByteString.copyFromUtf8(this.fieldFour_);
    }

    void setFieldFour(String value) {
        value.getClass();
        this.fieldFour_ = value;
    }

    void setFieldFourBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fieldFour_ = value.toStringUtf8();
    }

    void clearFieldFour() {
        this.fieldFour_ = DEFAULT_INSTANCE.fieldFour_;
    }

    @Override
    public String getFieldFive() {
        return this.fieldFive_;
    }

    @Override
    public ByteString getFieldFiveBytes() {
        return ByteString.copyFromUtf8(this.fieldFive_);
    }

    void setFieldFive(String value) {
        value.getClass();
        this.fieldFive_ = value;
    }

    void setFieldFiveBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fieldFive_ = value.toStringUtf8();
    }

    void clearFieldFive() {
        this.fieldFive_ = DEFAULT_INSTANCE.fieldFive_;
    }

    private static void ensureItemsIsMutable(IdMessage message) {
        if (!message.items_.isModifiable()) {
            message.items_ = GeneratedMessageLite.mutableCopy(message.items_);
        }
    }

    void clearItems() {
        this.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public List<IdItem> getItemsList() {
        return this.items_;
    }

    @Override
    public int getItemsCount() {
        return this.items_.size();
    }

    @Override
    public IdItem getItems(int index) {
        return this.items_.get(index);
    }

    void setItems(int index, IdItem value) {
        value.getClass();
        ensureItemsIsMutable(this);
        this.items_.set(index, value);
    }

    void addItems(IdItem value) {
        value.getClass();
        ensureItemsIsMutable(this);
        this.items_.add(value);
    }

    void addItems(int index, IdItem value) {
        value.getClass();
        ensureItemsIsMutable(this);
        this.items_.add(index, value);
    }

    void addAllItems(Iterable<? extends IdItem> values) {
        ensureItemsIsMutable(this);
        AbstractMessageLite.addAll(values, this.items_);
    }

    void removeItems(int index) {
        ensureItemsIsMutable(this);
        this.items_.remove(index);
    }

    public static IdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static IdMessageBuilder newBuilder(IdMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<IdMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IdMessage();
            case NEW_BUILDER:
                return new IdMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"id_", "fieldTwo_", "fieldThree_", "fieldFour_", "fieldFive_", "items_", DataMessage.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IdMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (IdMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<IdMessage>(DEFAULT_INSTANCE);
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
