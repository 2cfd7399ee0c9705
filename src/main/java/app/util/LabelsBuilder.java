/*
 * Builds a protobuf lite message that holds a type URL string, a value string and a
 * string-to-string labels map. Every mutator calls copyOnWrite before changing anything. The
 * change then goes through a static helper on LabelledValueMessage, and the method returns this
 * for chaining. Getters read straight from the current instance without copying it.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.Map;

public final class LabelsBuilder extends
        GeneratedMessageLite.Builder<
                LabelledValueMessage, LabelsBuilder>
        implements LabelsOwner {
  /**
   * The marker argument is ignored, so this behaves exactly like the no-argument constructor.
   */
  public LabelsBuilder(LabelsAccessMarker marker) {
    this();
  }

  public LabelsBuilder() {
    // The builder starts from the default instance. copyOnWrite in GeneratedMessageLite.Builder
    // makes sure that instance, or a message already built, is not changed by later setters.
    super(LabelledValueMessage.getDefaultInstance());
  }


  @Override
  public String getTypeUrl() {
    return instance.getTypeUrl();
  }
  @Override
  public ByteString
      getTypeUrlBytes() {
    return instance.getTypeUrlBytes();
  }
  public LabelsBuilder setTypeUrl(
      String value) {
    copyOnWrite();
    LabelledValueMessage.setTypeUrlInternal(instance, value);
    return this;
  }
  public LabelsBuilder clearTypeUrl() {
    copyOnWrite();
    LabelledValueMessage.clearTypeUrlInternal(instance);
    return this;
  }
  public LabelsBuilder setTypeUrlBytes(
      ByteString value) {
    copyOnWrite();
    LabelledValueMessage.setTypeUrlBytesInternal(instance, value);
    return this;
  }

  @Override
  public String getValue() {
    return instance.getValue();
  }
  @Override
  public ByteString
      getValueBytes() {
    return instance.getValueBytes();
  }
  public LabelsBuilder setValue(
      String value) {
    copyOnWrite();
    LabelledValueMessage.setValueInternal(instance, value);
    return this;
  }
  public LabelsBuilder clearValue() {
    copyOnWrite();
    LabelledValueMessage.clearValueInternal(instance);
    return this;
  }
  public LabelsBuilder setValueBytes(
      ByteString value) {
    copyOnWrite();
    LabelledValueMessage.setValueBytesInternal(instance, value);
    return this;
  }

  @Override
  public int getLabelsCount() {
    // A read needs no copyOnWrite.
    return instance.getLabelsMap().size();
  }
  @Override
  public boolean containsLabels(
      String key) {
    // Calling getClass throws NullPointerException for a null key before any lookup. The same
    // check guards the other key-taking methods here.
    key.getClass();
    return instance.getLabelsMap().containsKey(key);
  }
  /**
   * Removes every label but keeps the type URL and the value.
   */
  public LabelsBuilder clearLabels() {
    copyOnWrite();
    LabelledValueMessage.getMutableLabels(instance)
        .clear();
    return this;
  }
  public LabelsBuilder removeLabels(
      String key) {
    key.getClass();
    copyOnWrite();
    LabelledValueMessage.getMutableLabels(instance)
        .remove(key);
    return this;
  }
  /** Deprecated: Use {@link #getLabelsMap()} instead. */
  @Override
  @Deprecated
  public  Map<String, String> getLabels() {
    return getLabelsMap();
  }
  @Override
  public Map<String, String> getLabelsMap() {
    // Callers get an unmodifiable wrapper, so labels can only change through putLabels,
    // putAllLabels, removeLabels or clearLabels.
    return Collections.unmodifiableMap(
        instance.getLabelsMap());
  }
  @Override
  public String getLabelsOrDefault(
      String key,
      String defaultValue) {
    key.getClass();
    Map<String, String> map =
        instance.getLabelsMap();
    // The default is returned only when the key is absent from the map.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  @Override
  public String getLabelsOrThrow(String key) {
    key.getClass();
    Map<String, String> map =
        instance.getLabelsMap();
    if (!map.containsKey(key)) {
      // The exception carries no message.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }
  public LabelsBuilder putLabels(String key, String value) {
    key.getClass();
    // Both key and value are checked, so a null in either throws before copyOnWrite.
    value.getClass();
    copyOnWrite();
    LabelledValueMessage.getMutableLabels(instance)
        .put(key, value);
    return this;
  }
  public LabelsBuilder putAllLabels(Map<String, String> values) {
    // This method does no getClass checks of its own. Entries go straight into the mutable map,
    // and a key already present takes the new value.
    copyOnWrite();
    LabelledValueMessage.getMutableLabels(instance)
        .putAll(values);
    return this;
  }

}
