/*
 * Defines a lite protobuf message with a name, a description, a display name and a repeated list
 * of LabelDescriptor entries, with field numbers 1, 2, 4 and 3. Public static helpers forward to
 * private mutators, which null-check strings, validate UTF-8 bytes and copy the label list before
 * its first change. dynamicMethod is the hook the protobuf runtime calls to create instances and
 * builders, fetch the parser and read the field layout. Parsing starts from the shared
 * DEFAULT_INSTANCE, and every clear method reads its empty values from it.
 */
package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LabelSetProto extends GeneratedMessageLite<LabelSetProto, MetricBuilder> implements LabelSetProtoOrBuilder {
    /**
     * Field numbers are the tags written on the wire; changing one breaks compatibility with data
     * already encoded.
     */
    public static final int DISPLAY_NAME_FIELD_NUMBER = 4;
    public static final LabelSetProto DEFAULT_INSTANCE;
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    public static final int LABELS_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Created lazily in dynamicMethod under a lock; volatile so a thread that sees a non-null
     * parser also sees it fully built.
     */
    public static volatile Parser<LabelSetProto> PARSER;
    public String description;
    public String displayName;
    public Internal.ProtobufList<LabelDescriptor> labels;
    public String name;

    static {
        // Registering the default instance lets the protobuf runtime look it up by class when
        // parsing or building.
        LabelSetProto labelSetProto = new LabelSetProto();
        DEFAULT_INSTANCE = labelSetProto;
        GeneratedMessageLite.registerDefaultInstance(LabelSetProto.class, labelSetProto);
    }

    /**
     * Each static forwarder takes the message to change as its first argument and calls the
     * matching private mutator, so the null and UTF-8 checks there apply.
     */
    public static void setDescription(LabelSetProto labelSetProto, String str) {
        labelSetProto.setDescriptionValue(str);
    }

    public static void clearLabels(LabelSetProto labelSetProto) {
        labelSetProto.clearLabelsValues();
    }

    public static void setDisplayName(LabelSetProto labelSetProto, String str) {
        labelSetProto.setDisplayNameValue(str);
    }

    public static void setDisplayNameBytes(LabelSetProto labelSetProto, ByteString byteString) {
        labelSetProto.setDisplayNameFromBytes(byteString);
    }

    public static void setName(LabelSetProto labelSetProto, String str) {
        labelSetProto.setNameValue(str);
    }

    public static void setNameBytes(LabelSetProto labelSetProto, ByteString byteString) {
        labelSetProto.setNameFromBytes(byteString);
    }

    public static void clearName(LabelSetProto labelSetProto) {
        labelSetProto.clearNameValue();
    }

    public static void clearDescription(LabelSetProto labelSetProto) {
        labelSetProto.clearDescriptionValue();
    }

    /**
     * For labels [a, b, c], removeLabels(msg, 1) leaves [a, c].
     */
    public static void removeLabels(LabelSetProto labelSetProto, int i) {
        labelSetProto.removeLabelAt(i);
    }

    public static void setLabels(LabelSetProto labelSetProto, int i, LabelDescriptor labelDescriptor) {
        labelSetProto.setLabelAt(i, labelDescriptor);
    }

    public static void addLabels(LabelSetProto labelSetProto, LabelDescriptor labelDescriptor) {
        labelSetProto.addLabel(labelDescriptor);
    }

    public static void clearDisplayName(LabelSetProto labelSetProto) {
        labelSetProto.clearDisplayNameValue();
    }

    public static void setDescriptionBytes(LabelSetProto labelSetProto, ByteString byteString) {
        labelSetProto.setDescriptionFromBytes(byteString);
    }

    /**
     * Inserts before index i and shifts later entries right: on [a, b], addLabelsAt(msg, 0, c)
     * gives [c, a, b]. An index equal to the count appends.
     */
    public static void addLabelsAt(LabelSetProto labelSetProto, int i, LabelDescriptor labelDescriptor) {
        labelSetProto.addLabelAt(i, labelDescriptor);
    }

    public static LabelSetProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The iterable's elements are appended after the existing labels, in iteration order.
     */
    public static void addAllLabels(LabelSetProto labelSetProto, Iterable iterable) {
        labelSetProto.addAllLabelsValues(iterable);
    }

    /**
     * A new message starts with empty strings and the shared empty list; ensureLabelsMutable swaps
     * in a private copy only when a label is first changed.
     */
    public LabelSetProto() {
        this.labels = GeneratedMessageLite.emptyProtobufList();
        this.name = "";
        this.description = "";
        this.displayName = "";
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public ByteString getNameBytes() {
        // Encodes the current name as UTF-8 on every call; the result is not cached.
        return ByteString.copyFromUtf8(this.name);
    }

    private void setNameValue(String str) {
        // getClass serves as a null check: a null name throws NullPointerException before the
        // field changes.
        str.getClass();
        this.name = str;
    }

    private void clearNameValue() {
        // Resets to the default instance's name, which is the empty string set by the constructor.
        this.name = getDefaultInstance().getName();
    }

    private void setNameFromBytes(ByteString byteString) {
        // Invalid UTF-8 is rejected before the field is touched, so the stored name re-encodes to
        // the same bytes.
        checkByteStringIsUtf8(byteString);
        this.name = byteString.toStringUtf8();
    }

    @Override
    public List<LabelDescriptor> getLabelsList() {
        // Returns the backing field itself, not a copy.
        return this.labels;
    }

    public List<? extends SessionInfoOrBuilder> getLabelsOrBuilderList() {
        // The same list as getLabelsList, viewed through the SessionInfoOrBuilder type that
        // LabelDescriptor satisfies.
        return this.labels;
    }

    @Override
    public int getLabelsCount() {
        return this.labels.size();
    }

    @Override
    public LabelDescriptor getLabels(int i) {
        return this.labels.get(i);
    }

    public SessionInfoOrBuilder getLabelsOrBuilder(int i) {
        return this.labels.get(i);
    }

    /**
     * A list that isn't modifiable, such as the shared empty list from the constructor, is
     * replaced by a mutable copy before the first change; later changes edit that copy in place.
     * Every label mutator except the clear calls this first.
     */
    private void ensureLabelsMutable() {
        Internal.ProtobufList<LabelDescriptor> protobufList = this.labels;
        if (!protobufList.isModifiable()) {
            this.labels = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setLabelAt(int i, LabelDescriptor labelDescriptor) {
        // The null check runs before the copy, so a null descriptor leaves the list untouched; the
        // add methods below follow the same order.
        labelDescriptor.getClass();
        ensureLabelsMutable();
        this.labels.set(i, labelDescriptor);
    }

    private void addLabel(LabelDescriptor labelDescriptor) {
        labelDescriptor.getClass();
        ensureLabelsMutable();
        this.labels.add(labelDescriptor);
    }

    private void addLabelAt(int i, LabelDescriptor labelDescriptor) {
        labelDescriptor.getClass();
        ensureLabelsMutable();
        this.labels.add(i, labelDescriptor);
    }

    private void addAllLabelsValues(Iterable<? extends LabelDescriptor> iterable) {
        ensureLabelsMutable();
        AbstractMessageLite.addAll(iterable, this.labels);
    }

    private void clearLabelsValues() {
        // Clearing swaps in the shared empty list instead of emptying the current one, so no copy
        // is made.
        this.labels = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeLabelAt(int i) {
        ensureLabelsMutable();
        this.labels.remove(i);
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description);
    }

    private void setDescriptionValue(String str) {
        str.getClass();
        this.description = str;
    }

    private void clearDescriptionValue() {
        this.description = getDefaultInstance().getDescription();
    }

    private void setDescriptionFromBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.description = byteString.toStringUtf8();
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public ByteString getDisplayNameBytes() {
        return ByteString.copyFromUtf8(this.displayName);
    }

    private void setDisplayNameValue(String str) {
        str.getClass();
        this.displayName = str;
    }

    private void clearDisplayNameValue() {
        this.displayName = getDefaultInstance().getDisplayName();
    }

    private void setDisplayNameFromBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.displayName = byteString.toStringUtf8();
    }

    /**
     * Every parseFrom overload delegates to the runtime with DEFAULT_INSTANCE as the prototype.
     * The ExtensionRegistryLite variants also resolve extensions registered there.
     */
    public static LabelSetProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LabelSetProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static LabelSetProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LabelSetProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static LabelSetProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static LabelSetProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static LabelSetProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LabelSetProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads one length-prefixed message from the stream, so several can be read back to back.
     */
    public static LabelSetProto parseDelimitedFrom7(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LabelSetProto parseDelimitedFrom6(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LabelSetProto parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static LabelSetProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    /**
     * Builders are created from the default instance; the overload taking a message starts with
     * that message's fields merged in.
     */
    public static MetricBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MetricBuilder newBuilder(LabelSetProto labelSetProto) {
        return DEFAULT_INSTANCE.createBuilder(labelSetProto);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LabelSetProto();
            case NEW_BUILDER:
                return new MetricBuilder();
            case BUILD_MESSAGE_INFO: {
                // Five entries go to newMessageInfo alongside the info string: four computed
                // strings and, at index 2, the LabelDescriptor class for the repeated label field.
                // Their order matters because the runtime reads them by position.
                Object[] objects = new Object[5];
                short firstKey = (short) (MaskSeed.seedValue() ^ 0xffffe1e0);
                int[] firstCodes = new int["".length()];
                CharCursor firstCursor = new CharCursor("");
                int firstIndex = 0;
                while (firstCursor.hasNext()) {
                    int nextChar = firstCursor.nextChar();
                    Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                    // Each code point is shifted by twice the key plus its position before being
                    // converted back.
                    firstCodes[firstIndex] = kindOf.decodeValue(firstKey + firstKey + firstIndex + kindOf.encodeValue(nextChar));
                    firstIndex++;
                }
                objects[0] = new String(firstCodes, 0, firstIndex);
                short secondKey = (short) (ShiftSeed.seedValue() ^ 0x45ce);
                int[] secondCodes = new int["".length()];
                CharCursor secondCursor = new CharCursor("");
                int secondIndex = 0;
                while (secondCursor.hasNext()) {
                    int nextChar = secondCursor.nextChar();
                    Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                    int encoded = kindOf.encodeValue(nextChar);
                    short[] table = KeyTable.values;
                    // Here the amount subtracted is the KeyTable entry, cycled by position, XORed
                    // with the key plus the position.
                    secondCodes[secondIndex] = kindOf.decodeValue(encoded - (table[secondIndex % table.length] ^ secondKey + secondIndex));
                    secondIndex++;
                }
                objects[1] = new String(secondCodes, 0, secondIndex);
                objects[2] = LabelDescriptor.class;
                objects[3] = TextDecoder.decode("", (short) (OffsetSeed.seedValue() ^ 0xffff9499));
                short thirdKey = (short) (XorShiftState.seedValue() ^ 0xffffb3a2);
                int[] thirdCodes = new int["".length()];
                CharCursor thirdCursor = new CharCursor("");
                int thirdIndex = 0;
                while (thirdCursor.hasNext()) {
                    int nextChar = thirdCursor.nextChar();
                    Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                    // The shift is three times the key plus the position.
                    thirdCodes[thirdIndex] = kindOf.decodeValue(thirdKey + thirdKey + thirdKey + thirdIndex + kindOf.encodeValue(nextChar));
                    thirdIndex++;
                }
                objects[4] = new String(thirdCodes, 0, thirdIndex);
                String info = StringDecoderC.decodeWithKeyPair("",
                        (short) (OffsetSeed.seedValue() ^ 0xfffffd8e), (short) (OffsetSeed.seedValue() ^ 0xffffd3a7));
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking: the unlocked read covers the common case, and the second
                // read inside the lock stops two threads from each creating a parser.
                Parser<LabelSetProto> parser = PARSER;
                if (parser == null) {
                    synchronized (LabelSetProto.class) {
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
                // The message always reports itself initialized, so the set request has nothing to
                // store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LabelSetProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LabelSetProto> parser() {
        // Returns the parser from the GET_PARSER branch, creating it on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
