/*
 * Builds ProtoMessage values on top of the protobuf-lite builder. Each setter and clearer calls
 * copyOnWrite before changing instance, so a message already built from this builder is not
 * altered, while getters read instance directly.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder
    extends GeneratedMessageLite.Builder<ProtoMessage, ProtoBuilder>
    implements ProtoMessageOrBuilder {
  public ProtoBuilder(ProtoAccess access) {
    this();
  }

  public ProtoBuilder() {
    super(ProtoMessage.getDefaultInstance());
  }

  @Override
  public boolean hasTotalCount() {
    return instance.hasTotalCount();
  }

  public ProtoBuilder setEnabled(boolean value) {
    // Must run before any change to instance. Skipping it could mutate a message that has already
    // been built.
    copyOnWrite();
    ProtoMessage.setEnabledValue(instance, value);
    return this;
  }

  public ProtoBuilder clearEnabled() {
    copyOnWrite();
    ProtoMessage.clearEnabledValue(instance);
    return this;
  }

  @Override
  public boolean getActive() {
    return instance.getActive();
  }

  public ProtoBuilder setActive(boolean value) {
    copyOnWrite();
    ProtoMessage.setActiveValue(instance, value);
    return this;
  }

  public ProtoBuilder clearActive() {
    copyOnWrite();
    ProtoMessage.clearActiveValue(instance);
    return this;
  }
}
