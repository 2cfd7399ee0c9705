/*
 * A protobuf-lite message with three fields: a type (field 1) stored as its enum wire number, a
 * name string (field 2) and a value string (field 3). The static access methods let the builder
 * class reach the private setters. GeneratedMessageLite calls dynamicMethod to create instances
 * and builders, describe the fields and obtain the shared parser. Every parse entry point starts
 * from the single default instance that the static block registers.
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
 * A named typed value.
 */
public final class NamedValueMessage extends
        GeneratedMessageLite<
                NamedValueMessage, ItemMessageBuilder>
        implements NamedValueMessageOrBuilder {
    /**
     * The shared empty instance. It is registered with GeneratedMessageLite so the runtime can
     * find it by class, and it serves as the template for parsing and for new builders.
     */
    public static final NamedValueMessage DEFAULT_INSTANCE;
    static {
        NamedValueMessage defaultInstance = new NamedValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NamedValueMessage.class, defaultInstance);
    }

    public static NamedValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the default instance; used by the builder.
     */
    public static NamedValueMessage accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * These static helpers only forward to the private mutators, so that ItemMessageBuilder can
     * change a message it holds.
     */
    public static void accessSetName(NamedValueMessage message, String value) {
        message.setName(value);
    }

    public static void accessResetName(NamedValueMessage message) {
        message.resetName();
    }

    public static void accessSetNameBytes(NamedValueMessage message, ByteString value) {
        message.setNameBytes(value);
    }

    public static void accessSetType(NamedValueMessage message, EnumLookup value) {
        message.setType(value);
    }

    /**
     * This helper takes the raw wire number, so a number with no matching EnumLookup constant can
     * still be stored and read back through getType.
     */
    public static void accessSetTypeValue(NamedValueMessage message, int value) {
        message.setType(value);
    }

    public static void accessClearType(NamedValueMessage message) {
        message.clearType();
    }

    public static void accessSetValue(NamedValueMessage message, String value) {
        message.setValue(value);
    }

    public static void accessResetValue(NamedValueMessage message) {
        message.resetValue();
    }

    public static void accessSetValueBytes(NamedValueMessage message, ByteString value) {
        message.setValueBytes(value);
    }

    // The fields lr, Qr and vr are looked up by name through the message info.

    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Backing field for the name; it starts as the empty string, and the setters below reject
     * null.
     */
    public String Qr = "";
    /**
     * The value's name.
     */
    @Override
    public String getName() {
        return Qr;
    }
    /**
     * The value's name as UTF-8 bytes.
     */
    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(Qr);
    }
    /**
     * @param value The name to set.
     */
    private void setName(
            String value) {
        // Calling getClass throws NullPointerException for a null argument, so a null name is
        // rejected before the field changes.
        value.getClass();
        Qr = value;
    }
    /**
     * Resets the name to its default.
     */
    private void resetName() {
        Qr = getDefaultInstance().getName();
    }
    /**
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        // Throws IllegalArgumentException if the bytes are not valid UTF-8, leaving the previous
        // name in place.
        checkByteStringIsUtf8(value);
        Qr = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    public int lr;
    /**
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getType() {
        return lr;
    }
    /**
     * @return The type.
     */
    @Override
    public EnumLookup getTypeEnum() {
        // A number with no known constant maps to UNRECOGNIZED instead of null; for example, if lr
        // is 99 and no constant has number 99, this returns UNRECOGNIZED.
        EnumLookup result = EnumLookup.forNumber(lr);
        return result == null ? EnumLookup.UNRECOGNIZED : result;
    }
    /**
     * @param value The type to set.
     */
    private void setType(EnumLookup value) {
        lr = value.getNumber();

    }
    /**
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setType(
            int value) {
        lr = value;
    }
    /**
     * Clears the type.
     */
    private void clearType() {

        lr = 0;

    }

    public static final int VALUE_FIELD_NUMBER = 3;
    /**
     * Backing field for the value string, with the same empty start and null rejection as the
     * name.
     */
    public String vr = "";
    /**
     * The value encoded as a string.
     */
    @Override
    public String getValue() {
        return vr;
    }
    /**
     * The value as UTF-8 bytes.
     */
    @Override
    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(vr);
    }
    /**
     * @param value The value to set.
     */
    private void setValue(
            String value) {
        value.getClass();
        vr = value;
    }
    /**
     * Resets the value to its default.
     */
    private void resetValue() {
        vr = getDefaultInstance().getValue();
    }
    /**
     * @param value The bytes for value to set.
     */
    private void setValueBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        vr = value.toStringUtf8();
    }

    /**
     * The parseFrom overloads differ only in their input source and in whether an extension
     * registry is used. All start from DEFAULT_INSTANCE and throw on malformed data.
     */
    public static NamedValueMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static NamedValueMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NamedValueMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static NamedValueMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NamedValueMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static NamedValueMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NamedValueMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static NamedValueMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream; it returns null if the stream is already at its end.
     */
    public static NamedValueMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NamedValueMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NamedValueMessage parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static NamedValueMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ItemMessageBuilder newBuilder() {
        // createBuilder asks dynamicMethod for NEW_BUILDER, which makes an ItemMessageBuilder, so
        // this cast holds.
        return (ItemMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ItemMessageBuilder newBuilder(NamedValueMessage prototype) {
        // The builder starts from a merged copy of the prototype's fields, so edits to the builder
        // leave the prototype unchanged.
        return (ItemMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // GeneratedMessageLite calls this to request the per-message operations it cannot perform
        // generically; any request not handled below throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NamedValueMessage();
            }
            case NEW_BUILDER: {
                return new ItemMessageBuilder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // The three entries built below name the Java fields in the order the info string
                // expects. If an entry is wrong, the runtime cannot find that field.
                Object[] objects = new Object[3];
                short firstSeed = (short) (BaseSeed.getSeed() ^ 0xfffff921);
                int[] firstChars = new int["".length()];
                CharCursor firstCursor = new CharCursor("");
                int firstLength = 0;
                while (firstCursor.hasNext()) {
                    int code = firstCursor.next();
                    CharShift shift = CharShift.of(code);
                    // Each character is shifted by the seed plus its position, so the same input
                    // character gives different results at different positions.
                    firstChars[firstLength] = shift.fromCode(firstSeed + firstLength + shift.toCode(code));
                    firstLength++;
                }
                objects[0] = new String(firstChars, 0, firstLength);
                short secondSeed = (short) (MaskSeed.getSeed() ^ 0xffffd4d8);
                short secondStep = (short) (MaskSeed.getSeed() ^ 0xffffd7b2);
                int[] secondChars = new int["".length()];
                CharCursor secondCursor = new CharCursor("");
                int secondLength = 0;
                while (secondCursor.hasNext()) {
                    int code = secondCursor.next();
                    CharShift shift = CharShift.of(code);
                    int value = shift.toCode(code);
                    short[] keys = KeyTable.KEYS;
                    // Because + binds tighter than ^, the KeyTable entry is XORed with the whole
                    // sum of twice the seed and the position times the step, and the result is
                    // added to the character code. The entry repeats by position modulo the table
                    // length; for example, position 5 with a 4-entry table uses KEYS[1].
                    secondChars[secondLength] = shift.fromCode((keys[secondLength % keys.length] ^ secondSeed + secondSeed + secondLength * secondStep) + value);
                    secondLength++;
                }
                objects[1] = new String(secondChars, 0, secondLength);
                short thirdSeed = (short) (MaskSeed.getSeed() ^ 0xffff8fa0);
                int[] thirdChars = new int["".length()];
                CharCursor thirdCursor = new CharCursor("");
                int thirdLength = 0;
                while (thirdCursor.hasNext()) {
                    int code = thirdCursor.next();
                    CharShift shift = CharShift.of(code);
                    // The seed is XORed with the position before it is added; for example,
                    // position 3 flips the seed's two lowest bits.
                    thirdChars[thirdLength] = shift.fromCode((thirdSeed ^ thirdLength) + shift.toCode(code));
                    thirdLength++;
                }
                objects[2] = new String(thirdChars, 0, thirdLength);
                short infoSeed = (short) (ShiftSeed.getSeed() ^ 0xffff9250);
                int[] infoChars = new int[""
                        .length()];
                CharCursor infoCursor = new CharCursor("");
                int infoLength = 0;
                while (infoCursor.hasNext()) {
                    int code = infoCursor.next();
                    CharShift shift = CharShift.of(code);
                    // Each character is shifted down by three times the seed plus its position.
                    // The resulting string describes the field layout that newMessageInfo reads
                    // together with the objects array.
                    infoChars[infoLength] = shift.fromCode(shift.toCode(code) - (infoSeed + infoSeed + infoSeed + infoLength));
                    infoLength++;
                }
                String info = new String(infoChars, 0, infoLength);
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile, so a parser published by one thread is seen fully built by
                // others. The second read inside the lock stops two threads from both creating a
                // parser.
                Parser<NamedValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<NamedValueMessage>(
                                        DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns 1, meaning initialized, for every instance, so the matching SET request
                // has nothing to store and returns null.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Parser<NamedValueMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Created on demand by GET_PARSER and then shared by all callers.
     */
    public static volatile Parser<NamedValueMessage> PARSER;
}
