/*
 * Defines a protobuf lite message with four fields: name, parent, page size and page token, held
 * in the public underscore fields. Its mutators are private and are reached from other classes
 * only through the public static access methods. String setters reject null, byte-string setters
 * reject invalid UTF-8, and the string clear methods restore the default instance's values.
 * Parsing, builder creation and the schema all pass through dynamicMethod, which the lite runtime
 * calls with the operation it needs, and through DEFAULT_INSTANCE, which the static initializer
 * registers when the class loads.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class PageRequest extends
    GeneratedMessageLite<
        PageRequest, PageRequestBuilder> implements
    PageRequestOrBuilder {
  /**
   * Starts every string field at the empty string rather than null, so a freshly made message
   * returns non-null strings and its byte getters can encode them.
   */
  public PageRequest() {
    name_ = "";
    parent_ = "";
    pageToken_ = "";
  }

  /**
   * Each access method only forwards to the matching private mutator, so the null and UTF-8 checks
   * of that mutator apply to every caller.
   */
  public static void accessSetNameBytes(PageRequest request, ByteString value) {
    request.setNameBytes(value);
  }

  public static void accessClearName(PageRequest request) {
    request.clearName();
  }

  public static void accessClearPageToken(PageRequest request) {
    request.clearPageToken();
  }

  public static void accessSetPageTokenBytes(PageRequest request, ByteString value) {
    request.setPageTokenBytes(value);
  }

  public static void accessClearPageSize(PageRequest request) {
    request.clearPageSize();
  }

  public static void accessSetParentBytes(PageRequest request, ByteString value) {
    request.setParentBytes(value);
  }

  public static void accessSetName(PageRequest request, String value) {
    request.setName(value);
  }

  public static void accessSetPageToken(PageRequest request, String value) {
    request.setPageToken(value);
  }

  public static void accessSetPageSize(PageRequest request, int value) {
    request.setPageSize(value);
  }

  public static void accessSetParent(PageRequest request, String value) {
    request.setParent(value);
  }

  public static void accessClearParent(PageRequest request) {
    request.clearParent();
  }

  /**
   * Returns the same shared instance as getDefaultInstance; the string clear methods read their
   * values from it, so changing its public fields would change what clearing yields.
   */
  public static PageRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Under the standard wire encoding, a length-delimited string in field 1 begins with the tag
   * byte (1 << 3) | 2 = 0x0A.
   */
  public static final int NAME_FIELD_NUMBER = 1;
  public String name_;

  @java.lang.Override
  public java.lang.String getName() {
    return name_;
  }

  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    // Encodes the current string to UTF-8 on each call, so repeated calls build new ByteString
    // objects and no encoded bytes are cached.
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }

  private void setName(
      String value) {
    // A null value throws NullPointerException here, before the field is assigned, so name_ keeps
    // its old value.
    Objects.requireNonNull(value);

    name_ = value;
  }

  private void clearName() {

    // Copies the default instance's value instead of a literal, so clearing yields whatever
    // DEFAULT_INSTANCE holds, which its constructor set to the empty string.
    name_ = getDefaultInstance().getName();
  }

  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    // Throws IllegalArgumentException when the bytes are not valid UTF-8, and does so before name_
    // is assigned, so bad input leaves the field unchanged.
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();

  }

  /**
   * Parent works exactly like name: a null check on set, a UTF-8 check on the byte setter, and the
   * default instance's value on clear.
   */
  public static final int PARENT_FIELD_NUMBER = 2;
  public String parent_;

  @java.lang.Override
  public java.lang.String getParent() {
    return parent_;
  }

  @java.lang.Override
  public com.google.protobuf.ByteString
      getParentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(parent_);
  }

  private void setParent(
      String value) {
    Objects.requireNonNull(value);

    parent_ = value;
  }

  private void clearParent() {

    parent_ = getDefaultInstance().getParent();
  }

  private void setParentBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    parent_ = value.toStringUtf8();

  }

  /**
   * Page size is a plain int with no range check, so zero and negative values are stored as given.
   * In the standard encoding, field 3 as a varint starts with tag (3 << 3) | 0 = 24.
   */
  public static final int PAGE_SIZE_FIELD_NUMBER = 3;
  public int pageSize_;

  @java.lang.Override
  public int getPageSize() {
    return pageSize_;
  }

  private void setPageSize(int value) {

    pageSize_ = value;
  }

  private void clearPageSize() {

    // Sets 0 directly instead of reading the default instance, unlike the three string clear
    // methods.
    pageSize_ = 0;
  }

  /**
   * The page token follows the same null, UTF-8 and clearing rules as name and parent.
   */
  public static final int PAGE_TOKEN_FIELD_NUMBER = 4;
  public String pageToken_;

  @java.lang.Override
  public java.lang.String getPageToken() {
    return pageToken_;
  }

  @java.lang.Override
  public com.google.protobuf.ByteString
      getPageTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pageToken_);
  }

  private void setPageToken(
      String value) {
    Objects.requireNonNull(value);

    pageToken_ = value;
  }

  private void clearPageToken() {

    pageToken_ = getDefaultInstance().getPageToken();
  }

  private void setPageTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    pageToken_ = value.toStringUtf8();

  }

  /**
   * Every parseFrom overload hands DEFAULT_INSTANCE to the lite runtime as the prototype for the
   * new message, and malformed input ends in InvalidProtocolBufferException; the registry
   * overloads also let extensions be resolved.
   */
  public static PageRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PageRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PageRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PageRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PageRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PageRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Reads the stream to its end as one message, so any bytes after this message would be parsed
   * into it.
   */
  public static PageRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PageRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another in one stream; it returns null when the stream is already at its end.
   */
  public static PageRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PageRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PageRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PageRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * createBuilder obtains its builder from dynamicMethod's NEW_BUILDER case, and the result is
   * cast to the concrete builder type.
   */
  public static PageRequestBuilder newBuilder() {
    return (PageRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * The new builder starts with the prototype's values merged in, and the prototype itself is not
   * modified.
   */
  public static PageRequestBuilder newBuilder(PageRequest prototype) {
    return (PageRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Serves as the single entry point through which the lite runtime asks for instances, builders,
   * the schema, the default instance and the parser. Any operation not handled in the switch falls
   * through to an UnsupportedOperationException.
   */
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PageRequest();
      }
      case NEW_BUILDER: {
        return new PageRequestBuilder(null);
      }
      case BUILD_MESSAGE_INFO: {
        // Fills the four slots in order with strings computed at runtime, then passes them with
        // the info string to newMessageInfo.
        Object[] objects = new Object[4];
        short firstKey = (short) (StepSeed.key() ^ 0x5ce0);
        short secondKey = (short) (StepSeed.key() ^ 0x2e03);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        // Each loop of this kind turns every code point of its literal into another through its
        // CryptoUtils kind, using an offset that depends on two key values and on the index, so
        // the result changes with position.
        while (iterator.hasNext()) {
          int codePoint = iterator.nextCodePoint();
          CryptoUtils kind = CryptoUtils.kindOf(codePoint);
          codePoints[index] = kind.decodeValue(kind.encodeValue(codePoint) - (firstKey + index) - secondKey);
          index++;
        }
        objects[0] = new String(codePoints, 0, index);
        objects[1] = SubstitutionCipher.decodePair("", (short) (OffsetSeed.key() ^ 0xffffad10),
            (short) (OffsetSeed.key() ^ 0xffffb9f7));
        short shiftKey = (short) (ShiftSeed.key() ^ 0xffff9bfe);
        int[] moreCodePoints = new int["".length()];
        CodePointIterator moreIterator = new CodePointIterator("");
        int moreIndex = 0;
        while (moreIterator.hasNext()) {
          int codePoint = moreIterator.nextCodePoint();
          CryptoUtils kind = CryptoUtils.kindOf(codePoint);
          moreCodePoints[moreIndex] = kind.decodeValue(kind.encodeValue(codePoint) - (shiftKey ^ moreIndex));
          moreIndex++;
        }
        objects[2] = new String(moreCodePoints, 0, moreIndex);
        objects[3] = RotatingCipher.decryptVariant("", (short) (MaskSeed.key() ^ 0xffff84e5),
            (short) (MaskSeed.key() ^ 0xffffa77e));
        short infoKey = (short) (XorSeed.key() ^ 0xffffeb07);
        short infoOffset = (short) (XorSeed.key() ^ 0xffff9dca);
        int[] infoCodePoints = new int["".length()];
        CodePointIterator infoIterator = new CodePointIterator("");
        int infoIndex = 0;
        while (infoIterator.hasNext()) {
          int codePoint = infoIterator.nextCodePoint();
          CryptoUtils kind = CryptoUtils.kindOf(codePoint);
          infoCodePoints[infoIndex] = kind.decodeValue(kind.encodeValue(codePoint) - (infoKey + infoIndex) + infoOffset);
          infoIndex++;
        }
        String info = new String(infoCodePoints, 0, infoIndex);
        // The lite runtime builds this message's parse and serialize schema from the info string
        // together with the objects array.
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the unsynchronized read avoids the lock once a parser exists,
        // and the second read inside the lock stops two threads that both saw null from each
        // creating a parser.
        Parser<PageRequest> parser = PARSER;
        if (parser == null) {
          synchronized (PageRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<PageRequest>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Reports the message as initialized every time, so the runtime does not need to run a
        // separate initialization check before building or parsing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Nothing is stored, because the answer returned for the get case above is fixed.
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final PageRequest DEFAULT_INSTANCE;
  static {
    PageRequest defaultInstance = new PageRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PageRequest.class, defaultInstance);
  }

  public static PageRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request. It is volatile so that threads skipping the
   * lock see a fully built parser once it has been published.
   */
  public static volatile Parser<PageRequest> PARSER;

  /**
   * Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the first call
   * creates the shared parser and later calls reuse it.
   */
  public static Parser<PageRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
