/*
 * Protobuf-lite builder for StringMessage. Getters read the wrapped instance directly, while
 * setLabel, clearLabel and setLabelBytes first call copyOnWrite so only the builder's own copy
 * changes. They then set or clear its value field and return the builder for chaining.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder extends GeneratedMessageLite.Builder<StringMessage, MessageBuilder> implements StringMessageOrBuilder {
  public MessageBuilder(BuilderAccess access) {
    this();
  }

  public MessageBuilder() {
    super(StringMessage.getDefaultInstance());
  }


  @Override
  public String getValue() {
    return instance.getValue();
  }
  @Override
  public ByteString getValueBytes() {
    return instance.getValueBytes();
  }
  public MessageBuilder setLabel(String value) {
    copyOnWrite();
    instance.setValueString(value);
    return this;
  }
  public MessageBuilder clearLabel() {
    copyOnWrite();
    instance.clearValue();
    return this;
  }
  public MessageBuilder setLabelBytes(
      ByteString value) {
    copyOnWrite();
    instance.setValueBytes(value);
    return this;
  }
}
