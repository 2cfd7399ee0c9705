/*
 * Protobuf-lite message with four string fields, numbered 1 to 4. Builders reach the private
 * mutators through the public static helpers; string setters reject null and byte setters reject
 * invalid UTF-8 before touching a field. Every parse entry point delegates to GeneratedMessageLite
 * with DEFAULT_INSTANCE as the prototype. dynamicMethod answers the runtime's requests for
 * instances, builders, schema info and the parser. DEFAULT_INSTANCE is registered in the static
 * initializer, and the parser is created lazily under double-checked locking.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf message with four string fields.
 */
public final class LabeledMessage extends
    com.google.protobuf.GeneratedMessageLite<
        LabeledMessage, LabeledMessageBuilder> implements
        LabeledMessageOrBuilder {
  /**
   * All four fields start as the empty string, so the getters never return null on a fresh
   * message.
   */
  public LabeledMessage() {
    first_ = "";
    second_ = "";
    third_ = "";
    fourth_ = "";
  }

  // Static entry points used by LabeledMessageBuilder to reach the private mutators.
  public static void setThirdBytesOf(LabeledMessage message, ByteString value) {
    message.setThirdBytes(value);
  }
  public static void clearSecondOf(LabeledMessage message) {
    message.clearSecond();
  }
  public static void clearFirstOf(LabeledMessage message) {
    message.clearFirst();
  }
  public static void clearFourthOf(LabeledMessage message) {
    message.clearFourth();
  }
  public static void setSecondBytesOf(LabeledMessage message, ByteString value) {
    message.setSecondBytes(value);
  }
  public static void setFourthBytesOf(LabeledMessage message, ByteString value) {
    message.setFourthBytes(value);
  }
  public static void setFirstOf(LabeledMessage message, String value) {
    message.setFirst(value);
  }
  public static void setFourthOf(LabeledMessage message, String value) {
    message.setFourth(value);
  }
  public static void setThirdOf(LabeledMessage message, String value) {
    message.setThird(value);
  }
  public static void setFirstBytesOf(LabeledMessage message, ByteString value) {
    message.setFirstBytes(value);
  }
  public static void setSecondOf(LabeledMessage message, String value) {
    message.setSecond(value);
  }
  public static LabeledMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static void clearThirdOf(LabeledMessage message) {
    message.clearThird();
  }

  /**
   * Tag number of the first field on the wire; the other FIELD_n_NUMBER constants follow the same
   * scheme.
   */
  public static final int FIELD_1_NUMBER = 1;
  public String first_;
  @Override
  public String getFirst() {
    return first_;
  }
  @Override
  public ByteString
      getFirstBytes() {
    // Encodes on every call and caches nothing, so each call returns a newly built ByteString.
    return ByteString.copyFromUtf8(first_);
  }
  private void setFirst(
      String value) {
    // getClass() throws NullPointerException on a null value before the assignment, so the field
    // keeps its previous value.
    value.getClass();

    first_ = value;
  }
  private void clearFirst() {

    // Resets to the default instance's value, which the constructor sets to the empty string.
    first_ = defaultInstance().getFirst();
  }
  private void setFirstBytes(
      ByteString value) {
    // Throws on bytes that are not valid UTF-8, so only decodable text is ever stored in the
    // field.
    checkByteStringIsUtf8(value);
    first_ = value.toStringUtf8();

  }

  public static final int FIELD_2_NUMBER = 2;
  public String second_;
  @Override
  public String getSecond() {
    return second_;
  }
  @Override
  public ByteString
      getSecondBytes() {
    return ByteString.copyFromUtf8(second_);
  }
  private void setSecond(
      String value) {
    // Same null guard as setFirst: a null value throws and leaves second_ unchanged.
    value.getClass();

    second_ = value;
  }
  private void clearSecond() {

    second_ = defaultInstance().getSecond();
  }
  private void setSecondBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    // Runs only after the UTF-8 check has passed, as in setFirstBytes.
    second_ = value.toStringUtf8();

  }

  public static final int FIELD_3_NUMBER = 3;
  public String third_;
  @Override
  public String getThird() {
    return third_;
  }
  @Override
  public ByteString
      getThirdBytes() {
    return ByteString.copyFromUtf8(third_);
  }
  private void setThird(
      String value) {
    // Null guard, as for the first two fields.
    value.getClass();

    third_ = value;
  }
  private void clearThird() {

    third_ = defaultInstance().getThird();
  }
  private void setThirdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    third_ = value.toStringUtf8();

  }

  public static final int FIELD_4_NUMBER = 4;
  public String fourth_;
  @Override
  public String getFourth() {
    return fourth_;
  }
  @Override
  public ByteString
      getFourthBytes() {
    return ByteString.copyFromUtf8(fourth_);
  }
  private void setFourth(
      String value) {
    // Null guard, as for the other three fields.
    value.getClass();

    fourth_ = value;
  }
  private void clearFourth() {

    fourth_ = defaultInstance().getFourth();
  }
  private void setFourthBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    // Stored as a decoded String; getFourthBytes re-encodes it on demand.
    fourth_ = value.toStringUtf8();

  }

  /**
   * Throws InvalidProtocolBufferException on malformed input; the overloads differ only in input
   * type and in whether an extension registry is supplied.
   */
  public static LabeledMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LabeledMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LabeledMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LabeledMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LabeledMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LabeledMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LabeledMessage parseFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LabeledMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can share
   * one stream; at end of stream it returns null instead of a message.
   */
  public static LabeledMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static LabeledMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LabeledMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LabeledMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * createBuilder obtains the builder through dynamicMethod with NEW_BUILDER; the overload taking
   * a prototype then merges that message's fields into the builder.
   */
  public static LabeledMessageBuilder newBuilder() {
    return (LabeledMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static LabeledMessageBuilder newBuilder(LabeledMessage prototype) {
    return (LabeledMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Single dispatch point the protobuf-lite runtime calls for type-specific work; any
   * MethodToInvoke not handled here ends in UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LabeledMessage();
      }
      case NEW_BUILDER: {
        // The builder is constructed with a null argument; its own code decides what that means.
        return new LabeledMessageBuilder(null);
      }
      case BUILD_MESSAGE_INFO: {
          // Assembles four objects and an info string, then hands them to newMessageInfo, which
          // the runtime uses to drive parsing and serialization of this type.
          Object[] objects = new Object[4];
          objects[0] = PayloadDecoder.decodeWithDoubleKey("", (short)(XorShiftState.seedValue() ^ -11128));
          objects[1] = PayloadDecoder.decodeWithTable("", (short)(SeedGenerator.getSeed() ^ -21890));
          short tableKey = (short) (KeyProviderE.getSeed() ^ 4140);
          int[] glyphs = new int["".length()];
          GlyphReader reader = new GlyphReader("");
          int count = 0;
          // Each glyph is turned into a number, shifted by a table entry, the key and its index,
          // and turned back into a glyph, giving the third object.
          while (reader.hasMore()) {
            int glyph = reader.nextGlyph();
            GlyphMapper mapper = GlyphMapper.forGlyph(glyph);
            int value = mapper.toValue(glyph);
            short[] table = KeyTable.table;
            glyphs[count] = mapper.fromValue((table[count % table.length] ^ tableKey + tableKey + count) + value);
            count++;
          }
          objects[2] = new String(glyphs, 0, count);
          objects[3] = BlocklistStore.decodeWithShift("", (short)(ConfigSeedSource.getSeed() ^ -8594));
          short infoKey = (short) (SeededRandom.nextInt() ^ -15945);
          short infoOffset = (short) (SeededRandom.nextInt() ^ -27308);
          int[] infoGlyphs = new int["".length()];
          GlyphReader infoReader = new GlyphReader("");
          int infoCount = 0;
          // Same pattern for the info string, shifted by the key, an offset and the glyph index.
          while (infoReader.hasMore()) {
            int glyph = infoReader.nextGlyph();
            GlyphMapper mapper = GlyphMapper.forGlyph(glyph);
            infoGlyphs[infoCount] = mapper.fromValue(infoKey + infoCount + mapper.toValue(glyph) + infoOffset);
            infoCount++;
          }
          String info = new String(infoGlyphs, 0, infoCount);
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Reads the volatile field once into a local, so the common path after initialization
        // takes no lock.
        Parser<LabeledMessage> parser = PARSER;
        if (parser == null) {
          synchronized (LabeledMessage.class) {
            parser = PARSER;
            // Re-checked under the class lock so that two threads racing here store a single
            // parser.
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LabeledMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports the message as initialized, so no required-field check is ever run.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // The memoized flag is not stored anywhere.
      return null;
    }
  }
  throw new UnsupportedOperationException();
}


public static final LabeledMessage DEFAULT_INSTANCE;
static {
  LabeledMessage defaultInstance = new LabeledMessage();
  com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(LabeledMessage.class, defaultInstance);
  DEFAULT_INSTANCE = defaultInstance;
}

/**
 * Returns the default instance.
 */
public static LabeledMessage defaultInstance() {
  return DEFAULT_INSTANCE;
}

/**
 * Goes through getParserForType, which asks dynamicMethod for GET_PARSER and so creates the shared
 * parser on first use.
 */
public static Parser<LabeledMessage> parser() {
  return DEFAULT_INSTANCE.getParserForType();
}

/**
 * Volatile so that a thread that reads a non-null value in the double-checked lookup also sees a
 * fully constructed parser.
 */
public static volatile Parser<LabeledMessage> PARSER;

}
