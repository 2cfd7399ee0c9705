/*
 * Builds Metric protobuf messages that hold a double value, an optional Timestamp and a repeated
 * list of Any items. Getters read the builder's current instance directly. Each setter, adder,
 * merger, remover and clearer first calls copyOnWrite, so the instance belongs to this builder
 * before a Metric static helper changes it, and then returns this for chaining.
 */
package app.util;

import com.google.protobuf.Any;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link Metric} messages.
 */
public final class ValueBuilder extends
    GeneratedMessageLite.Builder<Metric, ValueBuilder>
    implements MetricOrBuilder {
  public ValueBuilder() {
    // Metric's default instance serves as the template for the messages this builder produces.
    super(Metric.getDefaultInstance());
  }

  @Override
  public double getValue() {
    return instance.getValue();
  }

  public ValueBuilder setValue(double value) {
    // Every mutation must be preceded by copyOnWrite. Without it, the change could reach a message
    // already returned by build().
    copyOnWrite();
    Metric.assignValue(instance, value);
    return this;
  }

  public ValueBuilder clearValue() {
    copyOnWrite();
    Metric.resetValue(instance);
    return this;
  }

  @Override
  public boolean hasTimestamp() {
    return instance.hasTimestamp();
  }

  @Override
  public Timestamp getTimestamp() {
    return instance.getTimestamp();
  }

  public ValueBuilder setTimestamp(Timestamp value) {
    copyOnWrite();
    Metric.assignTimestamp(instance, value);
    return this;
  }

  public ValueBuilder setTimestamp(
      Timestamp.Builder builderForValue) {
    copyOnWrite();
    // builderForValue is built once at this point, so later changes to that builder do not reach
    // this message.
    Metric.assignTimestamp(instance, builderForValue.build());
    return this;
  }

  public ValueBuilder mergeTimestamp(Timestamp value) {
    copyOnWrite();
    Metric.mergeTimestampInto(instance, value);
    return this;
  }

  public ValueBuilder clearTimestamp() {
    copyOnWrite();
    Metric.resetTimestamp(instance);
    return this;
  }

  @Override
  public List<Any> getItemsList() {
    // The unmodifiable view keeps callers from changing items except through the builder's
    // copy-on-write methods.
    return Collections.unmodifiableList(
        ((Metric) instance).getItemsList());
  }

  @Override
  public int getItemCount() {
    // The count is read from the current instance, so it already includes items added earlier on
    // this builder.
    return instance.getItemCount();
  }

  @Override
  public Any getItem(int index) {
    return instance.getItem(index);
  }

  public ValueBuilder setItems(
      int index, Any value) {
    copyOnWrite();
    Metric.assignItem(instance, index, value);
    return this;
  }

  public ValueBuilder setItems(
      int index, Any.Builder builderForValue) {
    copyOnWrite();
    Metric.assignItem(instance, index, builderForValue.build());
    return this;
  }

  public ValueBuilder addItems(Any value) {
    copyOnWrite();
    Metric.appendItem(instance, value);
    return this;
  }

  public ValueBuilder addItems(
      int index, Any value) {
    copyOnWrite();
    Metric.insertItem(instance, index, value);
    return this;
  }

  public ValueBuilder addItems(
      Any.Builder builderForValue) {
    copyOnWrite();
    // The Any is finished with build() before it is appended, so the list holds a complete
    // message, not the builder.
    Metric.appendItem(instance, builderForValue.build());
    return this;
  }

  public ValueBuilder addItems(
      int index, Any.Builder builderForValue) {
    copyOnWrite();
    Metric.insertItem(instance, index, builderForValue.build());
    return this;
  }

  public ValueBuilder addAllItems(
      Iterable<? extends Any> values) {
    copyOnWrite();
    // The whole iterable is handed to one helper call after a single copyOnWrite.
    Metric.appendAllItems(instance, values);
    return this;
  }

  public ValueBuilder clearItems() {
    copyOnWrite();
    Metric.resetItems(instance);
    return this;
  }

  public ValueBuilder removeItems(int index) {
    copyOnWrite();
    // This removal also runs after copyOnWrite, like every other change to the list.
    Metric.deleteItem(instance, index);
    return this;
  }
}
