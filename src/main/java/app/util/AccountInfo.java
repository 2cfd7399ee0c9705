/*
 * Holds a protobuf lite message with two UTF-8 string fields and a boolean, changed through
 * private setters that a builder reaches via the public static ...Of bridges. Every parse entry
 * point hands DEFAULT_INSTANCE to the protobuf runtime, which calls back into dynamicMethod to
 * create mutable instances, fetch the lazily built shared parser and obtain the message info that
 * binds wire data to title_, summary_ and enabled_. DEFAULT_INSTANCE is created and registered
 * during class initialization, before any parse or builder call can use it.
 */
package app.util;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with two string fields and a boolean flag.
 */
public final class AccountInfo extends GeneratedMessageLite<AccountInfo, AccountInfoBuilder> implements AccountInfoOrBuilder { 
  /**
   * Both strings start non-null, so a fresh message, DEFAULT_INSTANCE included, returns non-null
   * values from its getters and byte conversions; enabled_ keeps the boolean default false.
   */
  public AccountInfo() {
    title_ = "";
    summary_ = "";
  }

  // Static accessors used by the builder.
  public static void clearTitleOf(AccountInfo message) {
    message.clearTitle();
  }

  public static void setTitleBytesOf(AccountInfo message, com.google.protobuf.ByteString value) {
    message.setTitleBytes(value);
  }

  public static AccountInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void clearEnabledOf(AccountInfo message) {
    message.clearEnabled();
  }

  public static void clearSummaryOf(AccountInfo message) {
    message.clearSummary();
  }

  public static void setEnabledOf(AccountInfo message, boolean value) {
    message.setEnabled(value);
  }

  public static void setTitleOf(AccountInfo message, String value) {
    message.setTitle(value);
  }

  public static void setSummaryOf(AccountInfo message, String value) {
    message.setSummary(value);
  }

  public static void setSummaryBytesOf(AccountInfo message, com.google.protobuf.ByteString value) {
    message.setSummaryBytes(value);
  }

  public static final int FIRST_FIELD_NUMBER = 1;
  public String title_;
  @Override
  public String getTitle() {
    return title_;
  }
  @Override
  public com.google.protobuf.ByteString
      getTitleBytes() {
    // Encodes a new ByteString from the stored String on every call, so repeated calls repeat the
    // UTF-8 encoding.
    return com.google.protobuf.ByteString.copyFromUtf8(title_);
  }
  private void setTitle(
      String value) {
    // Throws NullPointerException for a null value before anything is stored, which keeps title_
    // non-null.
    value.getClass();

    title_ = value;
  }
  private void clearTitle() {

    // Resets to whatever DEFAULT_INSTANCE was constructed with, not to null.
    title_ = getDefaultInstance().getTitle();
  }
  private void setTitleBytes(
      com.google.protobuf.ByteString value) {
    // Validation runs before the assignment, so bytes that are not valid UTF-8 throw and leave
    // title_ holding its previous value.
    checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();

  }

  public static final int SECOND_FIELD_NUMBER = 2;
  public String summary_;
  @Override
  public String getSummary() {
    return summary_;
  }
  @Override
  public com.google.protobuf.ByteString
      getSummaryBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(summary_);
  }
  private void setSummary(
      String value) {
    // Same null rejection as the title setter, keeping summary_ non-null.
    value.getClass();

    summary_ = value;
  }
  private void clearSummary() {

    summary_ = getDefaultInstance().getSummary();
  }
  private void setSummaryBytes(
      com.google.protobuf.ByteString value) {
    // Invalid UTF-8 throws here, before summary_ is overwritten.
    checkByteStringIsUtf8(value);
    summary_ = value.toStringUtf8();

  }

  public static final int THIRD_FIELD_NUMBER = 3;
  public boolean enabled_;
  @Override
   public boolean isEnabled() {
     return enabled_;
  }
  private void setEnabled(boolean value) {

    enabled_ = value;
  }
  private void clearEnabled() {

    // Writes false, the same value a newly constructed message holds.
    enabled_ = false;
  }

  /**
   * Each parse overload passes DEFAULT_INSTANCE so the runtime can reach the parser and message
   * info through dynamicMethod; the registry variants also resolve extensions, and malformed input
   * surfaces as InvalidProtocolBufferException.
   */
  public static AccountInfo fromByteBuffer(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AccountInfo fromByteBuffer(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AccountInfo fromByteString(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AccountInfo fromByteString(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AccountInfo fromBytes(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AccountInfo fromBytes(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Stream variants declare plain IOException because read failures from the stream propagate as
   * well as parse errors.
   */
  public static AccountInfo fromInputStream(java.io.InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AccountInfo fromInputStream(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix before the message body, so several messages written one after
   * another can be read back from one stream in sequence.
   */
  public static AccountInfo fromDelimitedInputStream(java.io.InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AccountInfo fromDelimitedInputStream(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AccountInfo fromCodedInputStream(
      CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AccountInfo fromCodedInputStream(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }


  /**
   * createBuilder asks dynamicMethod for NEW_BUILDER, whose case returns an AccountInfoBuilder, so
   * the cast holds.
   */
  public static AccountInfoBuilder newBuilder() {
    return (AccountInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * The new builder starts from the prototype's field values instead of the defaults.
   */
  public static AccountInfoBuilder newBuilder(AccountInfo prototype) {
    return (AccountInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime routes instance creation, message-info lookup and parser access through this one
    // switch; any request not listed reaches the default case and throws
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Returns a fresh mutable instance holding the constructor's values, which the runtime
        // then fills in while parsing.
        return new AccountInfo();
      }
      case NEW_BUILDER: {
        return new AccountInfoBuilder(null);
      }
      // Produces three entries for objects plus a separate info string, then passes both to
      // newMessageInfo for the runtime.
      case BUILD_MESSAGE_INFO: {
        // Decodes the field names and the message info string.
        Object[] objects = new Object[3];

        short init1 = (short)(SeedProvider.seedValue() ^ 0x8f1e);
        short incrementSwap = (short)(SeedProvider.seedValue() ^ 0xae54);
        int[] codesA = new int["".length()];
        CodePointCursor cursorA = new CodePointCursor("");
        int countA = 0;
        // Each code point is turned into an offset within its CharTransform range, shifted by the
        // seed-derived init1 plus its position and incrementSwap, then mapped back; countA bounds
        // how much of codesA becomes the string.
        while (cursorA.hasNext()) {
          int codePoint = cursorA.next();
          CharTransform transform = CharTransform.forCodePoint(codePoint);
          codesA[countA] = transform.fromOffset(transform.toOffset(codePoint) - (init1 + countA) + incrementSwap);
          countA++;
        }
        String a = new String(codesA, 0, countA);
        objects[0] = a;
        
        short init = (short)(MersenneTwister.getSeedInt() ^ 0x93eb);
        int[] codesB = new int["".length()];
        CodePointCursor cursorB = new CodePointCursor("");
        int countB = 0;
        while (cursorB.hasNext()) {
          int codePoint = cursorB.next();
          CharTransform transform = CharTransform.forCodePoint(codePoint);
          // Unlike the first loop, the shift is twice init plus the position, with no second seed
          // term.
          codesB[countB] = transform.fromOffset(transform.toOffset(codePoint) - (init + init + countB));
          countB++;
        }
        String b = new String(codesB, 0, countB);
        objects[1] = b;

        // The third entry comes from a helper call with a seed-derived short rather than from an
        // inline loop.
        objects[2] = JarVerifier.decodeWithDoubleKey("", (short)(RandomBits.getSeed() ^ 0x5389));

        short initC = (short)(KeyProviderC.getSeed() ^ 0xfe1f);
        int[] codesC = new int["".length()];
        CodePointCursor cursorC = new CodePointCursor("");
        int countC = 0;
        while (cursorC.hasNext()) {
          int codePoint = cursorC.next();
          CharTransform transform = CharTransform.forCodePoint(codePoint);
          int offset = transform.toOffset(codePoint);
          short[] key = KeyTable.KEY;
          // The shift mixes a cycling KeyTable entry with initC plus the position; countC %
          // key.length wraps the table index, so with a four-entry table position 5 uses key[1].
          codesC[countC] = transform.fromOffset(offset - (key[countC % key.length] ^ (initC + countC)));
          countC++;
        }
        String c = new String(codesC, 0, countC);

        // c becomes the info string, and objects supplies the entries passed alongside it.
        return newMessageInfo(DEFAULT_INSTANCE, c, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        // PARSER is volatile and is read once outside the lock and again inside it, so concurrent
        // first calls create only one parser through this path.
        com.google.protobuf.Parser<AccountInfo> parser = PARSER;
        if (parser == null) {
          synchronized (AccountInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always answers 1, so the runtime treats every instance as initialized; the matching set
        // request stores nothing and returns null.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  /**
   * The static block below registers this instance with GeneratedMessageLite so the runtime can
   * find it by class.
   */
  public static final AccountInfo DEFAULT_INSTANCE = new AccountInfo();
  static {
    GeneratedMessageLite.registerDefaultInstance(
        AccountInfo.class, DEFAULT_INSTANCE);
  }

  public static AccountInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request fills it in.
   */
  public static volatile Parser<AccountInfo> PARSER;

  public static Parser<AccountInfo> parser() {
    // getParserForType routes through GET_PARSER, so this returns the same shared parser stored in
    // PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
