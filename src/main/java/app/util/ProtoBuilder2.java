/*
 * Mutable protobuf-lite builder for a Record message, one group of methods per field. Every getter
 * and has-method reads the current instance directly. Every mutator first calls copyOnWrite so the
 * instance it changes belongs to this builder alone, then hands the change to a static Record
 * method and returns this for chaining. Message fields offer set, set-from-builder, merge and
 * clear, and the repeated item list also supports indexed edits and bulk adds.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ProtoBuilder2 extends GeneratedMessageLite.Builder<Record, ProtoBuilder2> implements RecordOrBuilder {
  /**
   * The source argument is ignored; this is the same as the no-argument constructor.
   */
  public ProtoBuilder2(DocumentSource2 source) {
    this();
  }

  public ProtoBuilder2() {
    // Starts from Record's shared default instance; the copyOnWrite in each mutator keeps that
    // shared default from being changed.
    super(Record.getDefaultInstance());
  }

  @Override
  public CounterPath getCounterPath() {
    // Reads need no copyOnWrite because they leave the instance unchanged.
    return instance.getCounterPath();
  }

  /**
   * Only clearing is offered for this field here; there is no setter or merge for it in this
   * builder.
   */
  public ProtoBuilder2 clearCounterPath() {
    copyOnWrite();
    Record.clearCounterPath(instance);
    return this;
  }

  @Override
  public boolean hasUpdateFlag() {
    return instance.hasUpdateFlag();
  }

  @Override
  public DocumentLookup getSuffixRecord() {
    return instance.getSuffixRecord();
  }

  public ProtoBuilder2 setSuffixRecord(DocumentLookup value) {
    copyOnWrite();
    // Set replaces the whole field value, unlike merge below.
    Record.setSuffixRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setSuffixRecordFromBuilder(DocumentResponseBuilder builder) {
    copyOnWrite();
    // The nested builder is built at call time, so later edits to that builder do not reach this
    // record.
    Record.setSuffixRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeSuffixRecord(DocumentLookup value) {
    copyOnWrite();
    // Merge combines the given message with the value already present, following Record's merge
    // logic, rather than replacing it.
    Record.mergeSuffixRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearSuffixRecord() {
    copyOnWrite();
    // Clearing restores the field through Record and leaves every other field unchanged.
    Record.clearSuffixRecord(instance);
    return this;
  }

  @Override
  public boolean hasNameFlag() {
    return instance.hasNameFlag();
  }

  @Override
  public HeaderRecord getHeaderRecord() {
    // The has-method beside each getter reads its own flag on the instance, independently of the
    // getters.
    return instance.getHeaderRecord();
  }

  public ProtoBuilder2 setHeaderRecord(HeaderRecord value) {
    copyOnWrite();
    // Like every mutator here, it returns this so calls can be chained before build().
    Record.setHeaderRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setHeaderRecordFromBuilder(HeaderRecordBuilder builder) {
    copyOnWrite();
    // Calls build() on the header builder once and stores the result.
    Record.setHeaderRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeHeaderRecord(HeaderRecord value) {
    copyOnWrite();
    Record.mergeHeaderRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearHeaderRecord() {
    copyOnWrite();
    Record.clearHeaderRecord(instance);
    return this;
  }

  @Override
  public boolean hasExtendedFlag() {
    return instance.hasExtendedFlag();
  }

  @Override
  public LimitRecord getLimitRecord() {
    // Limit record accessors read and write only this field and leave the others unchanged.
    return instance.getLimitRecord();
  }

  public ProtoBuilder2 setLimitRecord(LimitRecord value) {
    copyOnWrite();
    Record.setLimitRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setLimitRecordFromBuilder(LimitRecordBuilder builder) {
    copyOnWrite();
    // A snapshot of the limit builder is stored; the builder itself is not kept.
    Record.setLimitRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeLimitRecord(LimitRecord value) {
    copyOnWrite();
    Record.mergeLimitRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearLimitRecord() {
    copyOnWrite();
    Record.clearLimitRecord(instance);
    return this;
  }

  @Override
  public boolean hasQuotaFlag() {
    return instance.hasQuotaFlag();
  }

  @Override
  public BodyRecord getBodyRecord() {
    // Body record getter reads the current instance, which may still be the shared default before
    // any mutation.
    return instance.getBodyRecord();
  }

  public ProtoBuilder2 setBodyRecord(BodyRecord value) {
    copyOnWrite();
    Record.setBodyRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setBodyRecordFromBuilder(BodyRecordBuilder builder) {
    copyOnWrite();
    Record.setBodyRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeBodyRecord(BodyRecord value) {
    copyOnWrite();
    // Merging the body record needs the same copyOnWrite step as a set.
    Record.mergeBodyRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearBodyRecord() {
    copyOnWrite();
    Record.clearBodyRecord(instance);
    return this;
  }

  @Override
  public boolean hasQueueFlag() {
    return instance.hasQueueFlag();
  }

  @Override
  public MetaRecord getMetaRecord() {
    // Meta record accessors follow the same set, merge and clear path.
    return instance.getMetaRecord();
  }

  public ProtoBuilder2 setMetaRecord(MetaRecord value) {
    copyOnWrite();
    Record.setMetaRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setMetaRecordFromBuilder(MetaRecordBuilder builder) {
    copyOnWrite();
    Record.setMetaRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeMetaRecord(MetaRecord value) {
    copyOnWrite();
    Record.mergeMetaRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearMetaRecord() {
    copyOnWrite();
    Record.clearMetaRecord(instance);
    return this;
  }

  @Override
  public boolean hasYieldFlag() {
    return instance.hasYieldFlag();
  }

  @Override
  public RangeRecord getRangeRecord() {
    // Range record getter; the value comes straight from the instance without a copy.
    return instance.getRangeRecord();
  }

  public ProtoBuilder2 setRangeRecord(RangeRecord value) {
    copyOnWrite();
    Record.setRangeRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setRangeRecordFromBuilder(RangeRecordBuilder builder) {
    copyOnWrite();
    Record.setRangeRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeRangeRecord(RangeRecord value) {
    copyOnWrite();
    Record.mergeRangeRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearRangeRecord() {
    copyOnWrite();
    Record.clearRangeRecord(instance);
    return this;
  }

  @Override
  public boolean hasWideFlag() {
    return instance.hasWideFlag();
  }

  @Override
  public CommitMessage getFooterRecord() {
    // Footer field holds a CommitMessage value.
    return instance.getFooterRecord();
  }

  public ProtoBuilder2 setFooterRecord(CommitMessage value) {
    copyOnWrite();
    Record.setFooterRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setFooterRecordFromBuilder(CommitMessageBuilder builder) {
    copyOnWrite();
    Record.setFooterRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeFooterRecord(CommitMessage value) {
    copyOnWrite();
    Record.mergeFooterRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearFooterRecord() {
    copyOnWrite();
    Record.clearFooterRecord(instance);
    return this;
  }

  @Override
  public boolean hasEnabledFlag() {
    return instance.hasEnabledFlag();
  }

  @Override
  public SpecHeader getSpecHeader() {
    // Spec header field, with the same four mutators as the fields above.
    return instance.getSpecHeader();
  }

  public ProtoBuilder2 setSpecHeader(SpecHeader value) {
    copyOnWrite();
    Record.setSpecHeader(instance, value);
    return this;
  }

  public ProtoBuilder2 setSpecHeaderFromBuilder(SpecHeaderBuilder builder) {
    copyOnWrite();
    Record.setSpecHeader(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeSpecHeader(SpecHeader value) {
    copyOnWrite();
    Record.mergeSpecHeader(instance, value);
    return this;
  }

  public ProtoBuilder2 clearSpecHeader() {
    copyOnWrite();
    Record.clearSpecHeader(instance);
    return this;
  }

  @Override
  public boolean hasTimeoutFlag() {
    return instance.hasTimeoutFlag();
  }

  @Override
  public SecondaryRecord getSecondaryRecord() {
    // Secondary record field.
    return instance.getSecondaryRecord();
  }

  public ProtoBuilder2 setSecondaryRecord(SecondaryRecord value) {
    copyOnWrite();
    Record.setSecondaryRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setSecondaryRecordFromBuilder(SecondaryRecordBuilder builder) {
    copyOnWrite();
    Record.setSecondaryRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeSecondaryRecord(SecondaryRecord value) {
    copyOnWrite();
    Record.mergeSecondaryRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearSecondaryRecord() {
    copyOnWrite();
    Record.clearSecondaryRecord(instance);
    return this;
  }

  @Override
  public boolean hasExpiryFlag() {
    return instance.hasExpiryFlag();
  }

  @Override
  public BatchGetDocumentsBundle getTertiaryRecord() {
    // Tertiary record field holds a BatchGetDocumentsBundle.
    return instance.getTertiaryRecord();
  }

  public ProtoBuilder2 setTertiaryRecord(BatchGetDocumentsBundle value) {
    copyOnWrite();
    Record.setTertiaryRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setTertiaryRecordFromBuilder(BatchGetDocumentsBuilder builder) {
    copyOnWrite();
    Record.setTertiaryRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeTertiaryRecord(BatchGetDocumentsBundle value) {
    copyOnWrite();
    Record.mergeTertiaryRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearTertiaryRecord() {
    copyOnWrite();
    Record.clearTertiaryRecord(instance);
    return this;
  }

  @Override
  public boolean hasSyncFlag() {
    return instance.hasSyncFlag();
  }

  @Override
  public RunQueryBatch getSecondaryOption() {
    // Secondary option and primary option both hold a RunQueryBatch but are separate fields with
    // separate Record methods.
    return instance.getSecondaryOption();
  }

  public ProtoBuilder2 setSecondaryOption(RunQueryBatch value) {
    copyOnWrite();
    Record.setSecondaryOption(instance, value);
    return this;
  }

  public ProtoBuilder2 setSecondaryOptionFromBuilder(RunQueryBuilder builder) {
    copyOnWrite();
    Record.setSecondaryOption(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeSecondaryOption(RunQueryBatch value) {
    copyOnWrite();
    Record.mergeSecondaryOption(instance, value);
    return this;
  }

  public ProtoBuilder2 clearSecondaryOption() {
    copyOnWrite();
    Record.clearSecondaryOption(instance);
    return this;
  }

  @Override
  public boolean hasPrivateFlag() {
    return instance.hasPrivateFlag();
  }

  @Override
  public ListenStreamMessage getStateRecord() {
    // State record field holds a ListenStreamMessage.
    return instance.getStateRecord();
  }

  public ProtoBuilder2 setStateRecord(ListenStreamMessage value) {
    copyOnWrite();
    Record.setStateRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setStateRecordFromBuilder(ListenStreamMessageBuilder builder) {
    copyOnWrite();
    Record.setStateRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeStateRecord(ListenStreamMessage value) {
    copyOnWrite();
    Record.mergeStateRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearStateRecord() {
    copyOnWrite();
    Record.clearStateRecord(instance);
    return this;
  }

  @Override
  public boolean hasGroupFlag() {
    return instance.hasGroupFlag();
  }

  @Override
  public AliasRecord getAliasRecord() {
    // Alias record field.
    return instance.getAliasRecord();
  }

  public ProtoBuilder2 setAliasRecord(AliasRecord value) {
    copyOnWrite();
    Record.setAliasRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setAliasRecordFromBuilder(AliasRecordBuilder builder) {
    copyOnWrite();
    Record.setAliasRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeAliasRecord(AliasRecord value) {
    copyOnWrite();
    Record.mergeAliasRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearAliasRecord() {
    copyOnWrite();
    Record.clearAliasRecord(instance);
    return this;
  }

  @Override
  public boolean hasNoticeFlag() {
    return instance.hasNoticeFlag();
  }

  @Override
  public TokenMessage getTokenRecord() {
    // Token record field holds a TokenMessage.
    return instance.getTokenRecord();
  }

  public ProtoBuilder2 setTokenRecord(TokenMessage value) {
    copyOnWrite();
    Record.setTokenRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 setTokenRecordFromBuilder(TokenRecordBuilder builder) {
    copyOnWrite();
    Record.setTokenRecord(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergeTokenRecord(TokenMessage value) {
    copyOnWrite();
    Record.mergeTokenRecord(instance, value);
    return this;
  }

  public ProtoBuilder2 clearTokenRecord() {
    copyOnWrite();
    Record.clearTokenRecord(instance);
    return this;
  }

  @Override
  public boolean hasCacheFlag() {
    return instance.hasCacheFlag();
  }

  @Override
  public RunQueryBatch getPrimaryOption() {
    // Primary option field, the second field of type RunQueryBatch.
    return instance.getPrimaryOption();
  }

  public ProtoBuilder2 setPrimaryOption(RunQueryBatch value) {
    copyOnWrite();
    Record.setPrimaryOption(instance, value);
    return this;
  }

  public ProtoBuilder2 setPrimaryOptionFromBuilder(RunQueryBuilder builder) {
    copyOnWrite();
    Record.setPrimaryOption(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 mergePrimaryOption(RunQueryBatch value) {
    copyOnWrite();
    Record.mergePrimaryOption(instance, value);
    return this;
  }

  public ProtoBuilder2 clearPrimaryOption() {
    copyOnWrite();
    Record.clearPrimaryOption(instance);
    return this;
  }

  @Override
  public List<WatchResponse> getItemList() {
    // Wrapping the list in an unmodifiable view stops callers from changing the builder's items
    // without going through copyOnWrite.
    return Collections.unmodifiableList(instance.getItemList());
  }

  @Override
  public int getItemCount() {
    // The count is read from the instance.
    return instance.getItemCount();
  }

  @Override
  public WatchResponse getItemAt(int index) {
    // The item at the given index is read from the instance.
    return instance.getItemAt(index);
  }

  public ProtoBuilder2 setItem(int index, WatchResponse value) {
    copyOnWrite();
    // Replaces the item at an existing index.
    Record.setItem(instance, index, value);
    return this;
  }

  public ProtoBuilder2 setItemFromBuilder(int index, ResponseBuilder builder) {
    copyOnWrite();
    Record.setItem(instance, index, builder.build());
    return this;
  }

  public ProtoBuilder2 addItem(WatchResponse value) {
    copyOnWrite();
    // Adds one item to the list through Record.
    Record.addItem(instance, value);
    return this;
  }

  public ProtoBuilder2 insertItem(int index, WatchResponse value) {
    copyOnWrite();
    // Insertion at the given index is done by Record.insertItem.
    Record.insertItem(instance, index, value);
    return this;
  }

  public ProtoBuilder2 addItemFromBuilder(ResponseBuilder builder) {
    copyOnWrite();
    Record.addItem(instance, builder.build());
    return this;
  }

  public ProtoBuilder2 insertItemFromBuilder(int index, ResponseBuilder builder) {
    copyOnWrite();
    Record.insertItem(instance, index, builder.build());
    return this;
  }

  public ProtoBuilder2 addAllItems(Iterable<? extends WatchResponse> iterable) {
    copyOnWrite();
    // Adds every element of the iterable in one copyOnWrite, not one copy per element.
    Record.addAllItems(instance, iterable);
    return this;
  }

  public ProtoBuilder2 clearItems() {
    copyOnWrite();
    Record.clearItems(instance);
    // Empties the whole item list.
    return this;
  }

  public ProtoBuilder2 removeItem(int index) {
    copyOnWrite();
    // Removes the item at index through Record.
    Record.removeItem(instance, index);
    return this;
  }
}
