package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class NameBuilder extends
GeneratedMessageLite.Builder<
NameMessage, NameBuilder> implements 
    NameOrBuilder
{
  public NameBuilder(ProtoAccessTag tag) {
    this();
  }

  public NameBuilder() {
    super(NameMessage.defaultInstance());
  }


  @Override
  public String getName() {
    return instance.getName();
  }
  @Override
  public ByteString
      getNameBytes() {
    return instance.getNameBytes();
  }
  public NameBuilder setName(
      String value) {
    copyOnWrite();
    NameMessage.applyName(instance, value);
    return this;
  }
  public NameBuilder clearName() {
    copyOnWrite();
    NameMessage.resetName(instance);
    return this;
  }
  public NameBuilder setNameBytes(
      ByteString value) {
    copyOnWrite();
    NameMessage.applyNameBytes(instance, value);
    return this;
  }
}
