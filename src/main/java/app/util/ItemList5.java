/*
 * Protobuf-lite message with one repeated field, items (field number 1), holding TextPairMessage
 * values. Its list starts as the shared empty list and is copied into a mutable list on the first
 * change. Public and package static wrappers expose the private mutators to the builder. The parse
 * methods all go through DEFAULT_INSTANCE. dynamicMethod is the hook through which the protobuf
 * runtime asks for new instances, builders, the schema, the default instance and the parser.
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

public final class ItemList5 extends GeneratedMessageLite<ItemList5, ItemListBuilder> implements
        ItemList5OrBuilder {

    /**
     * This instance is registered in the static block, so the runtime can find it by class before
     * any parsing happens.
     */
    public static final ItemList5 DEFAULT_INSTANCE;
    public static final int ITEMS_FIELD_NUMBER = 1;
    /**
     * The parser is created lazily in dynamicMethod. The field is volatile so that the
     * double-checked creation publishes it safely.
     */
    public static volatile Parser<ItemList5> PARSER;
    /**
     * This starts as the shared immutable empty list. ensureItemsIsMutable replaces it with a copy
     * before the first write.
     */
    public Internal.ProtobufList<TextPairMessage> items = emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new ItemList5();
        GeneratedMessageLite.registerDefaultInstance(ItemList5.class, DEFAULT_INSTANCE);
    }

    /**
     * These public static forwarders give callers outside the class, such as ItemListBuilder,
     * access to the private mutators.
     */
    public static void appendAllItems(ItemList5 itemList5, Iterable iterable) {
        itemList5.appendAllItems(iterable);
    }

    public static void clearItems(ItemList5 itemList5) {
        itemList5.clearItems();
    }

    public static ItemList5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void appendItem(ItemList5 itemList5, TextPairMessage textPairMessage) {
        itemList5.appendItem(textPairMessage);
    }

    public static void insertItem(ItemList5 itemList5, int i, TextPairMessage textPairMessage) {
        itemList5.insertItem(i, textPairMessage);
    }

    public static void setItemsAt(ItemList5 itemList5, int i, TextPairMessage textPairMessage) {
        itemList5.setItemsAt(i, textPairMessage);
    }

    public static void removeItemAt(ItemList5 itemList5, int i) {
        itemList5.removeItemAt(i);
    }

    // The same mutators under the names ItemListBuilder calls.
    static void setItem(ItemList5 itemList5, int i, TextPairMessage textPairMessage) {
        itemList5.setItemsAt(i, textPairMessage);
    }

    static void addItem(ItemList5 itemList5, TextPairMessage textPairMessage) {
        itemList5.appendItem(textPairMessage);
    }

    static void addAllItems(ItemList5 itemList5, Iterable<? extends TextPairMessage> iterable) {
        itemList5.appendAllItems(iterable);
    }

    static void removeItem(ItemList5 itemList5, int i) {
        itemList5.removeItemAt(i);
    }

    @Override
    public List<TextPairMessage> getItemsList() {
        // This returns the live list, not a copy. If a mutator later swaps in a new list, a list
        // obtained earlier no longer reflects changes.
        return this.items;
    }

    public List<? extends MetadataOrBuilder> getItemsOrBuilderList() {
        return this.items;
    }

    @Override
    public int getItemsCount() {
        return this.items.size();
    }

    @Override
    public TextPairMessage getItems(int i) {
        return this.items.get(i);
    }

    public MetadataOrBuilder getItemsOrBuilder(int i) {
        return this.items.get(i);
    }

    /**
     * This copies on write: an immutable list, such as the shared empty one or one just parsed, is
     * copied once, and later writes go to that copy.
     */
    private void ensureItemsIsMutable() {
        Internal.ProtobufList<TextPairMessage> protobufList = this.items;
        if (!protobufList.isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setItemsAt(int i, TextPairMessage textPairMessage) {
        // getClass() is a null check here, so a null element throws NullPointerException before
        // the list is touched.
        textPairMessage.getClass();
        ensureItemsIsMutable();
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        this.items.set(i, textPairMessage);
    }

    private void appendItem(TextPairMessage textPairMessage) {
        textPairMessage.getClass();
        ensureItemsIsMutable();
        this.items.add(textPairMessage);
    }

    private void insertItem(int i, TextPairMessage textPairMessage) {
        textPairMessage.getClass();
        ensureItemsIsMutable();
        // Inserting at an index from 0 to size is accepted, and the elements after it shift right.
        this.items.add(i, textPairMessage);
    }

    private void appendAllItems(Iterable<? extends TextPairMessage> iterable) {
        ensureItemsIsMutable();
        AbstractMessageLite.addAll(iterable, this.items);
    }

    private void clearItems() {
        // The list is replaced with the empty one instead of cleared in place, so no copy is made.
        this.items = emptyProtobufList();
    }

    private void removeItemAt(int i) {
        ensureItemsIsMutable();
        this.items.remove(i);
    }

    public static ItemList5 fromByteBuffer(ByteBuffer byteBuffer) throws
            InvalidProtocolBufferException {
        // Each parse method fills a new message from DEFAULT_INSTANCE and throws
        // InvalidProtocolBufferException when the input is malformed.
        return (ItemList5) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ItemList5 fromByteBuffer(ByteBuffer byteBuffer,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ItemList5) GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ItemList5 fromByteString(ByteString byteString) throws
            InvalidProtocolBufferException {
        return (ItemList5) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ItemList5 fromByteString(ByteString byteString,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ItemList5) GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ItemList5 fromBytes(byte[] bArr) throws InvalidProtocolBufferException {
        return (ItemList5) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ItemList5 fromBytes(byte[] bArr,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ItemList5) GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ItemList5 fromInputStream(InputStream inputStream) throws IOException {
        return (ItemList5) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ItemList5 fromInputStream(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ItemList5) GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ItemList5 fromDelimitedInputStream(InputStream inputStream) throws IOException {
        // The delimited form first reads a varint length prefix and returns null if the stream is
        // already at its end.
        return (ItemList5) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ItemList5 fromDelimitedInputStream(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ItemList5) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ItemList5 fromCodedInputStream(CodedInputStream codedInputStream)
            throws IOException {
        return (ItemList5) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ItemList5 fromCodedInputStream(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ItemList5) GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListBuilder newBuilder(ItemList5 itemList5) {
        // The builder starts from the given message's contents.
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder(itemList5);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh empty message, which the runtime fills during parsing.
                return new ItemList5();
            case NEW_BUILDER:
                return new ItemListBuilder(null);
            case BUILD_MESSAGE_INFO: {
                // The array holds a string built by the loop below followed by the element class
                // of the repeated field. newMessageInfo combines it with the info string into the
                // schema that the runtime uses to read and write the message.
                Object[] objects = new Object[2];
                short seed = (short) (KeyProviderE.getKey() ^ 0x1e2a);
                short seed2 = (short) (KeyProviderE.getKey() ^ 0x25ab);
                // Decode the first message info object.
                int[] iArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int charAt = charCursor.nextChar();
                    Utf8Category kindOf = Utf8Category.kindOf(charAt);
                    int encodeValue = kindOf.encodeValue(charAt);
                    short[] table = ShortTable.table;
                    iArr[i] = kindOf.decodeValue(encodeValue
                            - (table[i % table.length] ^ ((seed2 * i) + seed)));
                    i++;
                }
                objects[0] = new String(iArr, 0, i);
                objects[1] = TextPairMessage.class;
                String info = AppUtils.decodeInfoString("",
                        (short) (KeyProviderE.getKey() ^ 0x3068));
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // This uses double-checked locking: the volatile read skips the lock once the
                // parser exists, and the second read inside the lock stops two threads from each
                // creating one.
                Parser<ItemList5> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message always reports itself as initialized, so there is nothing to
                // memoize, and SET_MEMOIZED_IS_INITIALIZED is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ItemList5 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ItemList5> parser() {
        // This goes through getParserForType, which reaches the GET_PARSER case above.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
