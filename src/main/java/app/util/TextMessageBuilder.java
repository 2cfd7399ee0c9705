/*
 * Protobuf-lite builder for the text field of PolicyMessage. Getters read the current instance
 * directly. Each setter or clear calls copyOnWrite before PolicyMessage's static helper changes
 * the instance, so a message already built from this builder is not altered.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class TextMessageBuilder extends GeneratedMessageLite.Builder<
    PolicyMessage, TextMessageBuilder> implements
    TextMessageOrBuilder {
  public TextMessageBuilder(GeneratedAccessor accessor) {
    this();
  }

  public TextMessageBuilder() {
    // Starts from the default PolicyMessage instance.
    super(PolicyMessage.getDefaultInstance());
  }


  @Override
  public String getText() {
    return instance.getText();
  }
  public TextMessageBuilder setText(String value) {
    copyOnWrite();
    PolicyMessage.setText(instance, value);
    return this;
  }
  public TextMessageBuilder clearText() {
    copyOnWrite();
    PolicyMessage.clearText(instance);
    return this;
  }
  @Override
  public ByteString getTextBytes() {
    return instance.getTextBytes();
  }
  public TextMessageBuilder setTextBytes(ByteString value) {
    copyOnWrite();
    PolicyMessage.setTextBytes(instance, value);
    return this;
  }
}
