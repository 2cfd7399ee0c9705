/*
 * A protobuf-lite builder for LabelsMessage with string fields name, version and type, a long
 * timestamp and a string-to-string labels map. Getters read the current instance directly. Every
 * mutator first calls copyOnWrite, so the builder works on its own copy and never changes a
 * message it started from. Each mutator returns the builder so calls can be chained.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.Map;

public  final class LabelsMessageBuilder extends
        GeneratedMessageLite.Builder<
                LabelsMessage, LabelsMessageBuilder>
        implements
        LabelsMessageOrBuilder {
    public  LabelsMessageBuilder() {
        super(LabelsMessage.getDefaultInstance());
    }


    @Override
    public String getName() {
        return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
        return instance.getNameBytes();
    }

    public LabelsMessageBuilder setName(
            String value) {
        // copyOnWrite must come before the change; without it the write would land on an instance
        // that may still be shared.
        copyOnWrite();
        LabelsMessage.setName(instance, value);
        return this;
    }

    public LabelsMessageBuilder clearName() {
        copyOnWrite();
        LabelsMessage.clearName(instance);
        return this;
    }

    public LabelsMessageBuilder setNameBytes(
            ByteString value) {
        copyOnWrite();
        LabelsMessage.setNameBytes(instance, value);
        return this;
    }

    @Override
    public long getTimestamp() {
        return instance.getTimestamp();
    }

    public LabelsMessageBuilder setTimestamp(long value) {
        copyOnWrite();
        LabelsMessage.setTimestamp(instance, value);
        return this;
    }

    public LabelsMessageBuilder clearTimestamp() {
        copyOnWrite();
        LabelsMessage.clearTimestamp(instance);
        return this;
    }

    @Override
    public int getLabelsCount() {
        // Reads the map size without copying, so counting never triggers copyOnWrite.
        return instance.getLabelsMap().size();
    }

    @Override
    public boolean containsLabels(
            String key) {
        // A null key fails before any map access.
        if (key == null) { throw new NullPointerException(); }
        return instance.getLabelsMap().containsKey(key);
    }

    public LabelsMessageBuilder clearLabels() {
        copyOnWrite();
        // Clearing goes through the mutable map, which is only safe after copyOnWrite above.
        LabelsMessage.getMutableLabelsMap(instance).clear();
        return this;
    }

    public LabelsMessageBuilder removeLabels(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        // The null check comes before copyOnWrite, so a rejected key leaves the builder untouched.
        copyOnWrite();
        LabelsMessage.getMutableLabelsMap(instance).remove(key);
        return this;
    }
    /** Use {@link #getLabelsMap()} instead. */
    @Override
    @Deprecated
    public Map<String, String> getLabels() {
        return getLabelsMap();
    }

    @Override

    public Map<String, String> getLabelsMap() {
        // Callers get a read-only view; changes must go through putLabels or removeLabels.
        return Collections.unmodifiableMap(
                instance.getLabelsMap());
    }

    @Override

    public String getLabelsOrDefault(
            String key,
            String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map = instance.getLabelsMap();
        // containsKey is checked first so that an absent key gives defaultValue and not null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override

    public String getLabelsOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map = instance.getLabelsMap();
        if (!map.containsKey(key)) {
            // An absent key raises IllegalArgumentException, while a null key raises
            // NullPointerException.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public LabelsMessageBuilder putLabels(
            String key,
            String value) {
        if (key == null) { throw new NullPointerException(); }
        // Both checks run before copyOnWrite, so a failed put changes nothing.
        if (value == null) { throw new NullPointerException(); }
        copyOnWrite();
        LabelsMessage.getMutableLabelsMap(instance)
                .put(key, value);
        return this;
    }

    public LabelsMessageBuilder putAllLabels(
            Map<String, String> values) {
        copyOnWrite();
        // Unlike putLabels, this does no null checks of its own on keys or values.
        LabelsMessage.getMutableLabelsMap(instance).putAll(values);
        return this;
    }

    @Override
    public String getVersion() {
        return instance.getVersion();
    }

    @Override
    public ByteString getVersionBytes() {
        return instance.getVersionBytes();
    }

    public LabelsMessageBuilder setVersion(
            String value) {
        copyOnWrite();
        LabelsMessage.setVersion(instance, value);
        return this;
    }

    public LabelsMessageBuilder clearVersion() {
        copyOnWrite();
        LabelsMessage.clearVersion(instance);
        return this;
    }

    public LabelsMessageBuilder setVersionBytes(
            ByteString value) {
        copyOnWrite();
        LabelsMessage.setVersionBytes(instance, value);
        return this;
    }

    @Override
    public String getType() {
        return instance.getType();
    }

    @Override
    public ByteString getTypeBytes() {
        return instance.getTypeBytes();
    }

    public LabelsMessageBuilder setType(
            String value) {
        copyOnWrite();
        LabelsMessage.setType(instance, value);
        return this;
    }

    public LabelsMessageBuilder clearType() {
        copyOnWrite();
        LabelsMessage.clearType(instance);
        return this;
    }

    public LabelsMessageBuilder setTypeBytes(
            ByteString value) {
        copyOnWrite();
        LabelsMessage.setTypeBytes(instance, value);
        return this;
    }

}
