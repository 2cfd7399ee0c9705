/*
 * A mutable builder for a StringListRecord. It starts from the default instance, and each setter
 * calls copyOnWrite before changing the record through StringListRecord's static mutators. Getters
 * read the current instance directly. The record has a title, a payload and four repeated string
 * fields: data, raw, entry and label. Each repeated field offers set, add, addAll, clear and
 * add-from-bytes operations. List getters return unmodifiable views, so all changes must go
 * through the builder's methods.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link StringListRecord}.
 */
public final class StringListBuilder3 extends
        GeneratedMessageLite.Builder<StringListRecord, StringListBuilder3>
        implements RecordOrBuilder3 {
    public StringListBuilder3(BuilderMarker marker) {
        this();
    }

    public StringListBuilder3() {
        // Starts from the shared default instance. copyOnWrite, in the protobuf lite builder,
        // gives the builder its own copy before the first change, so the default itself is left
        // untouched.
        super(StringListRecord.getDefaultInstance());
    }

    @Override
    public String getTitle() {
        return instance.getTitle();
    }

    @Override
    public ByteString getPayload() {
        return instance.getPayload();
    }

    public StringListBuilder3 setTitle(String value) {
        // copyOnWrite must come before the static mutator; without it, the change could land on an
        // instance that is shared with the default or with a message already built.
        copyOnWrite();
        StringListRecord.setTitle(instance, value);
        return this;
    }

    /**
     * Resets only the title; the payload and the repeated fields keep their contents.
     */
    public StringListBuilder3 clearTitle() {
        copyOnWrite();
        StringListRecord.clearTitle(instance);
        return this;
    }

    public StringListBuilder3 setTitleBytes(
            ByteString value) {
        copyOnWrite();
        StringListRecord.setTitleBytes(instance, value);
        return this;
    }

    @Override
    public List<String> getDataList() {
        // The cast reaches the record's list, and the wrapper stops callers from changing it
        // without going through the builder.
        return Collections.unmodifiableList(
                ((StringListRecord) instance).getDataList());
    }

    @Override
    public int getChunkCount() {
        return instance.getChunkCount();
    }

    @Override
    public String getTextAt(int index) {
        return instance.getTextAt(index);
    }

    @Override
    public ByteString getChunkAt(int index) {
        return instance.getChunkAt(index);
    }

    /**
     * Replaces the element at index in place, while addData appends; for example, a list [a, b]
     * after setData(1, c) becomes [a, c].
     */
    public StringListBuilder3 setData(
            int index, String value) {
        copyOnWrite();
        StringListRecord.setData(instance, index, value);
        return this;
    }

    public StringListBuilder3 addData(String value) {
        copyOnWrite();
        StringListRecord.addData(instance, value);
        return this;
    }

    /**
     * Adds every element of values in iteration order, with a single copyOnWrite before the batch.
     */
    public StringListBuilder3 addAllData(
            Iterable<String> values) {
        copyOnWrite();
        StringListRecord.addAllData(instance, values);
        return this;
    }

    /**
     * Empties only the data list; the title and the other repeated fields keep their contents.
     */
    public StringListBuilder3 clearData() {
        copyOnWrite();
        StringListRecord.clearData(instance);
        return this;
    }

    /**
     * Appends an element given in byte form; any check on those bytes is done by
     * StringListRecord.addDataBytes.
     */
    public StringListBuilder3 addDataBytes(
            ByteString value) {
        copyOnWrite();
        StringListRecord.addDataBytes(instance, value);
        return this;
    }

    @Override
    public List<String> getRawList() {
        // The same unmodifiable view as getDataList, over the raw list.
        return Collections.unmodifiableList(
                ((StringListRecord) instance).getRawList());
    }

    @Override
    public int getEntryCount() {
        return instance.getEntryCount();
    }

    @Override
    public String getEntryAt(int index) {
        return instance.getEntryAt(index);
    }

    @Override
    public ByteString getRawAt(int index) {
        return instance.getRawAt(index);
    }

    /**
     * The raw setters follow the same copy-then-change pattern as the data setters, applied to the
     * raw list.
     */
    public StringListBuilder3 setRaw(
            int index, String value) {
        copyOnWrite();
        StringListRecord.setRaw(instance, index, value);
        return this;
    }

    public StringListBuilder3 addRaw(String value) {
        copyOnWrite();
        StringListRecord.addRaw(instance, value);
        return this;
    }

    public StringListBuilder3 addAllRaw(
            Iterable<String> values) {
        copyOnWrite();
        StringListRecord.addAllRaw(instance, values);
        return this;
    }

    public StringListBuilder3 clearRaw() {
        copyOnWrite();
        StringListRecord.clearRaw(instance);
        return this;
    }

    public StringListBuilder3 addRawBytes(
            ByteString value) {
        copyOnWrite();
        StringListRecord.addRawBytes(instance, value);
        return this;
    }

    @Override
    public List<String> getEntryList() {
        // The same unmodifiable view as getDataList, over the entry list.
        return Collections.unmodifiableList(
                ((StringListRecord) instance).getEntryList());
    }

    @Override
    public int getLabelCount() {
        return instance.getLabelCount();
    }

    @Override
    public String getLabelAt(int index) {
        return instance.getLabelAt(index);
    }

    @Override
    public ByteString getBytesAt(int index) {
        return instance.getBytesAt(index);
    }

    /**
     * The entry setters follow the same copy-then-change pattern, applied to the entry list.
     */
    public StringListBuilder3 setEntry(
            int index, String value) {
        copyOnWrite();
        StringListRecord.setEntry(instance, index, value);
        return this;
    }

    public StringListBuilder3 addEntry(String value) {
        copyOnWrite();
        StringListRecord.addEntry(instance, value);
        return this;
    }

    public StringListBuilder3 addAllEntry(
            Iterable<String> values) {
        copyOnWrite();
        StringListRecord.addAllEntry(instance, values);
        return this;
    }

    public StringListBuilder3 clearEntry() {
        copyOnWrite();
        StringListRecord.clearEntry(instance);
        return this;
    }

    public StringListBuilder3 addEntryBytes(
            ByteString value) {
        copyOnWrite();
        StringListRecord.addEntryBytes(instance, value);
        return this;
    }

    @Override
    public List<String> getLabelList() {
        // The same unmodifiable view as getDataList, over the label list.
        return Collections.unmodifiableList(
                ((StringListRecord) instance).getLabelList());
    }

    @Override
    public int getValueCount() {
        return instance.getValueCount();
    }

    @Override
    public String getValueAt(int index) {
        return instance.getValueAt(index);
    }

    @Override
    public ByteString getDataAt(int index) {
        return instance.getDataAt(index);
    }

    /**
     * The label setters follow the same copy-then-change pattern, applied to the label list.
     */
    public StringListBuilder3 setLabel(
            int index, String value) {
        copyOnWrite();
        StringListRecord.setLabel(instance, index, value);
        return this;
    }

    public StringListBuilder3 addLabel(String value) {
        copyOnWrite();
        StringListRecord.addLabel(instance, value);
        return this;
    }

    public StringListBuilder3 addAllLabel(
            Iterable<String> values) {
        copyOnWrite();
        StringListRecord.addAllLabel(instance, values);
        return this;
    }

    public StringListBuilder3 clearLabel() {
        copyOnWrite();
        StringListRecord.clearLabel(instance);
        return this;
    }

    public StringListBuilder3 addLabelBytes(
            ByteString value) {
        copyOnWrite();
        StringListRecord.addLabelBytes(instance, value);
        return this;
    }

    /**
     * Count getters do not change the record, so they need no copyOnWrite.
     */
    @Override
    public int getDataCount() {
        return instance.getDataCount();
    }

    @Override
    public int getRawCount() {
        return instance.getRawCount();
    }

    @Override
    public List<String> getValueList() {
        // Returns a read-only view of the value list, which the builder offers no method to
        // change.
        return Collections.unmodifiableList(instance.getValueList());
    }

    @Override
    public ByteString getValueBytesAt(int index) {
        return instance.getValueBytesAt(index);
    }
}
