/*
 * Builds NamedValueMessage2 in the protobuf lite style. Getters read straight from the builder's
 * current instance. Each mutator first calls copyOnWrite() so a message already built is not
 * changed, then delegates to the message's static setter and returns this for chaining.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class NamedValueBuilder extends GeneratedMessageLite.Builder<
    NamedValueMessage2, NamedValueBuilder> implements
    ValueOrBuilder {
  /**
   * The marker argument is ignored, and this simply delegates to the no-argument constructor.
   */
  public NamedValueBuilder(ConstructorMarker marker) {
    this();
  }

  public NamedValueBuilder() {
    super(NamedValueMessage2.getDefaultInstance());
  }


  @Override
  public String getValue() {
    return instance.getValue();
  }

  @Override
  public com.google.protobuf.ByteString
      getValueBytes() {
    return instance.getValueBytes();
  }

  public NamedValueBuilder setValue(
      String value) {
    copyOnWrite();
    NamedValueMessage2.setValue(instance, value);
    return this;
  }

  public NamedValueBuilder clearValue() {
    copyOnWrite();
    NamedValueMessage2.clearValue(instance);
    return this;
  }

  public NamedValueBuilder setValueBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    NamedValueMessage2.setValueBytes(instance, value);
    return this;
  }
}
