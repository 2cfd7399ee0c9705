package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/** The message that {@link StringListBuilder3} builds. */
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
        return title_;
    }

    @Override
    public List<String> getDataList() {
        return data_;
    }

    public int getChunkCount() {
        return data_.size();
    }

    @Override
    public String getTextAt(int index) {
        return data_.get(index);
    }

    @Override
    public ByteString getChunkAt(int index) {
        return data_.get(index);
    }

    @Override
    public List<String> getRawList() {
        return raw_;
    }

    public int getEntryCount() {
        return raw_.size();
    }

    public String getEntryAt(int index) {
        return raw_.get(index);
    }

    @Override
    public ByteString getRawAt(int index) {
        return raw_.get(index);
    }

    public List<String> getEntryList() {
        return entry_;
    }

    @Override
    public int getLabelCount() {
        return entry_.size();
    }

    @Override
    public String getLabelAt(int index) {
        return entry_.get(index);
    }

    @Override
    public ByteString getBytesAt(int index) {
        return entry_.get(index);
    }

    @Override
    public List<String> getLabelList() {
        return label_;
    }

    @Override
    public int getValueCount() {
        return label_.size();
    }

    @Override
    public String getValueAt(int index) {
        return label_.get(index);
    }

    @Override
    public ByteString getDataAt(int index) {
        return label_.get(index);
    }

    private void ensureDataIsMutable() {
        if (!data_.isModifiable()) {
            data_ = GeneratedMessageLite.mutableCopy(data_);
        }
    }

    private void ensureRawIsMutable() {
        if (!raw_.isModifiable()) {
            raw_ = GeneratedMessageLite.mutableCopy(raw_);
        }
    }

    private void ensureEntryIsMutable() {
        if (!entry_.isModifiable()) {
            entry_ = GeneratedMessageLite.mutableCopy(entry_);
        }
    }

    private void ensureLabelIsMutable() {
        if (!label_.isModifiable()) {
            label_ = GeneratedMessageLite.mutableCopy(label_);
        }
    }

    static void setTitle(StringListRecord message, String value) {
        value.getClass();
        message.title_ = value;
    }

    static void clearTitle(StringListRecord message) {
        message.title_ = "";
    }

    static void setTitleBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.title_ = value.toStringUtf8();
    }

    static void setData(StringListRecord message, int index, String value) {
        value.getClass();
        message.ensureDataIsMutable();
        message.data_.set(index, value);
    }

    static void addData(StringListRecord message, String value) {
        value.getClass();
        message.ensureDataIsMutable();
        message.data_.add(value);
    }

    static void addAllData(StringListRecord message, Iterable<String> values) {
        message.ensureDataIsMutable();
        AbstractMessageLite.addAll(values, message.data_);
    }

    static void clearData(StringListRecord message) {
        message.data_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addDataBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureDataIsMutable();
        message.data_.add(value.toStringUtf8());
    }

    static void setRaw(StringListRecord message, int index, String value) {
        value.getClass();
        message.ensureRawIsMutable();
        message.raw_.set(index, value);
    }

    static void addRaw(StringListRecord message, String value) {
        value.getClass();
        message.ensureRawIsMutable();
        message.raw_.add(value);
    }

    static void addAllRaw(StringListRecord message, Iterable<String> values) {
        message.ensureRawIsMutable();
        AbstractMessageLite.addAll(values, message.raw_);
    }

    static void clearRaw(StringListRecord message) {
        message.raw_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addRawBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureRawIsMutable();
        message.raw_.add(value.toStringUtf8());
    }

    static void setEntry(StringListRecord message, int index, String value) {
        value.getClass();
        message.ensureEntryIsMutable();
        message.entry_.set(index, value);
    }

    static void addEntry(StringListRecord message, String value) {
        value.getClass();
        message.ensureEntryIsMutable();
        message.entry_.add(value);
    }

    static void addAllEntry(StringListRecord message, Iterable<String> values) {
        message.ensureEntryIsMutable();
        AbstractMessageLite.addAll(values, message.entry_);
    }

    static void clearEntry(StringListRecord message) {
        message.entry_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addEntryBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureEntryIsMutable();
        message.entry_.add(value.toStringUtf8());
    }

    static void setLabel(StringListRecord message, int index, String value) {
        value.getClass();
        message.ensureLabelIsMutable();
        message.label_.set(index, value);
    }

    static void addLabel(StringListRecord message, String value) {
        value.getClass();
        message.ensureLabelIsMutable();
        message.label_.add(value);
    }

    static void addAllLabel(StringListRecord message, Iterable<String> values) {
        message.ensureLabelIsMutable();
        AbstractMessageLite.addAll(values, message.label_);
    }

    static void clearLabel(StringListRecord message) {
        message.label_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addLabelBytes(StringListRecord message, ByteString value) {
        checkByteStringIsUtf8(value);
        message.ensureLabelIsMutable();
        message.label_.add(value.toStringUtf8());
    }

    public static StringListRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringListBuilder3 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StringListBuilder3 newBuilder(StringListRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<StringListRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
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
