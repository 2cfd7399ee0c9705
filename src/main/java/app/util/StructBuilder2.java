/*
 * Protobuf-lite builder for StructMessage, which holds a Struct value and a map from strings to
 * strings. Reads go straight to the current instance. Every mutator first calls copyOnWrite, so a
 * message already built is not changed afterwards. It then edits the instance through
 * StructMessage's static helpers and returns this for chaining. Methods that take a single key
 * reject a null key with NullPointerException.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Struct;

import java.util.Collections;
import java.util.Map;

public final class StructBuilder2 extends GeneratedMessageLite.Builder<StructMessage, StructBuilder2> implements StructMessageOrBuilder {
    /**
     * The marker argument is ignored; this only runs the no-argument constructor.
     */
    public StructBuilder2(BuilderMarker marker) {
        this();
    }

    public StructBuilder2() {
        // Starts from the default StructMessage instance, which copyOnWrite replaces before the
        // first change.
        super(StructMessage.defaultInstance());
    }

    @Override
    public boolean hasStructValue() {
        return ((StructMessage) this.instance).hasStructValue();
    }

    @Override
    public Struct getStructValue() {
        return ((StructMessage) this.instance).getStructValue();
    }

    public StructBuilder2 setStructValue(Struct value) {
        copyOnWrite();
        StructMessage.setValue((StructMessage) this.instance, value);
        return this;
    }

    public StructBuilder2 setStructValue(Struct.Builder builderForValue) {
        copyOnWrite();
        // The builder is built at this point, so later changes to it do not reach this message.
        StructMessage.setValue((StructMessage) this.instance, (Struct) builderForValue.build());
        return this;
    }

    public StructBuilder2 mergeStructValue(Struct value) {
        copyOnWrite();
        StructMessage.mergeValue((StructMessage) this.instance, value);
        return this;
    }

    public StructBuilder2 clearStructValue() {
        copyOnWrite();
        StructMessage.clearValue((StructMessage) this.instance);
        return this;
    }

    @Override
    public int getFieldsCount() {
        return ((StructMessage) this.instance).getFieldsMap().size();
    }

    @Override
    public boolean containsField(String key) {
        if (key != null) {
            return ((StructMessage) this.instance).getFieldsMap().containsKey(key);
        }
        throw new NullPointerException();
    }

    public StructBuilder2 clearFields() {
        copyOnWrite();
        StructMessage.mutableFieldsMap((StructMessage) this.instance).clear();
        return this;
    }

    public StructBuilder2 removeField(String key) {
        if (key != null) {
            copyOnWrite();
            StructMessage.mutableFieldsMap((StructMessage) this.instance).remove(key);
            return this;
        }
        throw new NullPointerException();
    }

    @Override
    @Deprecated
    public Map<String, String> getFields() {
        // Returns the same unmodifiable view as getFieldsMap.
        return getFieldsMap();
    }

    @Override
    public Map<String, String> getFieldsMap() {
        // Callers cannot change fields through this view; use putField, removeField or clearFields
        // instead.
        return Collections.unmodifiableMap(((StructMessage) this.instance).getFieldsMap());
    }

    @Override
    public String getFieldOrDefault(String key, String defaultValue) {
        if (key != null) {
            Map<String, String> map = ((StructMessage) this.instance).getFieldsMap();
            // A missing key yields defaultValue; containsKey is checked first, so a present key
            // always returns its mapped value.
            String obj = map.containsKey(key) ? (String) map.get(key) : defaultValue;
            return obj;
        }
        throw new NullPointerException();
    }

    @Override
    public String getFieldOrThrow(String key) {
        if (key != null) {
            Map<String, String> map = ((StructMessage) this.instance).getFieldsMap();
            if (map.containsKey(key)) {
                return (String) map.get(key);
            }
            // An absent key throws IllegalArgumentException rather than returning null.
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    public StructBuilder2 putField(String key, String value) {
        if (key == null) {
            throw new NullPointerException();
        } else if (value != null) {
            copyOnWrite();
            // A key that is already present has its value replaced.
            StructMessage.mutableFieldsMap((StructMessage) this.instance).put(key, value);
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public StructBuilder2 putAllFields(Map<String, String> values) {
        copyOnWrite();
        // Entries whose keys are already present are overwritten.
        StructMessage.mutableFieldsMap((StructMessage) this.instance).putAll(values);
        return this;
    }
}
