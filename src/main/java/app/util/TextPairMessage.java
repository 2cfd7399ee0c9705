/*
 * Protobuf lite message with two string fields: number 1, held in vr and read as the title, and
 * number 2, held in lr and read as the description. Every static parseFrom overload and the parser
 * start from DEFAULT_INSTANCE, and the protobuf runtime drives creation, builders, field layout
 * and parser lookup through dynamicMethod. The private setters and clearers are reached from
 * outside through the static access and apply/reset wrappers, which change the passed message in
 * place.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public final class TextPairMessage extends
        GeneratedMessageLite<TextPairMessage, MetadataBuilder> implements
        MetadataOrBuilder {
    /**
     * Both fields start as the empty string, the protobuf default for string fields, so a fresh
     * message reads as unset rather than null.
     */
    public TextPairMessage() {
        vr = "";
        lr = "";
    }
    /**
     * Field numbers identify the fields on the wire; changing one breaks reading of data already
     * encoded.
     */
    public static final int FIRST_FIELD_NUMBER = 1;
    // The message info resolves the field names by reflection, so they keep their short form.
    public String vr;
    @Override
    public String getTitle() {
        return vr;
    }
    @Override
    public ByteString getTitleBytes() {
        // Encodes the string to UTF-8 on every call, returning a new ByteString each time.
        return ByteString.copyFromUtf8(vr);
    }
    private void setTitle(String value) {
        // getClass() on null throws NullPointerException, so a null title is rejected before the
        // field changes.
        value.getClass();

        vr = value;

    }
    private void clearTitle() {

        // Resets to the default instance's value rather than a literal, so clearing matches what a
        // fresh message holds.
        vr = defaultInstance().getTitle();

    }
    private void setTitleBytes(ByteString value) {
        // Bytes that are not valid UTF-8 throw IllegalArgumentException here, and the old title is
        // kept.
        checkByteStringIsUtf8(value);

        vr = value.toStringUtf8();

    }

    public static final int SECOND_FIELD_NUMBER = 2;
    public String lr;
    @Override
    public String getDescription() {
        return lr;
    }
    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(lr);
    }
    private void setDescription(String value) {
        // Same null rejection as setTitle: the field keeps its value if this throws.
        value.getClass();

        lr = value;

    }
    private void clearDescription() {

        lr = defaultInstance().getDescription();

    }
    private void setDescriptionBytes(ByteString value) {
        // As with the title, invalid UTF-8 is rejected before lr is replaced.
        checkByteStringIsUtf8(value);

        lr = value.toStringUtf8();

    }

    public static TextPairMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each overload hands DEFAULT_INSTANCE to the matching GeneratedMessageLite helper as the
        // prototype, which throws InvalidProtocolBufferException on malformed input.
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TextPairMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TextPairMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TextPairMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TextPairMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TextPairMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TextPairMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TextPairMessage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TextPairMessage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first, so several messages can be read one after another
        // from one stream; at end of stream it returns null instead of throwing.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TextPairMessage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TextPairMessage parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TextPairMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetadataBuilder newBuilder() {
        // The cast holds because NEW_BUILDER in dynamicMethod returns a MetadataBuilder.
        return (MetadataBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static MetadataBuilder newBuilder(TextPairMessage prototype) {
        return (MetadataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The runtime asks for one thing per call; each case returns what that request needs, and
        // any request without a case ends at the UnsupportedOperationException below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextPairMessage();
            }
            case NEW_BUILDER: {
                return new MetadataBuilder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // This objects array and the info string built below are passed together to
                // newMessageInfo, which the runtime uses to map encoded fields onto this class.
                Object[] objects = new Object[] {
                        StringDecoder.decode("", (short) (ShiftKey.value() ^ 0xffffbd60),
                                (short) (ShiftKey.value() ^ 0xffffaff8)),
                        TextDecoder.decode("", (short) (PadKey.value() ^ 0xffffc688), (short) (PadKey.value() ^ 0xffffb386)),
                };
                short key = (short) (OffsetKey.value() ^ 0x64a9);
                short offset = (short) (OffsetKey.value() ^ 0x143b);
                int[] decoded = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    decoded[count] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (key + count) - offset);
                    count++;
                }
                String info = new String(decoded, 0, count);
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without a lock, and
                // only when it is null is it read again under the class lock, so at most one
                // parser is created and stored.
                com.google.protobuf.Parser<TextPairMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TextPairMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TextPairMessage>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always answers 1, meaning initialized, so the initialization check never fails
                // for this message.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // With the answer fixed at 1 above there is nothing to store, so the value passed
                // in is ignored.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final TextPairMessage DEFAULT_INSTANCE;
    static {
        // Registering the default instance lets the runtime find it by class; it must be set
        // before the clear methods call defaultInstance().
        TextPairMessage defaultInstance = new TextPairMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                TextPairMessage.class, defaultInstance);
    }

    public static TextPairMessage accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static wrappers let code outside the class reach the private mutators; each changes the
     * message passed in, not a copy.
     */
    public static void accessClearTitle(TextPairMessage message) {
        message.clearTitle();
    }

    public static void accessClearDescription(TextPairMessage message) {
        message.clearDescription();
    }

    public static void accessSetTitle(TextPairMessage message, String value) {
        message.setTitle(value);
    }

    public static void accessSetDescriptionBytes(TextPairMessage message, ByteString value) {
        message.setDescriptionBytes(value);
    }

    public static void accessSetTitleBytes(TextPairMessage message, ByteString value) {
        message.setTitleBytes(value);
    }

    public static void accessSetDescription(TextPairMessage message, String value) {
        message.setDescription(value);
    }

    public static TextPairMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // The same accessors under the names MetadataBuilder calls.
    public static TextPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Package-private twins of the access wrappers with the same effect, so either naming reaches
     * the same mutator.
     */
    static void applyTitle(TextPairMessage message, String value) {
        message.setTitle(value);
    }

    static void applyTitleBytes(TextPairMessage message, ByteString value) {
        message.setTitleBytes(value);
    }

    static void resetTitle(TextPairMessage message) {
        message.clearTitle();
    }

    static void applyDescription(TextPairMessage message, String value) {
        message.setDescription(value);
    }

    static void applyDescriptionBytes(TextPairMessage message, ByteString value) {
        message.setDescriptionBytes(value);
    }

    static void resetDescription(TextPairMessage message) {
        message.clearDescription();
    }

    /**
     * Stays null until GET_PARSER first runs; volatile makes the store in dynamicMethod visible to
     * other threads.
     */
    public static volatile com.google.protobuf.Parser<TextPairMessage> PARSER;

    public static com.google.protobuf.Parser<TextPairMessage> parser() {
        // getParserForType goes through dynamicMethod with GET_PARSER, so this returns the same
        // lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
