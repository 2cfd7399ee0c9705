/*
 * Protobuf-lite message with a title string (field 1), a repeated Item list (field 2) and a
 * subtitle string (field 3). Its mutators are private and are reached only through the static
 * helpers, which take the message as an argument. All parsing delegates to GeneratedMessageLite
 * with DEFAULT_INSTANCE as the prototype. dynamicMethod supplies new instances, builders, schema
 * info, the default instance and a lazily created shared parser. The item list starts as the
 * shared empty list and is replaced by a mutable copy before any change.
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

public final class TextBlockMessage extends GeneratedMessageLite<TextBlockMessage, TextBlockMessageBuilder> implements TextBlockMessageOrBuilder {
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    public static volatile Parser<TextBlockMessage> PARSER;
    public static final int TITLE_FIELD_NUMBER = 1;
    /**
     * Field numbers follow the wire format, not declaration order: items is 2 and subtitle is 3.
     */
    public static final int SUBTITLE_FIELD_NUMBER = 3;
    public static final int ITEMS_FIELD_NUMBER = 2;
    /**
     * Prototype used by every parse method, by newBuilder and by the default-value resets in
     * clearTitle and clearSubtitle.
     */
    public static final TextBlockMessage DEFAULT_INSTANCE = new TextBlockMessage();
    public String title_ = "";
    /**
     * Starts as the shared empty list, which cannot be modified; this is why every mutator calls
     * ensureItemsMutable first.
     */
    public Internal.ProtobufList<Item> items_ = emptyProtobufList();
    public String subtitle_ = "";

    static {
        // Registers the prototype so the protobuf runtime can look up the default instance by
        // class.
        GeneratedMessageLite.registerDefaultInstance(TextBlockMessage.class, DEFAULT_INSTANCE);
    }

    public static void setItemStatic(TextBlockMessage message, int i, Item item) {
        message.setItem(i, item);
    }

    public static void setTitleStatic(TextBlockMessage message, String str) {
        message.setTitle(str);
    }

    public static void setSubtitleStatic(TextBlockMessage message, String str) {
        message.setSubtitle(str);
    }

    public static void removeItemStatic(TextBlockMessage message, int i) {
        message.removeItem(i);
    }

    public static void clearItemsStatic(TextBlockMessage message) {
        message.clearItems();
    }

    public static void addItemAtStatic(TextBlockMessage message, int i, Item item) {
        message.addItemAt(i, item);
    }

    public static void addItemStatic(TextBlockMessage message, Item item) {
        message.addItem(item);
    }

    public static void setSubtitleBytesStatic(TextBlockMessage message, ByteString byteString) {
        message.setSubtitleBytes(byteString);
    }

    public static void clearSubtitleStatic(TextBlockMessage message) {
        message.clearSubtitle();
    }

    public static void addAllItemsStatic(TextBlockMessage message, Iterable iterable) {
        message.addAllItems(iterable);
    }

    public static void setTitleBytesStatic(TextBlockMessage message, ByteString byteString) {
        message.setTitleBytes(byteString);
    }

    public static TextBlockMessage defaultInstanceStatic() {
        return DEFAULT_INSTANCE;
    }

    public static void clearTitleStatic(TextBlockMessage message) {
        message.clearTitle();
    }

    private void addItemAt(int i, Item item) {
        // getClass() throws NullPointerException on a null item before the list is touched; the
        // same guard appears in addItem, setItem and the string setters.
        item.getClass();
        ensureItemsMutable();
        this.items_.add(i, item);
    }

    private void addAllItems(Iterable<? extends Item> iterable) {
        ensureItemsMutable();
        // Appends every element of the iterable to the now-mutable list.
        AbstractMessageLite.addAll(iterable, this.items_);
    }

    private void addItem(Item item) {
        item.getClass();
        ensureItemsMutable();
        this.items_.add(item);
    }

    private void clearSubtitle() {
        // Resets to the default instance's value, which is the empty string.
        this.subtitle_ = getDefaultInstance().getSubtitle();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void clearItems() {
        // Replaces the list instead of clearing it, so a list shared with another instance is left
        // untouched.
        this.items_ = emptyProtobufList();
    }

    private void ensureItemsMutable() {
        Internal.ProtobufList<Item> protobufList = this.items_;
        // An already modifiable list is reused; only a list that cannot be modified, such as the
        // shared empty one, is copied.
        if (protobufList.isModifiable()) {
            return;
        }
        // mutableCopy returns a new modifiable list holding the same items, so later add, set and
        // remove calls work on it.
        this.items_ = GeneratedMessageLite.mutableCopy(protobufList);
    }

    public static TextBlockMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextBlockMessageBuilder newBuilder() {
        // Creates a builder that starts from the default instance, with every field empty.
        return (TextBlockMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TextBlockMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TextBlockMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TextBlockMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<TextBlockMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeItem(int i) {
        ensureItemsMutable();
        // Removes by index; an index out of range throws from the list.
        this.items_.remove(i);
    }

    private void setTitleBytes(ByteString byteString) {
        // Rejects bytes that are not valid UTF-8 before the field changes, so a failed call leaves
        // the old title in place.
        checkByteStringIsUtf8(byteString);
        this.title_ = byteString.toStringUtf8();
    }

    private void setSubtitleBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.subtitle_ = byteString.toStringUtf8();
    }

    public static TextBlockMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    private void setSubtitle(String str) {
        str.getClass();
        this.subtitle_ = str;
    }

    private void setTitle(String str) {
        str.getClass();
        this.title_ = str;
    }

    private void setItem(int i, Item item) {
        item.getClass();
        ensureItemsMutable();
        this.items_.set(i, item);
    }

    public static TextBlockMessageBuilder newBuilder(TextBlockMessage textBlockMessage) {
        // Creates a builder that starts from the given message's field values.
        return (TextBlockMessageBuilder) DEFAULT_INSTANCE.createBuilder(textBlockMessage);
    }

    public static TextBlockMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TextBlockMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TextBlockMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TextBlockMessage parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TextBlockMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TextBlockMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static TextBlockMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TextBlockMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // Fresh empty instance that the runtime fills while parsing or building.
                return new TextBlockMessage();
            case NEW_BUILDER:
                return new TextBlockMessageBuilder(null);
            case BUILD_MESSAGE_INFO: {
                // The objects array holds the field references and the Item class, matched by
                // position with the info string built below.
                Object[] objArr = {StringShifter.shift("", (short) (XorShiftState.seedValue() ^ 0xffffe2ab), (short) (XorShiftState.seedValue() ^ 0xffffd47f)),
                        StringRotator.rotate("X[mcjj\\", (short) (RandomBits.getSeedInt() ^ 0xffff944d), (short) (RandomBits.getSeedInt() ^ 0xffff8092)),
                        Item.class,
                        TextTable.decodeTextWithKeys("", (short) (SeedGenerator.getSeed() ^ 0xffffef0d),
                                (short) (SeedGenerator.getSeed() ^ 0xffff8c1b))};
                // The info string describing the field layout comes from a keyed character
                // transform and is passed with objArr to newMessageInfo.
                short seedValue = (short) (XorShiftState.seedValue() ^ 0xffff97af);
                int[] codes = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int next = charCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(next);
                    codes[i] = category.decodeValue(category.encodeValue(next) - (seedValue ^ i));
                    i++;
                }
                String info = new String(codes, 0, i);
                return newMessageInfo(DEFAULT_INSTANCE, info, objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking: reads the volatile field once, locks only while it is
                // null, and checks again inside the lock so only one parser is ever stored.
                Parser<TextBlockMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TextBlockMessage.class) {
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
                // Always reports the message as initialized, whatever its contents.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, since the initialized state is fixed.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getTitle() {
        return this.title_;
    }

    @Override
    public ByteString getTitleBytes() {
        // Encodes the title again on every call, returning a new ByteString each time.
        return ByteString.copyFromUtf8(this.title_);
    }

    @Override
    public Item getItems(int i) {
        return this.items_.get(i);
    }

    @Override
    public int getItemsCount() {
        return this.items_.size();
    }

    @Override
    public List<Item> getItemsList() {
        // Returns the internal list itself rather than a copy.
        return this.items_;
    }

    public ItemOrBuilder getItemsOrBuilder(int i) {
        return this.items_.get(i);
    }

    public List<? extends ItemOrBuilder> getItemsOrBuilderList() {
        return this.items_;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle_;
    }

    @Override
    public ByteString getSubtitleBytes() {
        return ByteString.copyFromUtf8(this.subtitle_);
    }
}
