package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * The message {@link StringListBuilder3} builds: a title and four lists of texts (data, raw, entry and
 * label), on the wire as fields 1 to 5.
 */
public final class StringListRecord extends GeneratedMessageLite<StringListRecord, StringListBuilder3> implements RecordOrBuilder3 {
    private static final StringListRecord DEFAULT_INSTANCE = new StringListRecord();
    private static volatile Parser<StringListRecord> PARSER;

    private String title_ = "";
    private Internal.ProtobufList<String> data_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> raw_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> entry_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> label_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(StringListRecord.class, DEFAULT_INSTANCE);
    }

    private StringListRecord() {
    }

    @Override
    public String getTitle() {
        return this.title_;
    }

    @Override
    public ByteString getPayload() {
        return ByteString.copyFromUtf8(this.title_);
    }

    static void setTitle(StringListRecord message, String value) {
        value.getClass();
        message.title_ = value;
    }

    static void setTitleBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.title_ = value.toStringUtf8();
    }

    static void clearTitle(StringListRecord message) {
        message.title_ = DEFAULT_INSTANCE.title_;
    }

    @Override
    public List<String> getDataList() {
        return this.data_;
    }

    @Override
    public int getChunkCount() {
        return this.data_.size();
    }

    @Override
    public String getTextAt(int index) {
        return this.data_.get(index);
    }

    @Override
    public ByteString getChunkAt(int index) {
        return ByteString.copyFromUtf8(this.data_.get(index));
    }

    @Override
    public int getDataCount() {
        return this.data_.size();
    }

    private static void ensureDataIsMutable(StringListRecord message) {
        if (!message.data_.isModifiable()) {
            message.data_ = GeneratedMessageLite.mutableCopy(message.data_);
        }
    }

    static void setData(StringListRecord message, int index, String value) {
        value.getClass();
        ensureDataIsMutable(message);
        message.data_.set(index, value);
    }

    static void addData(StringListRecord message, String value) {
        value.getClass();
        ensureDataIsMutable(message);
        message.data_.add(value);
    }

    static void addDataBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        ensureDataIsMutable(message);
        message.data_.add(value.toStringUtf8());
    }

    static void addAllData(StringListRecord message, Iterable<? extends String> values) {
        ensureDataIsMutable(message);
        AbstractMessageLite.addAll(values, message.data_);
    }

    static void clearData(StringListRecord message) {
        message.data_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public List<String> getRawList() {
        return this.raw_;
    }

    @Override
    public int getEntryCount() {
        return this.raw_.size();
    }

    @Override
    public String getEntryAt(int index) {
        return this.raw_.get(index);
    }

    @Override
    public ByteString getRawAt(int index) {
        return ByteString.copyFromUtf8(this.raw_.get(index));
    }

    @Override
    public int getRawCount() {
        return this.raw_.size();
    }

    private static void ensureRawIsMutable(StringListRecord message) {
        if (!message.raw_.isModifiable()) {
            message.raw_ = GeneratedMessageLite.mutableCopy(message.raw_);
        }
    }

    static void setRaw(StringListRecord message, int index, String value) {
        value.getClass();
        ensureRawIsMutable(message);
        message.raw_.set(index, value);
    }

    static void addRaw(StringListRecord message, String value) {
        value.getClass();
        ensureRawIsMutable(message);
        message.raw_.add(value);
    }

    static void addRawBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        ensureRawIsMutable(message);
        message.raw_.add(value.toStringUtf8());
    }

    static void addAllRaw(StringListRecord message, Iterable<? extends String> values) {
        ensureRawIsMutable(message);
        AbstractMessageLite.addAll(values, message.raw_);
    }

    static void clearRaw(StringListRecord message) {
        message.raw_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public List<String> getEntryList() {
        return this.entry_;
    }

    @Override
    public int getLabelCount() {
        return this.entry_.size();
    }

    @Override
    public String getLabelAt(int index) {
        return this.entry_.get(index);
    }

    @Override
    public ByteString getBytesAt(int index) {
        return ByteString.copyFromUtf8(this.entry_.get(index));
    }

    private static void ensureEntryIsMutable(StringListRecord message) {
        if (!message.entry_.isModifiable()) {
            message.entry_ = GeneratedMessageLite.mutableCopy(message.entry_);
        }
    }

    static void setEntry(StringListRecord message, int index, String value) {
        value.getClass();
        ensureEntryIsMutable(message);
        message.entry_.set(index, value);
    }

    static void addEntry(StringListRecord message, String value) {
        value.getClass();
        ensureEntryIsMutable(message);
        message.entry_.add(value);
    }

    static void addEntryBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        ensureEntryIsMutable(message);
        message.entry_.add(value.toStringUtf8());
    }

    static void addAllEntry(StringListRecord message, Iterable<? extends String> values) {
        ensureEntryIsMutable(message);
        AbstractMessageLite.addAll(values, message.entry_);
    }

    static void clearEntry(StringListRecord message) {
        message.entry_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public List<String> getLabelList() {
        return this.label_;
    }

    @Override
    public int getValueCount() {
        return this.label_.size();
    }

    @Override
    public String getValueAt(int index) {
        return this.label_.get(index);
    }

    @Override
    public ByteString getDataAt(int index) {
        return ByteString.copyFromUtf8(this.label_.get(index));
    }

    @Override
    public List<String> getValueList() {
        return this.label_;
    }

    @Override
    public ByteString getValueBytesAt(int index) {
        return ByteString.copyFromUtf8(this.label_.get(index));
    }

    private static void ensureLabelIsMutable(StringListRecord message) {
        if (!message.label_.isModifiable()) {
            message.label_ = GeneratedMessageLite.mutableCopy(message.label_);
        }
    }

    static void setLabel(StringListRecord message, int index, String value) {
        value.getClass();
        ensureLabelIsMutable(message);
        message.label_.set(index, value);
    }

    static void addLabel(StringListRecord message, String value) {
        value.getClass();
        ensureLabelIsMutable(message);
        message.label_.add(value);
    }

    static void addLabelBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        ensureLabelIsMutable(message);
        message.label_.add(value.toStringUtf8());
    }

    static void addAllLabel(StringListRecord message, Iterable<? extends String> values) {
        ensureLabelIsMutable(message);
        AbstractMessageLite.addAll(values, message.label_);
    }

    static void clearLabel(StringListRecord message) {
        message.label_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static StringListRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringListRecord();
            case NEW_BUILDER:
                return new StringListBuilder3();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"title_", "data_", "raw_", "entry_", "label_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0004\u0000\u0001\u0208\u0002\u021a\u0003\u021a\u0004\u021a\u0005\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StringListRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (StringListRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<StringListRecord>(DEFAULT_INSTANCE);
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
