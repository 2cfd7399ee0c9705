/*
 * Protobuf-lite message with three fields: a string (tag 1), a bytes value (tag 2) and a repeated
 * list of Any (tag 3). Reads go straight to the backing fields. Writes go through private mutators
 * that reject null. The public static helpers forward to those mutators so other classes can
 * change an instance. The list field is copy-on-write: every in-place mutator first makes sure the
 * list is modifiable. Parsing and builders all start from the single DEFAULT_INSTANCE, and
 * dynamicMethod answers the protobuf runtime's requests for instances, schema info, the parser and
 * the initialization state.
 */
package app.util;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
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

public final class AnyListMessage extends GeneratedMessageLite<AnyListMessage, AnyListBuilder> implements AnyListMessageOrBuilder {
    /**
     * Shared empty instance, created once in the static initializer; the parse methods, builders
     * and clear methods all take their starting values from it.
     */
    public static final AnyListMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER branch; volatile so that a parser stored by one thread is
     * fully visible to others that read it without the lock.
     */
    public static volatile Parser<AnyListMessage> PARSER;
    /**
     * Wire tag numbers of the three fields.
     */
    public static final int BYTES_VALUE_FIELD_NUMBER = 2;
    public static final int LIST_VALUE_FIELD_NUMBER = 3;
    public static final int STRING_VALUE_FIELD_NUMBER = 1;
    /**
     * Initial values match the default instance, so a new message and a cleared field look the
     * same.
     */
    public ByteString bytesValue_ = ByteString.EMPTY;
    public Internal.ProtobufList<Any> listValue_ = emptyProtobufList();
    public String stringValue_ = "";

    /**
     * Replaces the element at index; the list's set rejects an index outside 0..count-1.
     */
    public static void setListItem(AnyListMessage message, int index, Any value) {
        message.setListItemAt(index, value);
    }

    public static void addListItem(AnyListMessage message, Any value) {
        message.addListItem(value);
    }

    /**
     * Inserts at index and shifts later elements right; an index equal to the count appends.
     */
    public static void addListItemAt(AnyListMessage message, int index, Any value) {
        message.addListItemAt(index, value);
    }

    /**
     * Appends the elements in iteration order after the existing ones.
     */
    public static void addAllListItems(AnyListMessage message, Iterable values) {
        message.addAllListItems(values);
    }

    public static void clearListValue(AnyListMessage message) {
        message.clearListValue();
    }

    public static void removeListItem(AnyListMessage message, int index) {
        message.removeListItem(index);
    }

    public static void setStringValue(AnyListMessage message, String value) {
        message.setStringValue(value);
    }

    public static void clearStringValue(AnyListMessage message) {
        message.clearStringValue();
    }

    public static void setStringValueBytes(AnyListMessage message, ByteString value) {
        message.setStringValueBytes(value);
    }

    public static void setBytesValue(AnyListMessage message, ByteString value) {
        message.setBytesValue(value);
    }

    public static void clearBytesValue(AnyListMessage message) {
        message.clearBytesValue();
    }

    public static AnyListMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AnyListMessage defaultInstance = new AnyListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default so the protobuf runtime can find it by class, for example when
        // parsing.
        GeneratedMessageLite.registerDefaultInstance(AnyListMessage.class, defaultInstance);
    }

    @Override // app.util.AnyListMessageOrBuilder
    public String getStringValue() {
        return this.stringValue_;
    }

    @Override // app.util.AnyListMessageOrBuilder
    public ByteString getStringValueBytes() {
        // Encodes the string as UTF-8 on every call, so each call returns a new ByteString.
        return ByteString.copyFromUtf8(this.stringValue_);
    }

    private void setStringValue(String value) {
        // getClass throws NullPointerException on null, so a null is rejected before the field
        // changes.
        value.getClass();
        this.stringValue_ = value;
    }

    private void clearStringValue() {
        // Resets the field to the default instance's value rather than to a literal.
        this.stringValue_ = getDefaultInstance().getStringValue();
    }

    private void setStringValueBytes(ByteString value) {
        // Bytes that are not valid UTF-8 are rejected before conversion, so stringValue_ only ever
        // holds a properly decoded string.
        checkByteStringIsUtf8(value);
        this.stringValue_ = value.toStringUtf8();
    }

    @Override // app.util.AnyListMessageOrBuilder
    public ByteString getBytesValue() {
        return this.bytesValue_;
    }

    private void setBytesValue(ByteString value) {
        value.getClass();
        this.bytesValue_ = value;
    }

    private void clearBytesValue() {
        this.bytesValue_ = getDefaultInstance().getBytesValue();
    }

    @Override // app.util.AnyListMessageOrBuilder
    public List<Any> getListValueList() {
        // Returns the backing list itself, not a copy.
        return this.listValue_;
    }

    public List<? extends AnyOrBuilder> getListValueOrBuilderList() {
        return this.listValue_;
    }

    @Override // app.util.AnyListMessageOrBuilder
    public int getListValueCount() {
        return this.listValue_.size();
    }

    @Override // app.util.AnyListMessageOrBuilder
    public Any getListValue(int index) {
        return this.listValue_.get(index);
    }

    public AnyOrBuilder getListValueOrBuilder(int index) {
        return this.listValue_.get(index);
    }

    /**
     * Copy-on-write guard. If the current list is unmodifiable, such as the shared empty list, it
     * is swapped for a mutable copy before any in-place change. Every mutator except
     * clearListValue calls it first.
     */
    private void ensureListValueIsMutable() {
        Internal.ProtobufList<Any> tmp = this.listValue_;
        if (!tmp.isModifiable()) {
            this.listValue_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setListItemAt(int index, Any value) {
        value.getClass();
        ensureListValueIsMutable();
        // The index must already exist; set never grows the list.
        this.listValue_.set(index, value);
    }

    private void addListItem(Any value) {
        value.getClass();
        ensureListValueIsMutable();
        this.listValue_.add(value);
    }

    private void addListItemAt(int index, Any value) {
        value.getClass();
        ensureListValueIsMutable();
        this.listValue_.add(index, value);
    }

    private void addAllListItems(Iterable<? extends Any> values) {
        ensureListValueIsMutable();
        // Appends through AbstractMessageLite.addAll, which adds each element to the list made
        // mutable above.
        AbstractMessageLite.addAll(values, this.listValue_);
    }

    private void clearListValue() {
        // Swaps in a fresh empty list instead of clearing in place, so no mutable copy is needed.
        this.listValue_ = emptyProtobufList();
    }

    private void removeListItem(int index) {
        ensureListValueIsMutable();
        // Removing shifts later elements left, so every index after the removed one drops by one.
        this.listValue_.remove(index);
    }

    /**
     * Each parseFrom overload parses with DEFAULT_INSTANCE as the prototype; malformed input
     * raises InvalidProtocolBufferException or IOException.
     */
    public static AnyListMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnyListMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnyListMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnyListMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnyListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnyListMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnyListMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnyListMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix, then exactly that many bytes of message, so several messages can
     * follow one another on one stream.
     */
    public static AnyListMessage parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnyListMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnyListMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnyListMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnyListBuilder newBuilder() {
        // A builder starting from the empty default.
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AnyListBuilder newBuilder(AnyListMessage prototype) {
        // A builder seeded with the prototype's field values.
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnyListMessage();
            case NEW_BUILDER:
                // The builder is constructed with a null argument.
                return new AnyListBuilder(null);
            case BUILD_MESSAGE_INFO:
                {
                    // The first three entries are strings built at run time and the fourth is
                    // Any.class, the element type of the repeated field; newMessageInfo pairs them
                    // with the info string.
                    Object[] objects = new Object[4];
                    objects[0] = LegacyUtils.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc777));
                    objects[1] = JarVerifier.decodeShifted("", (short) (DeviceSeedSource.getSeed() ^ 0x427d));
                    short seed = (short) (HashSeed.getSeed() ^ 0x23d6);
                    // Decode the third field name
                    int[] decoded = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(ch);
                        short[] table = DecodeTable.table;
                        decoded[i] = category.decodeValue(category.encodeValue(ch) - (table[i % table.length] ^ (seed + i)));
                        i++;
                    }
                    objects[2] = new String(decoded, 0, i);
                    objects[3] = Any.class;
                    String info = TextDecoder.decodeMasked("", (short) (SeedProvider.seedValue() ^ 0xffffa32d));
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Double-checked locking. The volatile is read into a local and checked again
                    // inside the lock, so only one parser is created even if two threads race
                    // here.
                    Parser<AnyListMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnyListMessage.class) {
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
                // Reports the message as always initialized; because nothing needs to be
                // remembered, the SET branch just returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AnyListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnyListMessage> parser() {
        // Goes through getParserForType, which ends in the GET_PARSER branch above, so it returns
        // the same lazily built parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
