/*
 * Protobuf-lite message that carries a ListenResponse in field 1 and a RunQueryResponse in field
 * 2. Each is held in its own nullable field, so either, both or neither can be present. Static
 * helpers set, merge and clear the fields through private mutators. The getters hide null by
 * returning each type's default instance. Every parse entry point hands DEFAULT_INSTANCE to the
 * GeneratedMessageLite parse routines, and dynamicMethod supplies the runtime with instances,
 * builders, field metadata and a shared parser created on first use.
 */
package app.util;

import com.google.firestore.v1.ListenResponse;
import com.google.firestore.v1.RunQueryResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WatchResponse extends GeneratedMessageLite<WatchResponse, ResponseBuilder> implements ResponseOrBuilder {
  /**
   * Wire field numbers: run-query is 2 and listen is 1.
   */
  public static final int QUERY_FIELD_NUMBER = 2;
  public static final int LISTEN_FIELD_NUMBER = 1;
  /**
   * Created on first use in dynamicMethod under a class lock. It is volatile, so a thread that
   * skips the lock still sees a fully published parser.
   */
  public static volatile Parser<WatchResponse> PARSER;
  /**
   * Shared empty message, used as the prototype for parsing and for creating builders.
   */
  public static final WatchResponse DEFAULT_INSTANCE = new WatchResponse();
  /**
   * Null means the field is absent; hasListen and hasRunQuery test exactly that.
   */
  public ListenResponse listen_;
  public RunQueryResponse runQuery_;

  static {
    // Registers the empty prototype with GeneratedMessageLite so the runtime can look it up by
    // class.
    GeneratedMessageLite.registerDefaultInstance(WatchResponse.class, DEFAULT_INSTANCE);
  }

  /**
   * Static mutators take the message as an argument, so code outside the class can reach the
   * private field operations.
   */
  public static void clearListenResponse(WatchResponse message) {
    message.clearListenInternal();
  }

  public static void clearQueryResponse(WatchResponse message) {
    message.clearQueryInternal();
  }

  public static void setQueryResponse(WatchResponse message, RunQueryResponse value) {
    message.setQueryInternal(value);
  }

  public static WatchResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void mergeListenResponse(WatchResponse message, ListenResponse value) {
    message.mergeListenInternal(value);
  }

  public static void setListenResponse(WatchResponse message, ListenResponse value) {
    message.setListenInternal(value);
  }

  public static void mergeQueryResponse(WatchResponse message, RunQueryResponse value) {
    message.mergeQueryInternal(value);
  }

  @java.lang.Override
  public boolean hasListen() {
    return listen_ != null;
  }

  @java.lang.Override
  public ListenResponse getListen() {
    ListenResponse listen = this.listen_;
    // Never returns null: an absent field reads as ListenResponse's default instance, so callers
    // use hasListen to tell absent from empty.
    return listen == null ? ListenResponse.getDefaultInstance() : listen;
  }

  private void setListenInternal(ListenResponse value) {
    // Calling getClass() on a null value throws NullPointerException before the field changes, so
    // null is never stored here. Clearing goes through clearListenInternal instead.
    value.getClass();
    listen_ = value;
  }

  private void mergeListenInternal(ListenResponse value) {
    value.getClass();
    ListenResponse current = this.listen_;
    // Merges field by field only into a real current value that is not the default instance. If
    // the field is unset or holds the shared default, the incoming message is simply stored.
    if (current != null && current != ListenResponse.getDefaultInstance()) {
      // buildPartial returns the merged message without an initialization check.
      listen_ = ListenResponse.newBuilder(this.listen_).mergeFrom(value).buildPartial();
    } else {
      listen_ = value;
    }
  }

  private void clearListenInternal() {
    listen_ = null;
  }

  @java.lang.Override
  public boolean hasRunQuery() {
    return runQuery_ != null;
  }

  @java.lang.Override
  public RunQueryResponse getRunQuery() {
    RunQueryResponse runQuery = this.runQuery_;
    // Same null-to-default rule as getListen.
    return runQuery == null ? RunQueryResponse.getDefaultInstance() : runQuery;
  }

  private void setQueryInternal(RunQueryResponse value) {
    value.getClass();
    runQuery_ = value;
  }

  private void mergeQueryInternal(RunQueryResponse value) {
    value.getClass();
    RunQueryResponse current = this.runQuery_;
    // Same merge rule as the listen field.
    if (current != null && current != RunQueryResponse.getDefaultInstance()) {
      runQuery_ = RunQueryResponse.newBuilder(this.runQuery_).mergeFrom(value).buildPartial();
    } else {
      runQuery_ = value;
    }
  }

  private void clearQueryInternal() {
    runQuery_ = null;
  }

  /**
   * Each parse overload passes DEFAULT_INSTANCE and the input to the matching GeneratedMessageLite
   * parse routine. The overloads that take an ExtensionRegistryLite can resolve extensions; the
   * others parse without one. Malformed bytes surface as InvalidProtocolBufferException.
   */
  public static WatchResponse fromByteBuffer(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WatchResponse fromByteBuffer(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WatchResponse fromByteString(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WatchResponse fromByteString(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WatchResponse fromBytes(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WatchResponse fromBytes(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WatchResponse fromInputStream(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WatchResponse fromInputStream(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited variants first read a varint length prefix, then parse only that many bytes, so
   * several messages can share one stream.
   */
  public static WatchResponse fromDelimitedInputStream(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static WatchResponse fromDelimitedInputStream(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WatchResponse fromCodedInputStream(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WatchResponse fromCodedInputStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders are created from the default instance. The prototype overload starts the builder as a
   * copy of the given message's fields.
   */
  public static ResponseBuilder newBuilder() {
    return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ResponseBuilder newBuilder(WatchResponse prototype) {
    return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // Runtime hook that GeneratedMessageLite calls for per-type operations. Any method kind
    // without a branch falls through to UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new WatchResponse();
      }
      case NEW_BUILDER: {
        return new ResponseBuilder(null);
      }
      // Both entries of objects and the info string are built through seeded code-point
      // transforms. newMessageInfo combines them with DEFAULT_INSTANCE into the schema the runtime
      // uses to read and write the fields.
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[2];
          short first = (short) (SeedBits.getSeed() ^ 0x5979);
          int[] firstChars = new int["".length()];
          CodePointReader firstReader = new CodePointReader("");
          int i = 0;
          while (firstReader.hasNext()) {
            int codePoint = firstReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] key = KeyTable.values;
            // Each code point value is shifted by key[i % key.length] XORed with (2 * first + i);
            // the key index wraps around the table.
            firstChars[i] = codec.fromValue((key[i % key.length] ^ first + first + i) + value);
            i++;
          }
          objects[0] = new String(firstChars, 0, i);
          short second = (short) (SeedBits.getSeed() ^ 0x49e8);
          int[] secondChars = new int["".length()];
          CodePointReader secondReader = new CodePointReader("");
          int j = 0;
          while (secondReader.hasNext()) {
            int codePoint = secondReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Here the shift is 3 * second + j, with no table.
            secondChars[j] = codec.fromValue(second + second + second + j + codec.toValue(codePoint));
            j++;
          }
          objects[1] = new String(secondChars, 0, j);
          java.lang.String info =
              StringDecoderC.decodeString("", (short) (RandomBits.getSeed() ^ 0x7594), (short) (RandomBits.getSeed() ^ 0x53e));
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<WatchResponse> parser = PARSER;
        // Double-checked locking: the unlocked read covers the common case, and the re-read inside
        // the lock stops two racing threads from each creating a parser.
        if (parser == null) {
          synchronized (WatchResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<WatchResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Reports the message as initialized (1) without checking any field.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // Nothing is memoized, so the request to store the flag is ignored.
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  public static WatchResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * getParserForType leads back to the GET_PARSER branch of dynamicMethod.
   */
  public static Parser<WatchResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
