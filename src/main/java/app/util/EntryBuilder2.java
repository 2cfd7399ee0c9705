/*
 * Builds EntryMessage values with the protobuf lite builder pattern. Getters read the current
 * instance directly, while every mutator first calls copyOnWrite and then delegates to a static
 * EntryMessage method or to the mutable values map. The copy keeps changes from reaching a message
 * already returned by build. Fields are strings with ByteString twins, three long fields and a
 * string-to-long values map.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.Map;

public final class EntryBuilder2 extends GeneratedMessageLite.Builder<EntryMessage, EntryBuilder2> implements EntryMessageOrBuilder {
    /**
     * The marker argument is ignored; this delegates to the no-argument constructor.
     */
    public EntryBuilder2(AccessMarker access) {
        this();
    }

    public EntryBuilder2() {
        super(EntryMessage.getDefaultInstance());
    }

    /**
     * Reads straight from the current instance; no copy is made for reads.
     */
    @Override
    public final String getName() {
        return ((EntryMessage) this.instance).getName();
    }

    @Override
    public final ByteString getNameBytes() {
        return ((EntryMessage) this.instance).getNameBytes();
    }

    /**
     * The String and ByteString setters both go to EntryMessage, and checking null or malformed
     * input is left to those static methods.
     */
    public final EntryBuilder2 setName(String value) {
        copyOnWrite();
        EntryMessage.setName((EntryMessage) this.instance, value);
        return this;
    }

    /**
     * Clearing copies first too, even when the field already holds its default.
     */
    public final EntryBuilder2 clearName() {
        copyOnWrite();
        EntryMessage.clearName((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder2 setNameBytes(ByteString value) {
        copyOnWrite();
        EntryMessage.setNameBytes((EntryMessage) this.instance, value);
        return this;
    }

    @Override
    public final String getLabel() {
        return ((EntryMessage) this.instance).getLabel();
    }

    @Override
    public final ByteString getLabelBytes() {
        return ((EntryMessage) this.instance).getLabelBytes();
    }

    /**
     * Label, description, owner and region each pair a String setter with a ByteString setter over
     * the same field, like name.
     */
    public final EntryBuilder2 setLabel(String value) {
        copyOnWrite();
        EntryMessage.setLabel((EntryMessage) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearLabel() {
        copyOnWrite();
        EntryMessage.clearLabel((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder2 setLabelBytes(ByteString value) {
        copyOnWrite();
        EntryMessage.setLabelBytes((EntryMessage) this.instance, value);
        return this;
    }

    @Override
    public final long getCreatedAt() {
        return ((EntryMessage) this.instance).getCreatedAt();
    }

    /**
     * The long fields have no ByteString twin, and their setters take a primitive, so no null
     * check arises.
     */
    public final EntryBuilder2 setCreatedAt(long value) {
        copyOnWrite();
        EntryMessage.setCreatedAt((EntryMessage) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearCreatedAt() {
        copyOnWrite();
        EntryMessage.clearCreatedAt((EntryMessage) this.instance);
        return this;
    }

    @Override
    public final long getUpdatedAt() {
        return ((EntryMessage) this.instance).getUpdatedAt();
    }

    /**
     * updatedAt and expiresAt follow the createdAt pattern; no ordering between the three values
     * is checked here.
     */
    public final EntryBuilder2 setUpdatedAt(long value) {
        copyOnWrite();
        EntryMessage.setUpdatedAt((EntryMessage) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearUpdatedAt() {
        copyOnWrite();
        EntryMessage.clearUpdatedAt((EntryMessage) this.instance);
        return this;
    }

    @Override
    public final long getExpiresAt() {
        return ((EntryMessage) this.instance).getExpiresAt();
    }

    public final EntryBuilder2 setExpiresAt(long value) {
        copyOnWrite();
        EntryMessage.setExpiresAt((EntryMessage) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearExpiresAt() {
        copyOnWrite();
        EntryMessage.clearExpiresAt((EntryMessage) this.instance);
        return this;
    }

    @Override
    public final String getDescription() {
        return ((EntryMessage) this.instance).getDescription();
    }

    @Override
    public final ByteString getDescriptionBytes() {
        return ((EntryMessage) this.instance).getDescriptionBytes();
    }

    public final EntryBuilder2 setDescription(String value) {
        copyOnWrite();
        EntryMessage.setDescription((EntryMessage) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearDescription() {
        copyOnWrite();
        EntryMessage.clearDescription((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder2 setDescriptionBytes(ByteString value) {
        copyOnWrite();
        EntryMessage.setDescriptionBytes((EntryMessage) this.instance, value);
        return this;
    }

    @Override
    public final String getOwner() {
        return ((EntryMessage) this.instance).getOwner();
    }

    @Override
    public final ByteString getOwnerBytes() {
        return ((EntryMessage) this.instance).getOwnerBytes();
    }

    public final EntryBuilder2 setOwner(String value) {
        copyOnWrite();
        EntryMessage.setOwner((EntryMessage) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearOwner() {
        copyOnWrite();
        EntryMessage.clearOwner((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder2 setOwnerBytes(ByteString value) {
        copyOnWrite();
        EntryMessage.setOwnerBytes((EntryMessage) this.instance, value);
        return this;
    }

    @Override
    public final String getRegion() {
        return ((EntryMessage) this.instance).getRegion();
    }

    @Override
    public final ByteString getRegionBytes() {
        return ((EntryMessage) this.instance).getRegionBytes();
    }

    public final EntryBuilder2 setRegion(String value) {
        copyOnWrite();
        EntryMessage.setRegion((EntryMessage) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearRegion() {
        copyOnWrite();
        EntryMessage.clearRegion((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder2 setRegionBytes(ByteString value) {
        copyOnWrite();
        EntryMessage.setRegionBytes((EntryMessage) this.instance, value);
        return this;
    }

    /**
     * Counts entries in the instance's map directly, without copying the builder state.
     */
    @Override
    public final int getValuesCount() {
        return ((EntryMessage) this.instance).getValuesMap().size();
    }

    @Override
    public final boolean containsValues(String key) {
        // getClass is called only so that a null key throws NullPointerException before the map is
        // touched.
        key.getClass();
        return ((EntryMessage) this.instance).getValuesMap().containsKey(key);
    }

    /**
     * Empties the map of the copied instance; a message returned by an earlier build keeps its
     * entries.
     */
    public final EntryBuilder2 clearValues() {
        copyOnWrite();
        EntryMessage.getMutableValuesMap((EntryMessage) this.instance).clear();
        return this;
    }

    /**
     * Removing an absent key leaves the map unchanged, but copyOnWrite still runs first.
     */
    public final EntryBuilder2 removeValue(String key) {
        key.getClass();
        copyOnWrite();
        EntryMessage.getMutableValuesMap((EntryMessage) this.instance).remove(key);
        return this;
    }

    /**
     * Deprecated alias that returns exactly what getValuesMap returns.
     */
    @Override
    @Deprecated
    public final Map<String, Long> getLegacyValuesMap() {
        return getValuesMap();
    }

    /**
     * The view is unmodifiable, so callers must use putValue or removeValue to change entries.
     */
    @Override
    public final Map<String, Long> getValuesMap() {
        return Collections.unmodifiableMap(((EntryMessage) this.instance).getValuesMap());
    }

    /**
     * containsKey is checked before get, so a present key is unboxed and an absent one yields
     * defaultValue; a missing key with default 5 returns 5.
     */
    @Override
    public final long getValueOrDefault(String key, long defaultValue) {
        key.getClass();
        Map<String, Long> valuesMap = ((EntryMessage) this.instance).getValuesMap();
        return valuesMap.containsKey(key) ? valuesMap.get(key).longValue() : defaultValue;
    }

    /**
     * Same lookup as getValueOrDefault, but an absent key throws IllegalArgumentException with no
     * message.
     */
    @Override
    public final long getValueOrThrow(String key) {
        key.getClass();
        Map<String, Long> valuesMap = ((EntryMessage) this.instance).getValuesMap();
        if (valuesMap.containsKey(key)) {
            return valuesMap.get(key).longValue();
        }
        throw new IllegalArgumentException();
    }

    /**
     * The long is boxed with Long.valueOf, and an existing entry for the same key is replaced.
     */
    public final EntryBuilder2 putValue(String key, long value) {
        key.getClass();
        copyOnWrite();
        EntryMessage.getMutableValuesMap((EntryMessage) this.instance).put(key, Long.valueOf(value));
        return this;
    }

    /**
     * Unlike putValue, no key is null-checked here; null handling is whatever the mutable map's
     * putAll does.
     */
    public final EntryBuilder2 putAllValues(Map<String, Long> map) {
        copyOnWrite();
        EntryMessage.getMutableValuesMap((EntryMessage) this.instance).putAll(map);
        return this;
    }

    /**
     * Display name follows the same pattern as name: the String and ByteString getters read the
     * instance, and the setters copy first.
     */
    @Override
    public final String getDisplayName() {
        return ((EntryMessage) this.instance).getDisplayName();
    }

    @Override
    public final ByteString getDisplayNameBytes() {
        return ((EntryMessage) this.instance).getDisplayNameBytes();
    }

    public final EntryBuilder2 setDisplayName(String value) {
        copyOnWrite();
        EntryMessage.setDisplayName((EntryMessage) this.instance, value);
        return this;
    }

    public final EntryBuilder2 clearDisplayName() {
        copyOnWrite();
        EntryMessage.clearDisplayName((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder2 setDisplayNameBytes(ByteString value) {
        copyOnWrite();
        EntryMessage.setDisplayNameBytes((EntryMessage) this.instance, value);
        return this;
    }
}
