/*
 * A protobuf-lite builder for NameRecord holding a single name field. Getters read the builder's
 * current instance. Every setter calls copyOnWrite first, so NameRecord's static helpers change a
 * private copy rather than a message already built. Each setter returns this, so calls can be
 * chained.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class NameBuilder extends
GeneratedMessageLite.Builder<
NameRecord, NameBuilder> implements 
    NameOrBuilder
{
  /**
   * The tag argument is ignored, and construction is the same as the no-argument form.
   */
  public NameBuilder(ProtoAccessTag tag) {
    this();
  }

  public NameBuilder() {
    super(NameRecord.defaultInstance());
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
    NameRecord.applyName(instance, value);
    return this;
  }
  public NameBuilder clearName() {
    copyOnWrite();
    NameRecord.resetName(instance);
    return this;
  }
  public NameBuilder setNameBytes(
      ByteString value) {
    copyOnWrite();
    NameRecord.applyNameBytes(instance, value);
    return this;
  }
}
