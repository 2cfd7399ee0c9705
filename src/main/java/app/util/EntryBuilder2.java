package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.Map;

public final class EntryBuilder2 extends GeneratedMessageLite.Builder<Entry, EntryBuilder2> implements EntryMessageOrBuilder {
    public EntryBuilder2(AccessMarker access) {
        this();
    }

    public EntryBuilder2() {
        super(Entry.getDefaultInstance());
    }

    @Override
    public final String getName() {
        return ((Entry) this.instance).getName();
    }

    @Override
    public final ByteString getNameBytes() {
        return ((Entry) this.instance).getNameBytes();
    }

    public final EntryBuilder2 setName(String value) {
        copyOnWrite();
        Entry.setName((Entry) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearName() {
        copyOnWrite();
        Entry.clearName((Entry) this.instance);
        return this;
    }

    public final EntryBuilder2 setNameBytes(ByteString value) {
        copyOnWrite();
        Entry.setNameBytes((Entry) this.instance, value);
        return this;
    }

    @Override
    public final String getLabel() {
        return ((Entry) this.instance).getLabel();
    }

    @Override
    public final ByteString getLabelBytes() {
        return ((Entry) this.instance).getLabelBytes();
    }

    public final EntryBuilder2 setLabel(String value) {
        copyOnWrite();
        Entry.setLabel((Entry) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearLabel() {
        copyOnWrite();
        Entry.clearLabel((Entry) this.instance);
        return this;
    }

    public final EntryBuilder2 setLabelBytes(ByteString value) {
        copyOnWrite();
        Entry.setLabelBytes((Entry) this.instance, value);
        return this;
    }

    @Override
    public final long getCreatedAt() {
        return ((Entry) this.instance).getCreatedAt();
    }

    public final EntryBuilder2 setCreatedAt(long value) {
        copyOnWrite();
        Entry.setCreatedAt((Entry) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearCreatedAt() {
        copyOnWrite();
        Entry.clearCreatedAt((Entry) this.instance);
        return this;
    }

    @Override
    public final long getUpdatedAt() {
        return ((Entry) this.instance).getUpdatedAt();
    }

    public final EntryBuilder2 setUpdatedAt(long value) {
        copyOnWrite();
        Entry.setUpdatedAt((Entry) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearUpdatedAt() {
        copyOnWrite();
        Entry.clearUpdatedAt((Entry) this.instance);
        return this;
    }

    @Override
    public final long getExpiresAt() {
        return ((Entry) this.instance).getExpiresAt();
    }

    public final EntryBuilder2 setExpiresAt(long value) {
        copyOnWrite();
        Entry.setExpiresAt((Entry) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearExpiresAt() {
        copyOnWrite();
        Entry.clearExpiresAt((Entry) this.instance);
        return this;
    }

    @Override
    public final String getDescription() {
        return ((Entry) this.instance).getDescription();
    }

    @Override
    public final ByteString getDescriptionBytes() {
        return ((Entry) this.instance).getDescriptionBytes();
    }

    public final EntryBuilder2 setDescription(String value) {
        copyOnWrite();
        Entry.setDescription((Entry) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearDescription() {
        copyOnWrite();
        Entry.clearDescription((Entry) this.instance);
        return this;
    }

    public final EntryBuilder2 setDescriptionBytes(ByteString value) {
        copyOnWrite();
        Entry.setDescriptionBytes((Entry) this.instance, value);
        return this;
    }

    @Override
    public final String getOwner() {
        return ((Entry) this.instance).getOwner();
    }

    @Override
    public final ByteString getOwnerBytes() {
        return ((Entry) this.instance).getOwnerBytes();
    }

    public final EntryBuilder2 setOwner(String value) {
        copyOnWrite();
        Entry.setOwner((Entry) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearOwner() {
        copyOnWrite();
        Entry.clearOwner((Entry) this.instance);
        return this;
    }

    public final EntryBuilder2 setOwnerBytes(ByteString value) {
        copyOnWrite();
        Entry.setOwnerBytes((Entry) this.instance, value);
        return this;
    }

    @Override
    public final String getRegion() {
        return ((Entry) this.instance).getRegion();
    }

    @Override
    public final ByteString getRegionBytes() {
        return ((Entry) this.instance).getRegionBytes();
    }

    public final EntryBuilder2 setRegion(String value) {
        copyOnWrite();
        Entry.setRegion((Entry) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearRegion() {
        copyOnWrite();
        Entry.clearRegion((Entry) this.instance);
        return this;
    }

    public final EntryBuilder2 setRegionBytes(ByteString value) {
        copyOnWrite();
        Entry.setRegionBytes((Entry) this.instance, value);
        return this;
    }

    @Override
    public final int getValuesCount() {
        return ((Entry) this.instance).getValuesMap().size();
    }

    @Override
    public final boolean containsValues(String key) {
        key.getClass();
        return ((Entry) this.instance).getValuesMap().containsKey(key);
    }

    public final EntryBuilder2 clearValues() {
        copyOnWrite();
        Entry.getMutableValuesMap((Entry) this.instance).clear();
        return this;
    }

    public final EntryBuilder2 removeValue(String key) {
        key.getClass();
        copyOnWrite();
        Entry.getMutableValuesMap((Entry) this.instance).remove(key);
        return this;
    }

    @Override
    @Deprecated
    public final Map<String, Long> getLegacyValuesMap() {
        return getValuesMap();
    }

    @Override
    public final Map<String, Long> getValuesMap() {
        return Collections.unmodifiableMap(((Entry) this.instance).getValuesMap());
    }

    @Override
    public final long getValueOrDefault(String key, long defaultValue) {
        key.getClass();
        Map<String, Long> valuesMap = ((Entry) this.instance).getValuesMap();
        return valuesMap.containsKey(key) ? valuesMap.get(key).longValue() : defaultValue;
    }

    @Override
    public final long getValueOrThrow(String key) {
        key.getClass();
        Map<String, Long> valuesMap = ((Entry) this.instance).getValuesMap();
        if (valuesMap.containsKey(key)) {
            return valuesMap.get(key).longValue();
        }
        throw new IllegalArgumentException();
    }

    public final EntryBuilder2 putValue(String key, long value) {
        key.getClass();
        copyOnWrite();
        Entry.getMutableValuesMap((Entry) this.instance).put(key, Long.valueOf(value));
        return this;
    }

    public final EntryBuilder2 putAllValues(Map<String, Long> map) {
        copyOnWrite();
        Entry.getMutableValuesMap((Entry) this.instance).putAll(map);
        return this;
    }

    @Override
    public final String getDisplayName() {
        return ((Entry) this.instance).getDisplayName();
    }

    @Override
    public final ByteString getDisplayNameBytes() {
        return ((Entry) this.instance).getDisplayNameBytes();
    }

    public final EntryBuilder2 setDisplayName(String value) {
        copyOnWrite();
        Entry.setDisplayName((Entry) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearDisplayName() {
        copyOnWrite();
        Entry.clearDisplayName((Entry) this.instance);
        return this;
    }

    public final EntryBuilder2 setDisplayNameBytes(ByteString value) {
        copyOnWrite();
        Entry.setDisplayNameBytes((Entry) this.instance, value);
        return this;
    }
}
