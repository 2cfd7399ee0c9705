/*
 * A protobuf lite message with two string fields: key as field 1 and value as field 2. Mutators
 * are private and are reached through the static call* methods, and the setters that take bytes
 * check UTF-8 before storing. Every parse entry point delegates to GeneratedMessageLite using the
 * shared default instance. The runtime drives the class through dynamicMethod, which creates
 * instances and builders, supplies schema info and lazily creates one parser.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Item2 extends GeneratedMessageLite<Item2, ItemBuilder> implements ItemOrBuilder {
  public static final int KEY_FIELD_NUMBER = 1;
  /**
   * Starts as the empty string, and setKey rejects null, so key_ is not set to null through these
   * mutators.
   */
  public String key_ = "";

  public String value_ = "";

  public static final int VALUE_FIELD_NUMBER = 2;
  public Item2() {
  }

  // Static access to the private mutators
  public static void callClearKey(Item2 item) {
    item.clearKey();
  }

  public static void callClearValue(Item2 item) {
    item.clearValue();
  }

  public static void callSetKey(Item2 item, String value) {
    item.setKey(value);
  }

  public static Item2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void callSetValueBytes(Item2 item, ByteString value) {
    item.setValueBytes(value);
  }

  public static void callSetKeyBytes(Item2 item, ByteString value) {
    item.setKeyBytes(value);
  }

  public static void callSetValue(Item2 item, String value) {
    item.setValue(value);
  }

  @Override
  public String getKey() {
    return key_;
  }

  @Override
  public com.google.protobuf.ByteString
  getKeyBytes() {
    // Each call encodes key_ afresh, so repeated calls produce separate ByteString objects.
    return com.google.protobuf.ByteString.copyFromUtf8(key_);
  }

  private void setKey(
      String value) {
    Objects.requireNonNull(value);
    key_ = value;
  }

  private void clearKey() {
    // Restores whatever key the default instance holds instead of a literal.
    key_ = getDefaultInstance().getKey();
  }

  private void setKeyBytes(
      com.google.protobuf.ByteString value) {
    // An invalid UTF-8 sequence makes checkByteStringIsUtf8 throw before the assignment, leaving
    // key_ unchanged.
    checkByteStringIsUtf8(value);
    key_ = value.toStringUtf8();
  }

  @Override
  public String getValue() {
    return value_;
  }

  @Override
  public com.google.protobuf.ByteString
  getValueBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(value_);
  }

  private void setValue(
      String value) {
    Objects.requireNonNull(value);
    value_ = value;
  }

  private void clearValue() {
    value_ = getDefaultInstance().getValue();
  }

  private void setValueBytes(
      com.google.protobuf.ByteString value) {
    // The same UTF-8 check as for the key runs here, so value_ is untouched on bad bytes.
    checkByteStringIsUtf8(value);
    value_ = value.toStringUtf8();
  }

  /**
   * Each parseFrom overload hands its input to GeneratedMessageLite with DEFAULT_INSTANCE as the
   * prototype. The overloads that take a registry also use it to resolve extensions.
   */
  public static Item2 parseFrom(
          ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static Item2 parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Item2 parseFrom(
          ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static Item2 parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Item2 parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static Item2 parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Item2 parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static Item2 parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Delimited parsing reads a varint length prefix first, which lets several messages share one
   * stream.
   */
  public static Item2 parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Item2 parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Item2 parseFrom(
          CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static Item2 parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ItemBuilder newBuilder() {
    // The cast relies on the runtime building builders through the NEW_BUILDER case, which returns
    // an ItemBuilder.
    return (ItemBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ItemBuilder newBuilder(Item2 prototype) {
    return (ItemBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * The runtime calls this single dispatch point for instances, builders, schema info, the default
   * instance and the parser. Any value not handled falls through to the exception at the end.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Item2();
      }
      case NEW_BUILDER: {
        return new ItemBuilder(null);
      }
      case BUILD_MESSAGE_INFO: {
        // objects receives two decoded entries, which newMessageInfo reads together with the info
        // string.
        Object[] objects = new Object[2];
        // build the first entry from its encoded code points
        short key = (short) (MixSeed.seedValue() ^ 0xffffb74a);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
          int codePoint = reader.nextCodePoint();
          CharCodec mapper = CharCodec.forCodePoint(codePoint);
          // Each code point moves back by key XOR its position; for example, position 3 subtracts
          // key^3.
          codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key ^ count));
          count++;
        }
        objects[0] = new String(codePoints, 0, count);
        objects[1] = CryptoUtils.decodeWithOffset("",
            (short) (KeyProviderE.nextKey() ^ 0x4a80),
            (short) (KeyProviderE.nextKey() ^ 0x16c4));
        // build the message info from its encoded code points
        short base = (short) (RandomBits.getSeed() ^ 0xffff8c89);
        short shift = (short) (RandomBits.getSeed() ^ 0xfffff64d);
        int[] infoCodePoints = new int["".length()];
        CodePointReader infoReader = new CodePointReader("");
        int infoCount = 0;
        while (infoReader.hasMore()) {
          int codePoint = infoReader.nextCodePoint();
          CharCodec mapper = CharCodec.forCodePoint(codePoint);
          // The offset here is base plus position, minus shift. At position 0, for instance, the
          // index drops by base - shift.
          infoCodePoints[infoCount] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + infoCount) + shift);
          infoCount++;
        }
        String info = new String(infoCodePoints, 0, infoCount);

        return newMessageInfo(DEFAULT_INSTANCE,
            info,
            objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is read outside the lock and checked again
        // inside it. As a result, racing threads publish only one parser.
        Parser<Item2> parser = PARSER;
        if (parser == null) {
          synchronized (Item2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<>(
                              DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returns 1, meaning initialized. Nothing is memoized, which matches the SET case that
        // does nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final Item2 DEFAULT_INSTANCE;
  static {
    // The default instance is registered with the runtime before any parse or builder call can ask
    // for it.
    Item2 defaultInstance = new Item2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Item2.class, defaultInstance);
  }

  public static Item2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Item2> parser() {
    // This goes through the GET_PARSER case, so it returns the same lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * PARSER is written only under the class lock in GET_PARSER, and volatile makes the published
   * parser visible to other threads.
   */
  public static volatile Parser<Item2> PARSER;
}
