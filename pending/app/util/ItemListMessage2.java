/*
 * A Protocol Buffers lite message that holds one repeated field of ItemEntry values, field number
 * 1. It offers parse entry points for each input form and builder factories. Reads go straight to
 * the items list. Each write goes through a private helper that first swaps a frozen list for a
 * mutable copy, and public static wrappers let code outside the class run those helpers on a given
 * instance. The protobuf runtime calls dynamicMethod to get new instances, builders, the parser
 * and the schema info, and the static block registers DEFAULT_INSTANCE so the runtime can find it
 * by class.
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

public final class ItemListMessage2 extends GeneratedMessageLite<ItemListMessage2, ItemListBuilder8> implements ItemListOrBuilder {
    /**
     * Created lazily in the GET_PARSER case of dynamicMethod with double-checked locking. It is
     * volatile so that a thread seeing it non-null also sees a fully built parser.
     */
    public static volatile Parser<ItemListMessage2> parser;
    /**
     * Starts as the shared empty list, which cannot be modified; ensureItemsMutable replaces it on
     * the first write.
     */
    public Internal.ProtobufList<ItemEntry> items = emptyProtobufList();
    public static final int ITEMS_FIELD_NUMBER = 1;
    /**
     * The shared prototype that every parse helper and newBuilder starts from, so its contents are
     * never edited through the mutators.
     */
    public static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();

    /**
     * This wrapper and the other static ones below forward to the private mutators, so code
     * outside the class can edit a given instance while still going through their copy-on-write
     * step.
     */
    public static void removeItemStatic(ItemListMessage2 self, int i) {
        self.removeItemInternal(i);
    }

    static {
        // Registering lets the lite runtime look up the prototype by class instead of creating
        // one.
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage2.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearItemsStatic(ItemListMessage2 self) {
        self.clearItemsInternal();
    }

    public static void addAllItemsStatic(ItemListMessage2 self, Iterable i) {
        self.addAllItemsInternal(i);
    }

    public static void addItemAtStatic(ItemListMessage2 self, int i, ItemEntry value) {
        self.addItemAtInternal(i, value);
    }

    public static void addItemStatic(ItemListMessage2 self, ItemEntry value) {
        self.addItemInternal(value);
    }

    public static void setItemStatic(ItemListMessage2 self, int i, ItemEntry value) {
        self.setItemInternal(i, value);
    }

    @Override // app.util.ItemListOrBuilder
    public List<ItemEntry> getItemsList() {
        // Returns the live backing list, not a copy. If a later write triggers ensureItemsMutable,
        // the field points at a new copy. A reference taken earlier then no longer sees the edits:
        // for example, a reference held to a frozen list does not show an item added afterwards.
        return this.items;
    }

    public List<? extends ItemEntryOrBuilder> getItemsOrBuilderList() {
        return this.items;
    }

    @Override // app.util.ItemListOrBuilder
    public int getItemsCount() {
        return this.items.size();
    }

    @Override // app.util.ItemListOrBuilder
    public ItemEntry getItems(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getItemsCount() - 1.
        return this.items.get(index);
    }

    public ItemEntryOrBuilder getItemsOrBuilder(int index) {
        return this.items.get(index);
    }

    /**
     * Copy-on-write guard. Before the first edit, a frozen list (the shared empty list, or one
     * made immutable after a build or parse) is replaced by a mutable copy, so the frozen
     * original, which other messages may share, is never altered.
     */
    private void ensureItemsMutable() {
        Internal.ProtobufList<ItemEntry> tmp = this.items;
        if (!tmp.isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setItemInternal(int index, ItemEntry value) {
        // Null is rejected before copying, so a failed call leaves the list untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        this.items.set(index, value);
    }

    private void addItemInternal(ItemEntry value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        this.items.add(value);
    }

    private void addItemAtInternal(int index, ItemEntry value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        this.items.add(index, value);
    }

    /**
     * There is no null check here; AbstractMessageLite.addAll rejects null elements with a
     * NullPointerException.
     */
    private void addAllItemsInternal(Iterable<? extends ItemEntry> values) {
        ensureItemsMutable();
        AbstractMessageLite.addAll(values, this.items);
    }

    private void clearItemsInternal() {
        // Points back at the shared empty list instead of clearing in place, so no copy is made
        // and a list shared with another message is not touched.
        this.items = emptyProtobufList();
    }

    private void removeItemInternal(int index) {
        ensureItemsMutable();
        // The copy is made even when the removal then fails. For example, remove(5) on a frozen
        // three-element list allocates the copy before throwing.
        this.items.remove(index);
    }

    /**
     * Every parse helper below hands DEFAULT_INSTANCE to the runtime as the prototype for a new
     * message. The WithRegistry forms also resolve extensions through the given registry, and
     * malformed input ends in InvalidProtocolBufferException.
     */
    public static ItemListMessage2 parseFromBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemListMessage2 parseFromBufferWithRegistry(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemListMessage2 parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemListMessage2 parseFromByteStringWithRegistry(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemListMessage2 parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemListMessage2 parseFromBytesWithRegistry(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemListMessage2 parseFromStream(InputStream input) throws IOException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemListMessage2 parseFromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The delimited forms first read a varint length prefix, so several messages can be read one
     * after another from one stream. If the stream is already at its end, the runtime returns
     * null.
     */
    public static ItemListMessage2 parseDelimitedFromStream(InputStream input) throws IOException {
        return (ItemListMessage2) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemListMessage2 parseDelimitedFromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ItemListMessage2) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ItemListMessage2 parseFromCodedStream(CodedInputStream input) throws IOException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemListMessage2 parseFromCodedStreamWithRegistry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ItemListMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder comes from dynamicMethod(NEW_BUILDER). The prototype overload starts the builder
     * pre-filled with the prototype's field values.
     */
    public static ItemListBuilder8 newBuilder() {
        return (ItemListBuilder8) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListBuilder8 newBuilder(ItemListMessage2 prototype) {
        return (ItemListBuilder8) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemListMessage2();
            case NEW_BUILDER:
                return new ItemListBuilder8(null);
            // Assembles what the runtime reads to parse and serialize: an info string, plus the
            // objects array it refers to, where objects[1] gives the element class of the repeated
            // items field.
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[2];
                short toOffset = (short) (XorShiftState.seedValue() ^ -8819);
                short transformStep = (short) (XorShiftState.seedValue() ^ -32292);
                int[] buffer = new int["".length()];
                CharCursor reader = new CharCursor("");
                int bufferIndex = 0;
                // Each character read from the cursor is mapped through its Utf8Category and
                // combined with position-dependent key values. bufferIndex serves as both the
                // output slot and the key position.
                while (reader.hasNext()) {
                    int currentChar = reader.nextChar();
                    Utf8Category producer = Utf8Category.kindOf(currentChar);
                    int encoded = producer.encodeValue(currentChar);
                    short[] keys = XorKeyTable.keys;
                    buffer[bufferIndex] = producer.decodeValue((keys[bufferIndex % keys.length] ^ (toOffset + toOffset + bufferIndex * transformStep)) + encoded);
                    bufferIndex++;
                }
                objects[0] = new String(buffer, 0, bufferIndex);
                objects[1] = ItemEntry.class;
                short fromOffset = (short) (RandomBits.getSeed() ^ 9811);
                int[] word = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int written = 0;
                while (cursor.hasNext()) {
                    int charVal = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(charVal);
                    int decoded = category.encodeValue(charVal);
                    word[written] = category.decodeValue((fromOffset ^ written) + decoded);
                    written++;
                }
                String info = new String(word, 0, written);
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked read skips the class lock once the parser exists. The second read
                // inside the lock stops two threads from both creating one.
                Parser<ItemListMessage2> result = parser;
                if (result == null) {
                    synchronized (ItemListMessage2.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, meaning initialized, without checking anything; the matching SET case
                // stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ItemListMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same parser that GET_PARSER creates on first use.
     */
    public static Parser<ItemListMessage2> defaultParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
