/*
 * Holds four UTF-8 string fields as a protobuf-lite message. Each field has a getter, a ByteString
 * getter, and private set, clear and set-bytes mutators that static forwarders expose. A single
 * default instance, created and registered in the static block, is the prototype for every
 * parseFrom and newBuilder call. dynamicMethod is the hook the protobuf runtime calls to create
 * instances and builders, to obtain the field layout, and to get a parser. That parser is built
 * lazily once and then shared.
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
import java.util.Objects;

public final class TextRecord extends GeneratedMessageLite<TextRecord, TextRecordBuilder> implements PayloadOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 3;
    public static final int LABEL_FIELD_NUMBER = 4;
    /**
     * Created once in the static block, and serves as both the parse prototype and the source of
     * the values the clear methods restore.
     */
    public static final TextRecord DEFAULT_INSTANCE;
    /**
     * Built lazily under the class lock in dynamicMethod; volatile, so that the unlocked first
     * read sees a fully built parser.
     */
    public static volatile Parser<TextRecord> PARSER;
    /**
     * Every field starts as the empty string, and the shown mutators never store null because the
     * String setters reject it.
     */
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;

    public TextRecord() {
        String empty = "";
        this.firstValue = empty;
        this.secondValue = empty;
        this.thirdValue = empty;
        this.fourthValue = empty;
    }

    static {
        TextRecord TextRecord = new TextRecord();
        DEFAULT_INSTANCE = TextRecord;
        // Registration lets the protobuf runtime find this default by class, and class
        // initialization completes it before any parseFrom or newBuilder call can run.
        GeneratedMessageLite.registerDefaultInstance(TextRecord.class, TextRecord);
    }

    // Static accessors that forward to the private mutators.
    public static void setThirdValueBytesOf(TextRecord record, ByteString byteString) {
        // These forwarders add no checks of their own, so null and UTF-8 handling is exactly that
        // of the private mutators.
        record.setThirdValueBytes(byteString);
    }

    public static void clearSecondValueOf(TextRecord record) {
        record.clearSecondValue();
    }

    public static void clearFirstValueOf(TextRecord record) {
        record.clearFirstValue();
    }

    public static void clearFourthValueOf(TextRecord record) {
        record.clearFourthValue();
    }

    public static void setSecondValueBytesOf(TextRecord record, ByteString byteString) {
        record.setSecondValueBytes(byteString);
    }

    public static void setFourthValueBytesOf(TextRecord record, ByteString byteString) {
        record.setFourthValueBytes(byteString);
    }

    public static void setFirstValueOf(TextRecord record, String str) {
        record.setFirstValue(str);
    }

    public static void setFourthValueOf(TextRecord record, String str) {
        record.setFourthValue(str);
    }

    public static void setThirdValueOf(TextRecord record, String str) {
        record.setThirdValue(str);
    }

    public static void setFirstValueBytesOf(TextRecord record, ByteString byteString) {
        record.setFirstValueBytes(byteString);
    }

    public static void setSecondValueOf(TextRecord record, String str) {
        record.setSecondValue(str);
    }

    public static void clearThirdValueOf(TextRecord record) {
        record.clearThirdValue();
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static TextRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getTitle() {
        return this.firstValue;
    }

    @Override
    public ByteString getTitleBytes() {
        // Encodes firstValue into a new UTF-8 ByteString on each call; nothing is cached.
        return ByteString.copyFromUtf8(this.firstValue);
    }

    private void setFirstValue(String str) {
        // A null argument throws NullPointerException here, and the field keeps its old value.
        Objects.requireNonNull(str);
        this.firstValue = str;
    }

    private void clearFirstValue() {
        // Restores the default instance's title, which is the empty string the constructor
        // assigns.
        this.firstValue = getDefaultInstance().getTitle();
    }

    private void setFirstValueBytes(ByteString byteString) {
        // Rejects bytes that are not valid UTF-8 before the field is touched; otherwise the
        // decoded text replaces firstValue.
        GeneratedMessageLite.checkByteStringIsUtf8(byteString);
        this.firstValue = byteString.toStringUtf8();
    }

    @Override
    public String getDetail() {
        return this.secondValue;
    }

    @Override
    public ByteString getValueBytes() {
        // Encodes secondValue, the same field getDetail returns, so this pairs with getDetail
        // rather than getValue.
        return ByteString.copyFromUtf8(this.secondValue);
    }

    private void setSecondValue(String str) {
        Objects.requireNonNull(str);
        this.secondValue = str;
    }

    private void clearSecondValue() {
        // getDetail on the default instance reads secondValue, so the reset value comes from the
        // matching field.
        this.secondValue = getDefaultInstance().getDetail();
    }

    private void setSecondValueBytes(ByteString byteString) {
        GeneratedMessageLite.checkByteStringIsUtf8(byteString);
        this.secondValue = byteString.toStringUtf8();
    }

    @Override
    public String getValue() {
        return this.thirdValue;
    }

    @Override
    public ByteString getDetailBytes() {
        // Encodes thirdValue, the same field getValue returns, so this pairs with getValue rather
        // than getDetail.
        return ByteString.copyFromUtf8(this.thirdValue);
    }

    private void setThirdValue(String str) {
        Objects.requireNonNull(str);
        this.thirdValue = str;
    }

    private void clearThirdValue() {
        // getValue on the default instance reads thirdValue, so the reset comes from the matching
        // field.
        this.thirdValue = getDefaultInstance().getValue();
    }

    private void setThirdValueBytes(ByteString byteString) {
        GeneratedMessageLite.checkByteStringIsUtf8(byteString);
        this.thirdValue = byteString.toStringUtf8();
    }

    @Override
    public String getLabel() {
        return this.fourthValue;
    }

    @Override
    public ByteString getLabelBytes() {
        // Encodes fourthValue afresh on each call, like the other byte getters.
        return ByteString.copyFromUtf8(this.fourthValue);
    }

    private void setFourthValue(String str) {
        Objects.requireNonNull(str);
        this.fourthValue = str;
    }

    private void clearFourthValue() {
        // Restores the default instance's label, the empty string from the constructor.
        this.fourthValue = getDefaultInstance().getLabel();
    }

    private void setFourthValueBytes(ByteString byteString) {
        GeneratedMessageLite.checkByteStringIsUtf8(byteString);
        // Same UTF-8 check as the other byte setters; invalid input leaves fourthValue as it was.
        this.fourthValue = byteString.toStringUtf8();
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the protobuf runtime as the prototype
     * and throws InvalidProtocolBufferException on malformed input; the registry variants also
     * resolve extensions.
     */
    public static TextRecord parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static TextRecord parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TextRecord parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TextRecord parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TextRecord parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static TextRecord parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static TextRecord parseFrom(InputStream inputStream) throws IOException {
        // Reads until the stream ends, so the stream must contain exactly one message and nothing
        // after it.
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TextRecord parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TextRecord parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix and then that many bytes, which allows several messages in
        // one stream; returns null if the stream is already at its end.
        return (TextRecord) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TextRecord parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (TextRecord) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TextRecord parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TextRecord parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (TextRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TextRecordBuilder newBuilder() {
        // createBuilder calls back into dynamicMethod with NEW_BUILDER.
        return (TextRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TextRecordBuilder newBuilder(TextRecord TextRecord) {
        // The new builder starts with the given record's field values merged in.
        return (TextRecordBuilder) DEFAULT_INSTANCE.createBuilder(TextRecord);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Dispatch point the protobuf runtime uses for new instances, builders, the field layout,
        // the default instance and the parser.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TextRecord();
            case NEW_BUILDER:
                return new TextRecordBuilder(null);
            case BUILD_MESSAGE_INFO:
                // Holds four runtime-decoded entries that newMessageInfo reads together with info
                // to bind wire fields to this class's members, so their order and count must match
                // what info describes.
                Object[] objArr = new Object[4];
                objArr[0] = TextDecoder.decode("", (short) (SeedSource.value() ^ 0xffffd617),
                        (short) (SeedSource.value() ^ 0xffffeaf1));
                objArr[1] = CharShiftDecoder.decode("", (short) (SaltSource.value() ^ 0xffffd397));
                objArr[2] = CharShiftDecoder.unscramble("", (short) (MaskSource.value() ^ 0x263f));
                // Decoded code point by code point at runtime.
                short key = (short) (ShiftSource.value() ^ 0xffffd2c8);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    // Each code point is lowered by the key plus its index before CharCodec maps
                    // it back.
                    codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length));
                    length++;
                }
                objArr[3] = new String(codePoints, 0, length);
                String info = PairKeyDecoder.decode("",
                        (short) (OffsetSource.value() ^ 0x572d), (short) (OffsetSource.value() ^ 0x1814));
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked: the first read skips the lock once a parser exists, and the
                // second read, under the lock, keeps two threads from each building a parser.
                Parser<TextRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (TextRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 reports every instance as initialized, so neither parsing nor
                // building fails an initialization check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized, so the request to store the flag is ignored.
                return null;
            default:
                // Any request not handled above throws.
                throw new UnsupportedOperationException();
        }
    }

    public static TextRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextRecord> parser() {
        // getParserForType goes through GET_PARSER, so this returns the same shared parser that is
        // held in PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
