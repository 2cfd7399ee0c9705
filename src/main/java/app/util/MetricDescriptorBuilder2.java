/*
 * Builds and edits a MetricDescriptorData message. Each getter reads the builder's current
 * instance. Each setter, clearer, put or remove first calls copyOnWrite, then passes the instance
 * to a package-level mutator on MetricDescriptorData, which makes the write. String fields take a
 * String or UTF-8 bytes, and labels are a string-to-string map written through labelsForWrite.
 * Every mutator returns this, so calls chain.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.Map;

public final class MetricDescriptorBuilder2 extends GeneratedMessageLite.Builder<MetricDescriptorData, MetricDescriptorBuilder2> implements MetricDescriptorDataOrBuilder {
    public MetricDescriptorBuilder2() {
        // Starts from the message's default instance, so a new builder has an empty key, name and
        // type and no labels until they are set.
        super(MetricDescriptorData.defaultInstance());
    }

    @Override
    public String getKey() {
        return instance.getKey();
    }

    @Override
    public ByteString getKeyBytes() {
        return instance.getKeyBytes();
    }

    /**
     * A null str throws a NullPointerException inside assignKey.
     */
    public MetricDescriptorBuilder2 setKey(String str) {
        copyOnWrite();
        MetricDescriptorData.assignKey(instance, str);
        return this;
    }

    /**
     * Restores the key to the default instance's value, the empty string.
     */
    public MetricDescriptorBuilder2 clearKey() {
        copyOnWrite();
        MetricDescriptorData.resetKey(instance);
        return this;
    }

    /**
     * The bytes are checked as UTF-8 and then stored as a String; getKeyBytes re-encodes that
     * String on each call.
     */
    public MetricDescriptorBuilder2 setKeyBytes(ByteString byteString) {
        copyOnWrite();
        MetricDescriptorData.assignKeyBytes(instance, byteString);
        return this;
    }

    @Override
    public String getName() {
        return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
        return instance.getNameBytes();
    }

    public MetricDescriptorBuilder2 setName(String str) {
        copyOnWrite();
        MetricDescriptorData.assignName(instance, str);
        return this;
    }

    public MetricDescriptorBuilder2 clearName() {
        copyOnWrite();
        MetricDescriptorData.resetName(instance);
        return this;
    }

    public MetricDescriptorBuilder2 setNameBytes(ByteString byteString) {
        copyOnWrite();
        MetricDescriptorData.assignNameBytes(instance, byteString);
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

    public MetricDescriptorBuilder2 setType(String str) {
        copyOnWrite();
        MetricDescriptorData.assignType(instance, str);
        return this;
    }

    public MetricDescriptorBuilder2 clearType() {
        copyOnWrite();
        MetricDescriptorData.resetType(instance);
        return this;
    }

    public MetricDescriptorBuilder2 setTypeBytes(ByteString byteString) {
        copyOnWrite();
        MetricDescriptorData.assignTypeBytes(instance, byteString);
        return this;
    }

    @Override
    public int getLabelsCount() {
        return (((MetricDescriptorData) this.instance).getLabelsMap()).size();
    }

    @Override
    public boolean containsLabels(String str) {
        // getClass only checks for null: a null key throws a NullPointerException instead of
        // returning false.
        str.getClass();
        return (((MetricDescriptorData) this.instance).getLabelsMap()).containsKey(str);
    }

    public MetricDescriptorBuilder2 clearLabels() {
        copyOnWrite();
        // labelsForWrite replaces an immutable map with a mutable copy before the clear.
        MetricDescriptorData.labelsForWrite(instance).clear();
        return this;
    }

    public MetricDescriptorBuilder2 removeLabels(String str) {
        str.getClass();
        copyOnWrite();
        MetricDescriptorData.labelsForWrite(instance).remove(str);
        return this;
    }

    @Override
    @Deprecated
    public Map<String, String> getLabels() {
        return getLabelsMap();
    }

    @Override
    public Map<String, String> getLabelsMap() {
        // The returned view is read-only; changes must go through putLabels, putAllLabels,
        // removeLabels or clearLabels.
        return Collections.unmodifiableMap(((MetricDescriptorData) this.instance).getLabelsMap());
    }

    @Override
    public String getLabelsOrDefault(String str, String str2) {
        str.getClass();
        Map<String, String> labelsMap = ((MetricDescriptorData) this.instance).getLabelsMap();
        // For labels {"a": "x"}, ("a", "d") returns "x" and ("b", "d") returns "d".
        return labelsMap.containsKey(str) ? labelsMap.get(str) : str2;
    }

    @Override
    public String getLabelsOrThrow(String str) {
        str.getClass();
        Map<String, String> labelsMap = ((MetricDescriptorData) this.instance).getLabelsMap();
        if (labelsMap.containsKey(str)) {
            return labelsMap.get(str);
        }
        throw new IllegalArgumentException();
    }

    public MetricDescriptorBuilder2 putLabels(String str, String str2) {
        // Both arguments are null-checked before copyOnWrite. Putting a key that already exists
        // replaces its value.
        str.getClass();
        str2.getClass();
        copyOnWrite();
        MetricDescriptorData.labelsForWrite(instance).put(str, str2);
        return this;
    }

    public MetricDescriptorBuilder2 putAllLabels(Map<String, String> map) {
        copyOnWrite();
        MetricDescriptorData.labelsForWrite(instance).putAll(map);
        return this;
    }

    /**
     * Delegates to the no-argument constructor, so it also starts from the default instance.
     */
    public MetricDescriptorBuilder2(BuilderToken token) {
        this();
    }
}
