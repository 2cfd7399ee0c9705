/*
 * Mutable builder for RuleMessage on top of protobuf-lite's GeneratedMessageLite.Builder. Getters
 * read the builder's current instance directly, and every mutator first calls copyOnWrite and then
 * hands the instance to a static RuleMessage helper, returning this so calls can be chained.
 * Starting from RuleMessage's default instance, the builder accumulates changes until build() is
 * called through the inherited API.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class DescriptorBuilder
        extends
        GeneratedMessageLite.Builder<RuleMessage, DescriptorBuilder>
        implements
        MetricDescriptorOrBuilder {
    /**
     * Produces the same state as the no-argument constructor; access plays no further part.
     */
    public DescriptorBuilder(BuilderAccess access) {
        this();
    }

    public DescriptorBuilder() {
        // Starts from the shared default instance; the copyOnWrite step in each mutator keeps that
        // instance and any message already built from being changed.
        super(RuleMessage.defaultInstance());
    }

    @Override
    public String getName() {
        // Reads go straight to the current instance with no copy, so they see every change made so
        // far.
        return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
        return instance.getNameBytes();
    }

    public DescriptorBuilder setName(String value) {
        // Must precede the helper call: without it the change could land in a message that an
        // earlier build() already returned.
        copyOnWrite();
        RuleMessage.setName(instance, value);
        return this;
    }

    /**
     * Clearing goes through the same copy step, so a message built earlier keeps its name.
     */
    public DescriptorBuilder clearName() {
        copyOnWrite();
        RuleMessage.clearName(instance);
        return this;
    }

    public DescriptorBuilder setNameBytes(ByteString value) {
        copyOnWrite();
        RuleMessage.setNameBytes(instance, value);
        return this;
    }

    @Override
    public String getType() {
        return instance.getType();
    }

    @Override
    public ByteString getUnitBytes() {
        return instance.getUnitBytes();
    }

    public DescriptorBuilder setType(String value) {
        copyOnWrite();
        RuleMessage.setType(instance, value);
        return this;
    }

    public DescriptorBuilder clearType() {
        copyOnWrite();
        RuleMessage.clearType(instance);
        return this;
    }

    public DescriptorBuilder setTypeBytes(ByteString value) {
        copyOnWrite();
        RuleMessage.setTypeBytes(instance, value);
        return this;
    }

    @Override
    public List<LabelDescriptor> getValuesList() {
        // Read-only wrapper around the instance's list; labels change only through this builder's
        // own methods.
        return Collections.unmodifiableList(
                instance.getValuesList());
    }

    @Override
    public int getLabelsCount() {
        return instance.getLabelsCount();
    }

    @Override
    public LabelDescriptor getValue(int index) {
        return instance.getValue(index);
    }

    public DescriptorBuilder setLabels(
            int index, LabelDescriptor value) {
        copyOnWrite();
        // Replaces the label at index; the index is passed on to RuleMessage.setLabels without a
        // check here.
        RuleMessage.setLabels(instance, index, value);
        return this;
    }

    public DescriptorBuilder setLabelsBuilder(
            int index, LabelBuilder builderForValue) {
        copyOnWrite();
        // The given LabelBuilder is built at this call, so changes made to it afterwards are not
        // picked up.
        RuleMessage.setLabels(instance, index, builderForValue.build());
        return this;
    }

    public DescriptorBuilder addLabels(LabelDescriptor value) {
        copyOnWrite();
        RuleMessage.addLabels(instance, value);
        return this;
    }

    public DescriptorBuilder insertLabels(
            int index, LabelDescriptor value) {
        copyOnWrite();
        RuleMessage.insertLabels(instance, index, value);
        return this;
    }

    public DescriptorBuilder addLabelsBuilder(
            LabelBuilder builderForValue) {
        copyOnWrite();
        RuleMessage.addLabels(instance, builderForValue.build());
        return this;
    }

    public DescriptorBuilder insertLabelsBuilder(
            int index, LabelBuilder builderForValue) {
        copyOnWrite();
        RuleMessage.insertLabels(instance, index, builderForValue.build());
        return this;
    }

    public DescriptorBuilder addAllLabels(
            Iterable<? extends LabelDescriptor> values) {
        copyOnWrite();
        // Adds every element of values under a single copy step instead of one per element.
        RuleMessage.addAllLabels(instance, values);
        return this;
    }

    public DescriptorBuilder clearLabels() {
        copyOnWrite();
        RuleMessage.clearLabels(instance);
        return this;
    }

    public DescriptorBuilder removeLabelAt(int index) {
        copyOnWrite();
        RuleMessage.removeLabelAt(instance, index);
        return this;
    }

    @Override
    public int getRequirementsCount() {
        return instance.getRequirementsCount();
    }

    public DescriptorBuilder removeLabelRange(int index) {
        copyOnWrite();
        RuleMessage.removeLabelRange(instance, index);
        return this;
    }

    @Override
    public Format getFormat() {
        return instance.getFormat();
    }

    public DescriptorBuilder setAnnotations(Format value) {
        copyOnWrite();
        RuleMessage.setAnnotations(instance, value);
        return this;
    }

    public DescriptorBuilder clearAnnotations() {
        copyOnWrite();
        RuleMessage.clearAnnotations(instance);
        return this;
    }

    @Override
    public int getKindValue() {
        return instance.getKindValue();
    }

    public DescriptorBuilder removeFieldAt(int index) {
        copyOnWrite();
        RuleMessage.removeFieldAt(instance, index);
        return this;
    }

    @Override
    public ReleaseStage getLaunchStage() {
        return instance.getLaunchStage();
    }

    public DescriptorBuilder setFields(ReleaseStage value) {
        copyOnWrite();
        RuleMessage.setFields(instance, value);
        return this;
    }

    public DescriptorBuilder clearFields() {
        copyOnWrite();
        RuleMessage.clearFields(instance);
        return this;
    }

    @Override
    public String getDescription() {
        return instance.getDescription();
    }

    @Override
    public ByteString getFormatBytes() {
        return instance.getFormatBytes();
    }

    public DescriptorBuilder setTitle(String value) {
        copyOnWrite();
        RuleMessage.setTitle(instance, value);
        return this;
    }

    public DescriptorBuilder clearTitle() {
        copyOnWrite();
        RuleMessage.clearTitle(instance);
        return this;
    }

    public DescriptorBuilder setTitleBytes(ByteString value) {
        copyOnWrite();
        RuleMessage.setTitleBytes(instance, value);
        return this;
    }

    @Override
    public String getUnit() {
        return instance.getUnit();
    }

    @Override
    public ByteString getDescriptionBytes() {
        return instance.getDescriptionBytes();
    }

    public DescriptorBuilder setHelpText(String value) {
        copyOnWrite();
        RuleMessage.setHelpText(instance, value);
        return this;
    }

    public DescriptorBuilder clearHelpText() {
        copyOnWrite();
        RuleMessage.clearHelpText(instance);
        return this;
    }

    public DescriptorBuilder setHelpTextBytes(ByteString value) {
        copyOnWrite();
        RuleMessage.setHelpTextBytes(instance, value);
        return this;
    }

    @Override
    public String getDisplayName() {
        return instance.getDisplayName();
    }

    @Override
    public ByteString getDisplayNameBytes() {
        return instance.getDisplayNameBytes();
    }

    public DescriptorBuilder setUnit(String value) {
        copyOnWrite();
        RuleMessage.setUnit(instance, value);
        return this;
    }

    public DescriptorBuilder clearUnit() {
        copyOnWrite();
        RuleMessage.clearUnit(instance);
        return this;
    }

    public DescriptorBuilder setUnitBytes(ByteString value) {
        copyOnWrite();
        RuleMessage.setUnitBytes(instance, value);
        return this;
    }

    @Override
    public boolean hasMetadata() {
        // Lets callers tell an unset metadata field from one set to a default value, which
        // getMetadata alone cannot show.
        return instance.hasMetadata();
    }

    @Override
    public TimeoutConfig getMetadata() {
        return instance.getMetadata();
    }

    public DescriptorBuilder setMetadata(TimeoutConfig value) {
        copyOnWrite();
        RuleMessage.setMetadata(instance, value);
        return this;
    }

    public DescriptorBuilder setMetadataBuilder(
            TimeoutConfigBuilder builderForValue) {
        copyOnWrite();
        // Same as setMetadata, using the builder's result at the moment of the call.
        RuleMessage.setMetadata(instance, builderForValue.build());
        return this;
    }

    public DescriptorBuilder mergeMetadata(TimeoutConfig value) {
        copyOnWrite();
        // Delegates to RuleMessage.mergeMetadata rather than setMetadata, which by protobuf
        // convention combines value with existing metadata instead of replacing it.
        RuleMessage.mergeMetadata(instance, value);
        return this;
    }

    public DescriptorBuilder clearMetadata() {
        copyOnWrite();
        RuleMessage.clearMetadata(instance);
        return this;
    }

    @Override
    public int getValueCount() {
        return instance.getValueCount();
    }

    /**
     * Index-based removal, passed through without a bounds check here like the other removal
     * methods.
     */
    public DescriptorBuilder removeExtraAt(int index) {
        copyOnWrite();
        RuleMessage.removeExtraAt(instance, index);
        return this;
    }

    @Override
    public MetricMetadata getSchema() {
        return instance.getSchema();
    }

    public DescriptorBuilder setExtras(
            MetricMetadata value) {
        copyOnWrite();
        // Replaces the extras message as a whole; no merge variant exists for it in this builder.
        RuleMessage.setExtras(instance, value);
        return this;
    }

    public DescriptorBuilder clearExtras() {
        copyOnWrite();
        // Like every clear method, copies first so earlier built messages keep their extras.
        RuleMessage.clearExtras(instance);
        return this;
    }
}
