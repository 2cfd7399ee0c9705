/*
 * Read accessors for a protobuf lite message or its builder. They cover many singular sub-message
 * getters, a repeated WatchResponse list with count and indexed access, and fifteen boolean
 * has-methods for individual flags.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RecordOrBuilder extends MessageLiteOrBuilder {
    RunQueryBatch getPrimaryOption();

    SecondaryRecord getSecondaryRecord();

    SpecHeader getSpecHeader();

    BodyRecord getBodyRecord();

    CommitMessage getFooterRecord();

    MetaRecord getMetaRecord();

    /**
     * The index must lie between 0 and getItemCount() minus one; getItemList yields the same
     * elements as a list.
     */
    WatchResponse getItemAt(int i);

    int getItemCount();

    List<WatchResponse> getItemList();

    BatchGetDocumentsBundle getTertiaryRecord();

    AliasRecord getAliasRecord();

    ListenStreamMessage getStateRecord();

    RangeRecord getRangeRecord();

    LimitRecord getLimitRecord();

    HeaderRecord getHeaderRecord();

    CounterPath getCounterPath();

    TokenMessage getTokenRecord();

    DocumentLookup getSuffixRecord();

    boolean hasQuotaFlag();

    boolean hasSyncFlag();

    boolean hasQueueFlag();

    boolean hasTimeoutFlag();

    boolean hasUpdateFlag();

    boolean hasExpiryFlag();

    boolean hasPrivateFlag();

    boolean hasYieldFlag();

    boolean hasWideFlag();

    boolean hasCacheFlag();

    boolean hasNameFlag();

    boolean hasGroupFlag();

    boolean hasEnabledFlag();

    boolean hasExtendedFlag();

    boolean hasNoticeFlag();

    RunQueryBatch getSecondaryOption();

}
