/*
 * Protobuf lite message with two optional sub-messages, primary (field 1) and secondary (field 2),
 * both of type MessageInterface. A null field means unset: has* checks for null, and get* returns
 * MessageInterface's default instance in its place. Mutation goes through private set, merge and
 * clear methods reached by public static wrappers. Parsing and builder creation all start from
 * DEFAULT_INSTANCE, created in the static block. dynamicMethod answers the protobuf runtime's
 * requests for new instances, builders, schema info, the default instance and a lazily created
 * parser.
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

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, FirstSlotBuilder> implements SettingsMessageOrBuilder {
  public static final SettingsMessage DEFAULT_INSTANCE;
  /**
   * Created lazily in dynamicMethod under a lock on the class; it is volatile so that a thread
   * that sees it non-null also sees it fully built.
   */
  public static volatile Parser<SettingsMessage> PARSER;
  public static final int PRIMARY_FIELD_NUMBER = 1;
  /**
   * Null while unset, and getPrimary hides that behind the default instance.
   */
  public MessageInterface primary_;
  public static final int SECONDARY_FIELD_NUMBER = 2;
  public MessageInterface secondary_;

  /**
   * Each static wrapper forwards to a private mutator and changes the given message in place.
   */
  public static void mergePrimary(SettingsMessage message, MessageInterface messageInterface) {
    message.mergePrimary(messageInterface);
  }

  public static void clearSecondary(SettingsMessage message) {
    message.clearSecondary();
  }

  public static SettingsMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setPrimary(SettingsMessage message, MessageInterface messageInterface) {
    message.setPrimary(messageInterface);
  }

  public static void setSecondary(SettingsMessage message, MessageInterface messageInterface) {
    message.setSecondary(messageInterface);
  }

  public static void mergeSecondary(SettingsMessage message, MessageInterface messageInterface) {
    message.mergeSecondary(messageInterface);
  }

  public static void clearPrimary(SettingsMessage message) {
    message.clearPrimary();
  }

  @Override // app.util.SettingsMessageOrBuilder
  public MessageInterface getSecondary() {
    MessageInterface messageInterface = this.secondary_;
    // Never returns null, because an unset field reads as the default instance; use hasSecondary
    // to tell unset from default.
    return messageInterface == null ? MessageInterface.getDefaultInstance() : messageInterface;
  }

  @Override // app.util.SettingsMessageOrBuilder
  public boolean hasSecondary() {
    return this.secondary_ != null;
  }

  @Override // app.util.SettingsMessageOrBuilder
  public MessageInterface getPrimary() {
    MessageInterface messageInterface = this.primary_;
    return messageInterface == null ? MessageInterface.getDefaultInstance() : messageInterface;
  }

  @Override // app.util.SettingsMessageOrBuilder
  public boolean hasPrimary() {
    return this.primary_ != null;
  }

  private void clearSecondary() {
    this.secondary_ = null;
  }

  private void mergeSecondary(MessageInterface messageInterface) {
    // getClass() is called only to throw NullPointerException on a null argument before the field
    // changes.
    messageInterface.getClass();
    MessageInterface current = this.secondary_;
    // When the field is unset or holds the shared default instance, the argument is stored as is;
    // otherwise the two are merged field by field through a builder, and buildPartial skips the
    // initialization check.
    if (current == null || current == MessageInterface.getDefaultInstance()) {
      this.secondary_ = messageInterface;
    } else {
      this.secondary_ = MessageInterface.newBuilder(this.secondary_).mergeFrom(messageInterface).buildPartial();
    }
  }

  private void setSecondary(MessageInterface messageInterface) {
    messageInterface.getClass();
    this.secondary_ = messageInterface;
  }

  private void clearPrimary() {
    this.primary_ = null;
  }

  private void mergePrimary(MessageInterface messageInterface) {
    messageInterface.getClass();
    // Same merge rule as mergeSecondary, applied to primary_.
    MessageInterface current = this.primary_;
    if (current == null || current == MessageInterface.getDefaultInstance()) {
      this.primary_ = messageInterface;
    } else {
      this.primary_ = MessageInterface.newBuilder(this.primary_).mergeFrom(messageInterface).buildPartial();
    }
  }

  private void setPrimary(MessageInterface messageInterface) {
    messageInterface.getClass();
    this.primary_ = messageInterface;
  }

  /**
   * Each parseFrom overload delegates to the runtime with DEFAULT_INSTANCE as the type prototype,
   * and malformed input raises InvalidProtocolBufferException.
   */
  public static SettingsMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static SettingsMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static SettingsMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static SettingsMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static SettingsMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static SettingsMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }

  public static SettingsMessage parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static SettingsMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  /**
   * Reads a varint length prefix and then that many bytes, so several messages can share one
   * stream; returns null when the stream is already at its end.
   */
  public static SettingsMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static SettingsMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static SettingsMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static SettingsMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  /**
   * Builders come from DEFAULT_INSTANCE, and the second form starts out filled from the given
   * message.
   */
  public static FirstSlotBuilder newBuilder() {
    return (FirstSlotBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static FirstSlotBuilder newBuilder(SettingsMessage settingsMessage) {
    return (FirstSlotBuilder) DEFAULT_INSTANCE.createBuilder(settingsMessage);
  }

  /**
   * Called by the protobuf runtime with the operation to perform; any operation not handled here
   * throws UnsupportedOperationException.
   */
  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new SettingsMessage();
      case NEW_BUILDER:
        return new FirstSlotBuilder(null);
      // objArr carries two strings, each built by a per-character loop keyed by seeds, and str
      // comes from TextDecoder; newMessageInfo combines them into the layout the runtime uses for
      // this type.
      case BUILD_MESSAGE_INFO: {
        Object[] objArr = new Object[2];
        short xorSeed = (short) (AppSeedSource.getSeed() ^ 0xffffac4b);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
          int nextChar = charCursor.nextChar();
          Utf8Category kindOf = Utf8Category.kindOf(nextChar);
          iArr[i] = kindOf.decodeValue(xorSeed + i + kindOf.encodeValue(nextChar));
          i++;
        }
        objArr[0] = new String(iArr, 0, i);
        short seedValue = (short) (XorShiftState.seedValue() ^ 0xfffff15e);
        short seedValue2 = (short) (XorShiftState.seedValue() ^ 0xffffea06);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
          int nextChar2 = charCursor2.nextChar();
          Utf8Category kindOf2 = Utf8Category.kindOf(nextChar2);
          int encodeValue = kindOf2.encodeValue(nextChar2);
          short[] sArr = ShortTable.table;
          iArr2[i2] = kindOf2.decodeValue((sArr[i2 % sArr.length] ^ seedValue + seedValue + i2 * seedValue2) + encodeValue);
          i2++;
        }
        objArr[1] = new String(iArr2, 0, i2);
        String str = TextDecoder.decode("", (short) (AppSeedSource.getSeed() ^ 0xffffa437));
        return newMessageInfo(DEFAULT_INSTANCE, str, objArr);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser parser = PARSER;
        // Double-checked locking: the unsynchronized read skips the lock once the parser exists,
        // and the second read inside the lock stops two threads from each creating one.
        if (parser == null) {
          synchronized (SettingsMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports initialized (1), so there is no memoized state to store and the setter
        // case does nothing.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // DEFAULT_INSTANCE must exist before any parse or builder call, and registering it lets the
    // runtime find it by class.
    SettingsMessage settingsMessage = new SettingsMessage();
    DEFAULT_INSTANCE = settingsMessage;
    GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, settingsMessage);
  }

  public static SettingsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same lazily created parser that the GET_PARSER case hands out.
   */
  public static Parser<SettingsMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
