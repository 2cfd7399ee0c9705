/*
 * Protobuf lite builder for LabelSetProto, holding a name, a description, a display name and a
 * list of LabelDescriptor entries. Getters read the builder's current instance directly. Every
 * mutator first calls copyOnWrite, then hands the instance to a static LabelSetProto helper, and
 * returns this for chaining.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@link LabelSetProto}.
 */
public final class MetricBuilder
    extends
    GeneratedMessageLite.Builder<
        LabelSetProto, MetricBuilder> implements
    LabelSetProtoOrBuilder {
  public MetricBuilder() {
    // Starts from the default LabelSetProto, so all fields begin unset until a setter runs.
    super(LabelSetProto.defaultInstance());
  }


  @java.lang.Override
  public java.lang.String getName() {
    // Reads the current instance, so it reflects setters already applied to this builder.
    return instance.getName();
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return instance.getNameBytes();
  }
  public MetricBuilder setName(
      java.lang.String value) {
    // copyOnWrite gives the builder its own instance before the change, so messages already built
    // from it keep their old values.
    copyOnWrite();
    LabelSetProto.setName(instance, value);
    return this;
  }
  public MetricBuilder clearName() {
    copyOnWrite();
    LabelSetProto.clearName(instance);
    return this;
  }
  public MetricBuilder setNameBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    LabelSetProto.setNameBytes(instance, value);
    return this;
  }

  @java.lang.Override
  public java.util.List<LabelDescriptor> getLabelsList() {
    // Wrapped read-only so callers cannot change the instance's list without going through
    // copyOnWrite.
    return java.util.Collections.unmodifiableList(
        ((LabelSetProto) instance).getLabelsList());
  }
  @java.lang.Override
  public int getLabelsCount() {
    return instance.getLabelsCount();
  }
  @java.lang.Override
  public LabelDescriptor getLabels(int index) {
    return instance.getLabels(index);
  }
  public MetricBuilder setLabels(
      int index, LabelDescriptor value) {
    copyOnWrite();
    LabelSetProto.setLabels(instance, index, value);
    return this;
  }
  public MetricBuilder setLabels(
      int index, ProtoMessageBuilder2 builderForValue) {
    copyOnWrite();
    // The builder is built at call time; later changes to builderForValue do not reach this
    // message.
    LabelSetProto.setLabels(instance, index,
        builderForValue.build());
    return this;
  }
  public MetricBuilder addLabels(LabelDescriptor value) {
    copyOnWrite();
    LabelSetProto.addLabels(instance, value);
    return this;
  }
  public MetricBuilder addLabels(
      int index, LabelDescriptor value) {
    copyOnWrite();
    // Inserts at the given index rather than appending like the single-argument form.
    LabelSetProto.addLabelsAt(instance, index, value);
    return this;
  }
  public MetricBuilder addLabels(
      ProtoMessageBuilder2 builderForValue) {
    copyOnWrite();
    LabelSetProto.addLabels(instance, builderForValue.build());
    return this;
  }
  public MetricBuilder addLabels(
      int index, ProtoMessageBuilder2 builderForValue) {
    copyOnWrite();
    LabelSetProto.addLabelsAt(instance, index,
        builderForValue.build());
    return this;
  }
  public MetricBuilder addAllLabels(
      java.lang.Iterable<? extends LabelDescriptor> values) {
    copyOnWrite();
    // Adds every element of values through one helper call after a single copyOnWrite.
    LabelSetProto.addAllLabels(instance, values);
    return this;
  }
  public MetricBuilder clearLabels() {
    copyOnWrite();
    LabelSetProto.clearLabels(instance);
    return this;
  }
  public MetricBuilder removeLabels(int index) {
    copyOnWrite();
    LabelSetProto.removeLabels(instance, index);
    return this;
  }

  @java.lang.Override
  public java.lang.String getDescription() {
    return instance.getDescription();
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDescriptionBytes() {
    return instance.getDescriptionBytes();
  }
  public MetricBuilder setDescription(
      java.lang.String value) {
    copyOnWrite();
    // Description and display name follow the same copy-then-delegate pattern as name.
    LabelSetProto.setDescription(instance, value);
    return this;
  }
  public MetricBuilder clearDescription() {
    copyOnWrite();
    LabelSetProto.clearDescription(instance);
    return this;
  }
  public MetricBuilder setDescriptionBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    LabelSetProto.setDescriptionBytes(instance, value);
    return this;
  }

  @java.lang.Override
  public java.lang.String getDisplayName() {
    return instance.getDisplayName();
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDisplayNameBytes() {
    return instance.getDisplayNameBytes();
  }
  public MetricBuilder setDisplayName(
      java.lang.String value) {
    copyOnWrite();
    LabelSetProto.setDisplayName(instance, value);
    return this;
  }
  public MetricBuilder clearDisplayName() {
    copyOnWrite();
    LabelSetProto.clearDisplayName(instance);
    return this;
  }
  public MetricBuilder setDisplayNameBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    LabelSetProto.setDisplayNameBytes(instance, value);
    return this;
  }
}
