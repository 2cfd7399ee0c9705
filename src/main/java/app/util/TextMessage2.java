/*
 * A protobuf-lite message with three string fields: label, summary and detail. The mutators are
 * private, and other classes can reach them only through the static access helpers. Every parse
 * method hands DEFAULT_INSTANCE to GeneratedMessageLite as the template. dynamicMethod answers the
 * lite runtime's requests for new instances, builders, schema info and the parser. The
 * First/Second/Third getters map onto label, summary and detail.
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

public final class TextMessage2
        extends GeneratedMessageLite<TextMessage2, ProtoBuilder3>
        implements TextMessageOrBuilder2 {
    /**
     * Built lazily in the GET_PARSER case under the class lock. It is volatile so the unlocked
     * first read there sees only a fully built parser.
     */
    public static volatile Parser<TextMessage2> PARSER;
    /**
     * Wire field numbers: label is 1, summary 2 and detail 3, so the declaration order here
     * differs from the numbering.
     */
    public static final int LABEL_FIELD_NUMBER = 1;
    public static final int DETAIL_FIELD_NUMBER = 3;
    public static final int SUMMARY_FIELD_NUMBER = 2;
    /**
     * The template passed to every parse and builder call in this class, and the source of the
     * values that the clear methods restore.
     */
    public static final TextMessage2 DEFAULT_INSTANCE = new TextMessage2();
    public String label_ = "";

    static {
        // Runs when the class loads, so the lite runtime can find this class's default instance
        // before any message is parsed or built.
        GeneratedMessageLite.registerDefaultInstance(TextMessage2.class, DEFAULT_INSTANCE);
    }

    // static entry points to the private mutators
    public static void accessClearLabel(TextMessage2 message) {
        message.clearLabel();
    }

    public static void accessSetDetail(TextMessage2 message, String value) {
        message.setDetail(value);
    }

    public static void accessSetLabelBytes(TextMessage2 message, ByteString value) {
        message.setLabelBytes(value);
    }

    public static void accessClearDetail(TextMessage2 message) {
        message.clearDetail();
    }

    public static void accessClearSummary(TextMessage2 message) {
        message.clearSummary();
    }

    public static void accessSetSummary(TextMessage2 message, String value) {
        message.setSummary(value);
    }

    public static void accessSetDetailBytes(TextMessage2 message, ByteString value) {
        message.setDetailBytes(value);
    }

    public static void accessSetLabel(TextMessage2 message, String value) {
        message.setLabel(value);
    }

    public static void accessSetSummaryBytes(TextMessage2 message, ByteString value) {
        message.setSummaryBytes(value);
    }

    /**
     * Input that is not a valid encoding of this message throws InvalidProtocolBufferException.
     * The stream variants below declare the wider IOException.
     */
    public static TextMessage2 parseFromBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextMessage2 parseFromBufferWithExtensions(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextMessage2 parseFromByteString(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextMessage2 parseFromByteStringWithExtensions(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextMessage2 parseFromBytes(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextMessage2 parseFromBytesWithExtensions(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextMessage2 parseFromStream(InputStream input) throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TextMessage2 parseFromStreamWithExtensions(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The delimited forms read a length prefix first, so several messages written back to back in
     * one stream can be read one at a time.
     */
    public static TextMessage2 parseDelimitedFromStream(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TextMessage2 parseDelimitedFromStreamWithExtensions(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextMessage2 parseFromCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TextMessage2 parseFromCodedStreamWithExtensions(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The no-argument builder starts from the default values. The overload that takes a message
     * seeds the builder with that message's fields.
     */
    public static ProtoBuilder3 newBuilder() {
        return (ProtoBuilder3) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoBuilder3 newBuilder(TextMessage2 input) {
        return (ProtoBuilder3) DEFAULT_INSTANCE.createBuilder(input);
    }

    public static TextMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getLabel() {
        return label_;
    }

    @Override
    public ByteString getLabelBytes() {
        // Each call encodes the string to UTF-8 again and returns a new ByteString; nothing is
        // cached.
        return ByteString.copyFromUtf8(label_);
    }

    private void setLabel(
            String value) {
        // getClass() on null throws NullPointerException, so a null value is rejected before the
        // field changes.
        value.getClass();

        label_ = value;
    }

    private void clearLabel() {

        // The value comes from the default instance, not from a literal, so a cleared field reads
        // the same as a fresh message.
        label_ = getDefault().getLabel();
    }

    private void setLabelBytes(com.google.protobuf.ByteString value) {
        // Bytes that are not valid UTF-8 throw IllegalArgumentException, and the field keeps its
        // old value.
        checkByteStringIsUtf8(value);
        label_ = value.toStringUtf8();

    }

    /**
     * Summary follows the same rules as label: the setter rejects null, the bytes setter checks
     * UTF-8, and clear restores the default instance's value.
     */
    public String summary_ = "";

    @Override
    public String getSummary() {
        return summary_;
    }

    @Override
    public ByteString getSummaryBytes() {
        return ByteString.copyFromUtf8(summary_);
    }

    private void setSummary(
            String value) {
        // The same null rejection as setLabel.
        value.getClass();

        summary_ = value;
    }

    private void clearSummary() {

        summary_ = getDefault().getSummary();
    }

    private void setSummaryBytes(ByteString value) {
        // The same UTF-8 check as setLabelBytes; invalid bytes leave summary unchanged.
        checkByteStringIsUtf8(value);
        summary_ = value.toStringUtf8();

    }

    /**
     * Detail repeats that pattern again, with wire field number 3.
     */
    public String detail_ = "";

    @Override
    public String getDetail() {
        return detail_;
    }

    @Override
    public ByteString getDetailBytes() {
        return ByteString.copyFromUtf8(detail_);
    }

    private void setDetail(
            String value) {
        // Null is rejected here before detail is assigned.
        value.getClass();

        detail_ = value;
    }

    private void clearDetail() {

        detail_ = getDefault().getDetail();
    }

    private void setDetailBytes(ByteString value) {
        // Bytes that are not valid UTF-8 throw before detail is replaced.
        checkByteStringIsUtf8(value);
        detail_ = value.toStringUtf8();

    }

    /**
     * The lite runtime calls this to obtain each piece of the message's machinery by a
     * MethodToInvoke value. Values with no case below throw UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A mutable message with default field values, which the parser fills in.
                return new TextMessage2();
            }
            case NEW_BUILDER: {
                return new ProtoBuilder3(null);
            }
            case BUILD_MESSAGE_INFO: {
                // This array holds three slots, and each slot is filled by one of the computations
                // below before the array goes into newMessageInfo.
                java.lang.Object[] objects = new java.lang.Object[3];

                // decode the obfuscated string
                short first = (short) (MaskSource.current() ^ 0xfffffcc7);
                short second = (short) (MaskSource.current() ^ 0xffffbb3a);
                int[] codePoints = new int["".length()];
                CodePointScanner scanner = new CodePointScanner("");
                int index = 0;
                while (scanner.hasMore()) {
                    int codePoint = scanner.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codePoints[index] = codec.fromValue(first + index + codec.toValue(codePoint) + second);
                    index++;
                }
                objects[0] = new String(codePoints, 0, index);

                // The second and third slots come from other helpers, each given its own key
                // arguments derived from the mask sources.
                objects[1] = AppUtils.decodeString(
                        "", (short) (MaskSeed.current() ^ 0xffffb89e));

                objects[2] = CryptoUtils.decodeWithKeyTable(
                        "", (short) (MaskTable.current() ^ 0x1b36), (short) (MaskTable.current() ^ 0x355));

                // decode the obfuscated string
                short infoKey = (short) (MaskTable.current() ^ 0x1df7);
                int[] infoCodePoints = new int["".length()];
                CodePointScanner infoScanner = new CodePointScanner("");
                int infoIndex = 0;
                while (infoScanner.hasMore()) {
                    int codePoint = infoScanner.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    infoCodePoints[infoIndex] = codec.fromValue((infoKey ^ infoIndex) + codec.toValue(codePoint));
                    infoIndex++;
                }
                String info = new String(infoCodePoints, 0, infoIndex);
                // The runtime reads the info string together with the object array as this type's
                // schema when it parses and serializes messages.
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                // The same shared instance that getDefault and defaultInstance return.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TextMessage2> parser = PARSER;
                // Double-checked creation: the first caller that still finds it null under the
                // lock builds the parser, and every later caller gets that same parser.
                if (parser == null) {
                    synchronized (TextMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<TextMessage2>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // A constant 1 reports the message as initialized on every check.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // There is nothing to store, because the answer above is fixed.
                return null;
            }
        }
        // Reached for any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }

    public static TextMessage2 getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<TextMessage2> parser() {
        // getParserForType goes through the GET_PARSER case, so this returns the same lazily built
        // parser that PARSER holds.
        return DEFAULT_INSTANCE.getParserForType();
    }

    // The builder's names for the three fields: first is the label, second the summary, third the detail.
    @Override
    public String getFirstValue() {
        return getLabel();
    }

    @Override
    public ByteString getFirstValueBytes() {
        // Like the plain getters, each bytes variant re-encodes through its field's getter on
        // every call.
        return getLabelBytes();
    }

    @Override
    public String getSecondValue() {
        return getSummary();
    }

    @Override
    public ByteString getSecondValueBytes() {
        return getSummaryBytes();
    }

    @Override
    public String getThirdValue() {
        return getDetail();
    }

    @Override
    public ByteString getThirdValueBytes() {
        return getDetailBytes();
    }
}
