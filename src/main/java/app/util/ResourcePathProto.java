/*
 * A protobuf lite message with two string fields, name (field 1) and path (field 2), each
 * defaulting to the empty string. The static helpers expose the private setters and clearers to
 * the builder. The parse overloads delegate to GeneratedMessageLite using DEFAULT_INSTANCE.
 * dynamicMethod answers the runtime's requests for new instances, builders, field layout info and
 * a lazily created shared parser.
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

public final class ResourcePathProto extends
        GeneratedMessageLite<ResourcePathProto, ResourceMetadataBuilder> implements PathMessageOrBuilder {
  public static final int NAME_FIELD_NUMBER = 1;
  public String name_ = "";

  /**
   * Static helpers like this one give the builder access to the private mutators.
   */
  public static void clearNameOf(ResourcePathProto message) {
    message.clearName();
  }

  public static void clearPathOf(ResourcePathProto message) {
    message.clearPath();
  }

  public static void assignNameOf(ResourcePathProto message, String value) {
    message.assignName(value);
  }

  public static void assignPathBytesOf(ResourcePathProto message, ByteString value) {
    message.assignPathBytes(value);
  }

  public static void assignNameBytesOf(ResourcePathProto message, ByteString value) {
    message.assignNameBytes(value);
  }

  public static void assignPathOf(ResourcePathProto message, String value) {
    message.assignPath(value);
  }

  @Override
  public String getName() {
    return name_;
  }

  @Override
  public ByteString
      getNameBytes() {
    // Encodes a fresh UTF-8 copy of name_ on each call.
    return ByteString.copyFromUtf8(name_);
  }

  private void assignName(
      String value) {
    // Throws NullPointerException on null before the field changes, so name_ is never null.
    value.getClass();

    name_ = value;
  }

  private void clearName() {

    // Resets to the default instance's value.
    name_ = getDefaultInstance().getName();
  }

  private void assignNameBytes(
      ByteString value) {
    // Rejects bytes that are not valid UTF-8 before converting, leaving name_ unchanged on
    // failure.
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();

  }

  public static final int PATH_FIELD_NUMBER = 2;
  public String path_ = "";

  @Override
  public String getPath() {
    return path_;
  }

  @Override
  public ByteString
      getDataBytes() {
    // Returns the UTF-8 bytes of path_.
    return ByteString.copyFromUtf8(path_);
  }

  private void assignPath(
      String value) {
    // Null check as in assignName.
    value.getClass();

    path_ = value;
  }

  private void clearPath() {

    path_ = getDefaultInstance().getPath();
  }

  private void assignPathBytes(
      ByteString value) {
    // Invalid UTF-8 is rejected before path_ changes.
    checkByteStringIsUtf8(value);
    path_ = value.toStringUtf8();

  }

  /**
   * The parse overloads throw InvalidProtocolBufferException on malformed input.
   */
  public static ResourcePathProto parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResourcePathProto parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResourcePathProto parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResourcePathProto parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResourcePathProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResourcePathProto parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResourcePathProto parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ResourcePathProto parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix before the message bytes.
   */
  public static ResourcePathProto parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ResourcePathProto parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResourcePathProto parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ResourcePathProto parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ResourceMetadataBuilder newBuilder() {
    return (ResourceMetadataBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * The builder starts with the prototype's field values.
   */
  public static ResourceMetadataBuilder newBuilder(ResourcePathProto prototype) {
    return (ResourceMetadataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResourcePathProto();
      }
      case NEW_BUILDER: {
        return new ResourceMetadataBuilder(null);
      }
      // Supplies the runtime with the field layout: objects holds the two field entries and info
      // is a string built one code point at a time with a position-dependent shift.
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[2];
        short fieldKey = (short) (KeyedSeed.seedValue() ^ 0x6ead);
        int[] fieldChars = new int["".length()];
        CodePointReader fieldReader = new CodePointReader("");
        int fieldLength = 0;
        while (fieldReader.hasNext()) {
          int codePoint = fieldReader.next();
          CharCodec mapper = CharCodec.forCodePoint(codePoint);
          fieldChars[fieldLength] = mapper.fromValue(fieldKey + fieldKey + fieldKey + fieldLength + mapper.toValue(codePoint));
          fieldLength++;
        }
        objects[0] = new String(fieldChars, 0, fieldLength);
        objects[1] = StringDecoderC.decodeStringPair("",
            (short) (SeedGenerator.getSeed() ^ 0xffffb177), (short) (SeedGenerator.getSeed() ^ 0xffffbd9b));
        short infoKey = (short) (XorShiftState.seedValue() ^ 0xffffa374);
        int[] infoChars = new int["".length()];
        CodePointReader infoReader = new CodePointReader("");
        int infoLength = 0;
        while (infoReader.hasNext()) {
          int codePoint = infoReader.next();
          CharCodec mapper = CharCodec.forCodePoint(codePoint);
          infoChars[infoLength] = mapper.fromValue(infoKey + infoLength + mapper.toValue(codePoint));
          infoLength++;
        }
        String info = new String(infoChars, 0, infoLength);
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER, so concurrent first calls create a single
        // parser.
        com.google.protobuf.Parser<ResourcePathProto> parser = PARSER;
        if (parser == null) {
          synchronized (ResourcePathProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ResourcePathProto>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Reports the message as initialized, since no field is required.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // Nothing to memoize, so the request is ignored.
      return null;
    }
    }
    // Reached by any method kind not handled above.
    throw new UnsupportedOperationException();
  }

  public static final ResourcePathProto DEFAULT_INSTANCE;
  static {
    ResourcePathProto defaultInstance = new ResourcePathProto();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration lets the runtime look up the default instance by class.
    GeneratedMessageLite.registerDefaultInstance(
      ResourcePathProto.class, defaultInstance);
  }

  public static ResourcePathProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ResourcePathProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<ResourcePathProto> PARSER;

  public static com.google.protobuf.Parser<ResourcePathProto> parser() {
    // Goes through getParserForType, which ends in the GET_PARSER branch.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
