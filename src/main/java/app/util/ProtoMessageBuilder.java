/*
 * Builds EventMessage protobuf-lite messages. Reads go straight to the builder's current instance,
 * while each setter first calls copyOnWrite and then edits the instance through EventMessage's
 * static mutators.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@link EventMessage} that edits its payload.
 */
public final class ProtoMessageBuilder extends GeneratedMessageLite.Builder<EventMessage, ProtoMessageBuilder>
    implements EventOrBuilder {


  /**
   * The argument is ignored; this constructor only delegates to the no-argument one.
   */
  public ProtoMessageBuilder(DocumentSource2 builder) {
    this();
  }

  public ProtoMessageBuilder() {
    super(EventMessage.defaultInstance());
  }

  @Override
  public boolean hasPayload() {
    return instance.hasPayload();
  }

  @Override
  public TextBlockMessage getPayload() {
    return instance.getPayload();
  }

  public ProtoMessageBuilder setValue(TextBlockMessage value) {
    // copyOnWrite must come before each mutation, so that an instance already returned by build is
    // not changed.
    copyOnWrite();
    EventMessage.setValue(instance, value);
    return this;
  }

  public ProtoMessageBuilder setValueBuilder(
      TextBlockMessageBuilder builderForValue) {
    copyOnWrite();
    // Builds the nested message before storing it; the builder itself is not kept.
    EventMessage.setValue(instance, builderForValue.build());
    return this;
  }

  public ProtoMessageBuilder addValue(TextBlockMessage value) {
    copyOnWrite();
    EventMessage.addValue(instance, value);
    return this;
  }

  public ProtoMessageBuilder clearValue() {
    copyOnWrite();
    EventMessage.clearValue(instance);
    return this;
  }
}
