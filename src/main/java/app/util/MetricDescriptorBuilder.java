/*
 * A protobuf-lite builder for ElementDescriptor messages, holding a name, type, display name,
 * description, a repeated LabelDescriptor list and a MetricMetadata. Getters read the builder's
 * current instance directly. Each mutator first calls copyOnWrite, then hands the instance to a
 * static apply method on ElementDescriptor and returns this for chaining. copyOnWrite, inherited
 * from GeneratedMessageLite.Builder, gives the builder its own copy when the instance may already
 * belong to a built message, so later edits do not change earlier build results.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class MetricDescriptorBuilder extends
        GeneratedMessageLite.Builder<
            ElementDescriptor, MetricDescriptorBuilder>
        implements ResourceOrBuilder {
    /**
     * The marker argument is not read; it only selects this constructor, which then behaves like
     * the no-argument one.
     */
    public MetricDescriptorBuilder(AccessMarker marker) {
        this();
    }

    public MetricDescriptorBuilder() {
        // Starting from the default instance, every field is unset or empty until a setter runs.
        super(ElementDescriptor.defaultInstance());
    }


    @Override
    public String getName() {
        return instance.getName();
    }
    @Override
    public ByteString getNameBytes() {
        return instance.getNameBytes();
    }
    public MetricDescriptorBuilder setName(
        String value) {
    // copyOnWrite must come before the apply call so the edit lands on the builder's own copy.
    copyOnWrite();
    ElementDescriptor.applySetName(instance, value);
    return this;
    }
    public MetricDescriptorBuilder clearName() {
    copyOnWrite();
    ElementDescriptor.applyClearName(instance);
        return this;
    }
    /**
     * The Bytes setters take a ByteString instead of a String and store it through their own apply
     * method.
     */
    public MetricDescriptorBuilder setNameBytes(
            ByteString value) {
    copyOnWrite();
    ElementDescriptor.applySetNameBytes(instance, value);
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
    public MetricDescriptorBuilder setType(
        String value) {
    copyOnWrite();
    ElementDescriptor.applySetType(instance, value);
    return this;
    }
    public MetricDescriptorBuilder clearType() {
    copyOnWrite();
    ElementDescriptor.applyClearType(instance);
        return this;
    }
    public MetricDescriptorBuilder setTypeBytes(
            ByteString value) {
    copyOnWrite();
    ElementDescriptor.applySetTypeBytes(instance, value);
    return this;
    }


    @Override
    public String getDisplayName() {
        return instance.getDisplayName();
    }
    @Override
    public ByteString getLabelBytes() {
        return instance.getLabelBytes();
    }
    public MetricDescriptorBuilder setDisplayName(
        String value) {
    copyOnWrite();
    ElementDescriptor.applySetDisplayName(instance, value);
    return this;
    }
    public MetricDescriptorBuilder clearDisplayName() {
    copyOnWrite();
    ElementDescriptor.applyClearDisplayName(instance);
        return this;
    }
    public MetricDescriptorBuilder setDisplayNameBytes(
            ByteString value) {
    copyOnWrite();
    ElementDescriptor.applySetDescriptionBytes(instance, value);
    return this;
    }


    @Override
    public String getLabel() {
        return instance.getLabel();
    }
    @Override
    public ByteString getDisplayNameBytes() {
        return instance.getDisplayNameBytes();
    }
    public MetricDescriptorBuilder setDescription(
        String value) {
    copyOnWrite();
    ElementDescriptor.applySetDescription(instance, value);
    return this;
    }
    public MetricDescriptorBuilder clearDescription() {
    copyOnWrite();
    ElementDescriptor.applyClearDescription(instance);
        return this;
    }
    public MetricDescriptorBuilder setDescriptionBytes(
            ByteString value) {
    copyOnWrite();
    ElementDescriptor.applySetDescriptionBytesOf(instance, value);
    return this;
    }


    @Override
    public List<LabelDescriptor> getPropertiesList() {
        // The unmodifiable wrapper stops callers from changing the label list except through the
        // builder's methods.
        return Collections.unmodifiableList(
                ((ElementDescriptor) instance).getPropertiesList());
    }
    @Override
    public int getLabelsCount() {
        return instance.getLabelsCount();
    }
    @Override
    public LabelDescriptor getProperties(int index) {
        return instance.getProperties(index);
    }
    public MetricDescriptorBuilder setLabels(
            int index, LabelDescriptor value) {
        copyOnWrite();
        ElementDescriptor.applySetLabelAt(
                instance, index, value);
        return this;
    }
    /**
     * These overloads call builderForValue.build() first, so a finished LabelDescriptor is stored,
     * not the builder.
     */
    public MetricDescriptorBuilder setLabels(
            int index, ProtoMessageBuilder2 builderForValue) {
        copyOnWrite();
        ElementDescriptor.applySetLabelAt(
            instance, index, builderForValue.build());
        return this;
    }
    /**
     * Without an index the label is appended at the end; the indexed forms insert at the given
     * position.
     */
    public MetricDescriptorBuilder addLabels(LabelDescriptor value) {
        copyOnWrite();
        ElementDescriptor.applyAddLabel(instance, value);
        return this;
    }
    public MetricDescriptorBuilder addLabels(
            int index, LabelDescriptor value) {
        copyOnWrite();
        ElementDescriptor.applyAddLabelAt(
                instance, index, value);
        return this;
    }
    public MetricDescriptorBuilder addLabels(
        ProtoMessageBuilder2 builderForValue) {
        copyOnWrite();
        ElementDescriptor.applyAddLabel(
            instance, builderForValue.build());
        return this;
    }
    public MetricDescriptorBuilder addLabels(
            int index, ProtoMessageBuilder2 builderForValue) {
        copyOnWrite();
        ElementDescriptor.applyAddLabelAt(
                instance, index, builderForValue.build());
        return this;
    }
    /**
     * Adds the elements of values in iteration order after a single copyOnWrite.
     */
    public MetricDescriptorBuilder addAllLabels(
            Iterable<? extends LabelDescriptor> values) {
        copyOnWrite();
        ElementDescriptor.applyAddAllLabels(
                instance, values);
        return this;
    }
    public MetricDescriptorBuilder clearLabels() {
        copyOnWrite();
        ElementDescriptor.applyClearLabels(instance);
        return this;
    }
    public MetricDescriptorBuilder removeLabels(int index) {
        copyOnWrite();
        ElementDescriptor.applyRemoveLabel(instance, index);
        return this;
    }

    @Override
    public int getPropertiesCount() {
        return instance.getPropertiesCount();
    }
    public MetricDescriptorBuilder removeLabelAt(int index) {
        copyOnWrite();
        ElementDescriptor.applySetKindValue(instance, index);
        return this;
    }

    @Override
    public MetricMetadata getSchema() {
        return instance.getSchema();
    }
    /**
     * setMetadata and clearMetadata act through applySetKindEnum and applyClearKind.
     */
    public MetricDescriptorBuilder setMetadata(MetricMetadata value) {
        copyOnWrite();
        ElementDescriptor.applySetKindEnum(instance, value);
        return this;
    }
    public MetricDescriptorBuilder clearMetadata() {
        copyOnWrite();
        ElementDescriptor.applyClearKind(instance);
        return this;
    }
}
