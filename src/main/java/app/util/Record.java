package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * The message {@link ProtoBuilder2} builds ({@link RecordOrBuilder}'s): a one-of of fifteen parts, on the wire as
 * fields 1 to 15, whose case is a {@link CounterPath}, and a list of {@link WatchResponse}s as field 16. The message
 * info of {@link WatchResponse} and of the first commit's parts is a hidden string, so a record holding them is
 * built but not written here.
 */
public final class Record extends GeneratedMessageLite<Record, ProtoBuilder2> implements RecordOrBuilder {
    private static final Record DEFAULT_INSTANCE = new Record();
    private static volatile Parser<Record> PARSER;

    private int partCase_;
    private Object part_;
    private Internal.ProtobufList<WatchResponse> items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(Record.class, DEFAULT_INSTANCE);
    }

    private Record() {
    }

    @Override
    public CounterPath getCounterPath() {
        return CounterPath.forNumber(partCase_);
    }

    static void clearCounterPath(Record message) {
        message.partCase_ = 0;
        message.part_ = null;
    }

    @Override
    public boolean hasUpdateFlag() {
        return partCase_ == 1;
    }

    @Override
    public DocumentLookup getSuffixRecord() {
        return partCase_ == 1 ? (DocumentLookup) part_ : DocumentLookup.getDefaultInstance();
    }

    static void setSuffixRecord(Record message, DocumentLookup value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 1;
    }

    static void mergeSuffixRecord(Record message, DocumentLookup value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 1 ? (DocumentLookup) message.part_ : null, value);
        message.partCase_ = 1;
    }

    static void clearSuffixRecord(Record message) {
        if (message.partCase_ == 1) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasNameFlag() {
        return partCase_ == 2;
    }

    @Override
    public HeaderRecord getHeaderRecord() {
        return partCase_ == 2 ? (HeaderRecord) part_ : HeaderRecord.getDefaultInstance();
    }

    static void setHeaderRecord(Record message, HeaderRecord value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 2;
    }

    static void mergeHeaderRecord(Record message, HeaderRecord value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 2 ? (HeaderRecord) message.part_ : null, value);
        message.partCase_ = 2;
    }

    static void clearHeaderRecord(Record message) {
        if (message.partCase_ == 2) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasExtendedFlag() {
        return partCase_ == 3;
    }

    @Override
    public LimitRecord getLimitRecord() {
        return partCase_ == 3 ? (LimitRecord) part_ : LimitRecord.getDefaultInstance();
    }

    static void setLimitRecord(Record message, LimitRecord value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 3;
    }

    static void mergeLimitRecord(Record message, LimitRecord value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 3 ? (LimitRecord) message.part_ : null, value);
        message.partCase_ = 3;
    }

    static void clearLimitRecord(Record message) {
        if (message.partCase_ == 3) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasQuotaFlag() {
        return partCase_ == 4;
    }

    @Override
    public BodyRecord getBodyRecord() {
        return partCase_ == 4 ? (BodyRecord) part_ : BodyRecord.getDefaultInstance();
    }

    static void setBodyRecord(Record message, BodyRecord value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 4;
    }

    static void mergeBodyRecord(Record message, BodyRecord value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 4 ? (BodyRecord) message.part_ : null, value);
        message.partCase_ = 4;
    }

    static void clearBodyRecord(Record message) {
        if (message.partCase_ == 4) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasQueueFlag() {
        return partCase_ == 5;
    }

    @Override
    public MetaRecord getMetaRecord() {
        return partCase_ == 5 ? (MetaRecord) part_ : MetaRecord.getDefaultInstance();
    }

    static void setMetaRecord(Record message, MetaRecord value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 5;
    }

    static void mergeMetaRecord(Record message, MetaRecord value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 5 ? (MetaRecord) message.part_ : null, value);
        message.partCase_ = 5;
    }

    static void clearMetaRecord(Record message) {
        if (message.partCase_ == 5) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasYieldFlag() {
        return partCase_ == 6;
    }

    @Override
    public RangeRecord getRangeRecord() {
        return partCase_ == 6 ? (RangeRecord) part_ : RangeRecord.getDefaultInstance();
    }

    static void setRangeRecord(Record message, RangeRecord value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 6;
    }

    static void mergeRangeRecord(Record message, RangeRecord value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 6 ? (RangeRecord) message.part_ : null, value);
        message.partCase_ = 6;
    }

    static void clearRangeRecord(Record message) {
        if (message.partCase_ == 6) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasWideFlag() {
        return partCase_ == 7;
    }

    @Override
    public CommitMessage getFooterRecord() {
        return partCase_ == 7 ? (CommitMessage) part_ : CommitMessage.getDefaultInstance();
    }

    static void setFooterRecord(Record message, CommitMessage value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 7;
    }

    static void mergeFooterRecord(Record message, CommitMessage value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 7 ? (CommitMessage) message.part_ : null, value);
        message.partCase_ = 7;
    }

    static void clearFooterRecord(Record message) {
        if (message.partCase_ == 7) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasEnabledFlag() {
        return partCase_ == 8;
    }

    @Override
    public SpecHeader getSpecHeader() {
        return partCase_ == 8 ? (SpecHeader) part_ : SpecHeader.getDefaultInstance();
    }

    static void setSpecHeader(Record message, SpecHeader value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 8;
    }

    static void mergeSpecHeader(Record message, SpecHeader value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 8 ? (SpecHeader) message.part_ : null, value);
        message.partCase_ = 8;
    }

    static void clearSpecHeader(Record message) {
        if (message.partCase_ == 8) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasTimeoutFlag() {
        return partCase_ == 9;
    }

    @Override
    public SecondaryRecord getSecondaryRecord() {
        return partCase_ == 9 ? (SecondaryRecord) part_ : SecondaryRecord.getDefaultInstance();
    }

    static void setSecondaryRecord(Record message, SecondaryRecord value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 9;
    }

    static void mergeSecondaryRecord(Record message, SecondaryRecord value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 9 ? (SecondaryRecord) message.part_ : null, value);
        message.partCase_ = 9;
    }

    static void clearSecondaryRecord(Record message) {
        if (message.partCase_ == 9) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasExpiryFlag() {
        return partCase_ == 10;
    }

    @Override
    public BatchGetDocumentsBundle getTertiaryRecord() {
        return partCase_ == 10 ? (BatchGetDocumentsBundle) part_ : BatchGetDocumentsBundle.getDefaultInstance();
    }

    static void setTertiaryRecord(Record message, BatchGetDocumentsBundle value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 10;
    }

    static void mergeTertiaryRecord(Record message, BatchGetDocumentsBundle value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 10 ? (BatchGetDocumentsBundle) message.part_ : null, value);
        message.partCase_ = 10;
    }

    static void clearTertiaryRecord(Record message) {
        if (message.partCase_ == 10) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasSyncFlag() {
        return partCase_ == 11;
    }

    @Override
    public RunQueryBatch getSecondaryOption() {
        return partCase_ == 11 ? (RunQueryBatch) part_ : RunQueryBatch.getDefaultInstance();
    }

    static void setSecondaryOption(Record message, RunQueryBatch value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 11;
    }

    static void mergeSecondaryOption(Record message, RunQueryBatch value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 11 ? (RunQueryBatch) message.part_ : null, value);
        message.partCase_ = 11;
    }

    static void clearSecondaryOption(Record message) {
        if (message.partCase_ == 11) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasPrivateFlag() {
        return partCase_ == 12;
    }

    @Override
    public ListenStreamMessage getStateRecord() {
        return partCase_ == 12 ? (ListenStreamMessage) part_ : ListenStreamMessage.getDefaultInstance();
    }

    static void setStateRecord(Record message, ListenStreamMessage value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 12;
    }

    static void mergeStateRecord(Record message, ListenStreamMessage value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 12 ? (ListenStreamMessage) message.part_ : null, value);
        message.partCase_ = 12;
    }

    static void clearStateRecord(Record message) {
        if (message.partCase_ == 12) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasGroupFlag() {
        return partCase_ == 13;
    }

    @Override
    public AliasRecord getAliasRecord() {
        return partCase_ == 13 ? (AliasRecord) part_ : AliasRecord.getDefaultInstance();
    }

    static void setAliasRecord(Record message, AliasRecord value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 13;
    }

    static void mergeAliasRecord(Record message, AliasRecord value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 13 ? (AliasRecord) message.part_ : null, value);
        message.partCase_ = 13;
    }

    static void clearAliasRecord(Record message) {
        if (message.partCase_ == 13) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasNoticeFlag() {
        return partCase_ == 14;
    }

    @Override
    public TokenMessage getTokenRecord() {
        return partCase_ == 14 ? (TokenMessage) part_ : TokenMessage.getDefaultInstance();
    }

    static void setTokenRecord(Record message, TokenMessage value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 14;
    }

    static void mergeTokenRecord(Record message, TokenMessage value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 14 ? (TokenMessage) message.part_ : null, value);
        message.partCase_ = 14;
    }

    static void clearTokenRecord(Record message) {
        if (message.partCase_ == 14) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    @Override
    public boolean hasCacheFlag() {
        return partCase_ == 15;
    }

    @Override
    public RunQueryBatch getPrimaryOption() {
        return partCase_ == 15 ? (RunQueryBatch) part_ : RunQueryBatch.getDefaultInstance();
    }

    static void setPrimaryOption(Record message, RunQueryBatch value) {
        value.getClass();
        message.part_ = value;
        message.partCase_ = 15;
    }

    static void mergePrimaryOption(Record message, RunQueryBatch value) {
        value.getClass();
        message.part_ = merged(message.partCase_ == 15 ? (RunQueryBatch) message.part_ : null, value);
        message.partCase_ = 15;
    }

    static void clearPrimaryOption(Record message) {
        if (message.partCase_ == 15) {
            message.partCase_ = 0;
            message.part_ = null;
        }
    }

    /** A held part merged with another of its case: the other's fields laid over the held one's. */
    private static <M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> M merged(M current, M value) {
        if (current == null || current == value.getDefaultInstanceForType()) {
            return value;
        }
        return current.toBuilder().mergeFrom(value).buildPartial();
    }

    @Override
    public List<WatchResponse> getItemList() {
        return items_;
    }

    @Override
    public int getItemCount() {
        return items_.size();
    }

    @Override
    public WatchResponse getItemAt(int index) {
        return items_.get(index);
    }

    private static void ensureItemsIsMutable(Record message) {
        if (!message.items_.isModifiable()) {
            message.items_ = GeneratedMessageLite.mutableCopy(message.items_);
        }
    }

    static void setItem(Record message, int index, WatchResponse value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.set(index, value);
    }

    static void addItem(Record message, WatchResponse value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.add(value);
    }

    static void insertItem(Record message, int index, WatchResponse value) {
        value.getClass();
        ensureItemsIsMutable(message);
        message.items_.add(index, value);
    }

    static void addAllItems(Record message, Iterable<? extends WatchResponse> values) {
        ensureItemsIsMutable(message);
        AbstractMessageLite.addAll(values, message.items_);
    }

    static void clearItems(Record message) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void removeItem(Record message, int index) {
        ensureItemsIsMutable(message);
        message.items_.remove(index);
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Record();
            case NEW_BUILDER:
                return new ProtoBuilder2();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"part_", "partCase_", DocumentLookup.class, HeaderRecord.class, LimitRecord.class, BodyRecord.class, MetaRecord.class, RangeRecord.class, CommitMessage.class, SpecHeader.class, SecondaryRecord.class, BatchGetDocumentsBundle.class, RunQueryBatch.class, ListenStreamMessage.class, AliasRecord.class, TokenMessage.class, RunQueryBatch.class,
                        "items_", WatchResponse.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0001\u0000\u0001\u0010\u0010\u0000\u0001\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000\u0010\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Record> parser = PARSER;
                if (parser == null) {
                    synchronized (Record.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Record>(DEFAULT_INSTANCE);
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
