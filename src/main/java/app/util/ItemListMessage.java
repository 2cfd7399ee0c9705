/*
 * Holds a repeated list of NamedValueMessage entries as a protobuf-lite message with field number
 * 1. Changes go through private instance methods reached via public static helpers; the set, add
 * and remove paths first make the list modifiable, copying it when it is still the immutable one.
 * Parsing and builders all start from the single default instance, and dynamicMethod answers the
 * runtime's requests for new instances, builders, schema info and the lazily created parser.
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

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, RepeatedMessageBuilder> implements ItemListMessageOrBuilder {
    /**
     * The one shared default instance; the static block registers it with the runtime, and it
     * serves as the prototype for parsing and for builders.
     */
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public static final int ITEM_FIELD_NUMBER = 1;
    /**
     * Volatile so the double-checked creation in dynamicMethod hands other threads a fully built
     * parser.
     */
    public static volatile Parser<ItemListMessage> PARSER;
    /**
     * Starts as the shared empty list, which cannot be modified, so every write must pass through
     * ensureItemsIsMutable first.
     */
    public Internal.ProtobufList<NamedValueMessage> items = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * These static entry points let code outside the instance change a message's list in place
     * through the private mutators.
     */
    public static void addAllItems(ItemListMessage message, Iterable iterable) {
        message.addAllItems(iterable);
    }

    public static void clearItems(ItemListMessage message) {
        message.clearItems();
    }

    public static ItemListMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addItems(ItemListMessage message, NamedValueMessage value) {
        message.addItems(value);
    }

    public static void setItems(ItemListMessage message, int index, NamedValueMessage value) {
        message.setItems(index, value);
    }

    public static void addItemsAt(ItemListMessage message, int index, NamedValueMessage value) {
        message.addItems(index, value);
    }

    public static void removeItems(ItemListMessage message, int index) {
        message.removeItems(index);
    }

    @Override // app.util.ItemListMessageOrBuilder
    public List<NamedValueMessage> getItemsList() {
        // Returns the stored list object itself rather than a copy.
        return this.items;
    }

    public List<? extends NamedValueMessageOrBuilder> getItemsOrBuilderList() {
        return this.items;
    }

    @Override // app.util.ItemListMessageOrBuilder
    public int getItemsCount() {
        return this.items.size();
    }

    @Override // app.util.ItemListMessageOrBuilder
    public NamedValueMessage getItems(int index) {
        // The index must lie in 0 to count - 1; outside that range the list's get throws.
        return this.items.get(index);
    }

    public NamedValueMessageOrBuilder getItemsOrBuilder(int index) {
        return this.items.get(index);
    }

    private void ensureItemsIsMutable() {
        // A default or parsed message holds an unmodifiable list, so the first write swaps in a
        // modifiable copy and later writes reuse it; adding to a fresh message copies the empty
        // list, then appends.
        Internal.ProtobufList<NamedValueMessage> tmp = this.items;
        if (!tmp.isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setItems(int index, NamedValueMessage value) {
        // getClass() throws NullPointerException on a null value before the list is touched, so no
        // null entry is stored.
        value.getClass();
        ensureItemsIsMutable();
        this.items.set(index, value);
    }

    private void addItems(NamedValueMessage value) {
        value.getClass();
        ensureItemsIsMutable();
        this.items.add(value);
    }

    /**
     * Inserts at the index and shifts later entries right; an index equal to the count appends.
     */
    private void addItems(int index, NamedValueMessage value) {
        value.getClass();
        ensureItemsIsMutable();
        this.items.add(index, value);
    }

    private void addAllItems(Iterable<? extends NamedValueMessage> values) {
        ensureItemsIsMutable();
        // Adds every element of the iterable in order once the list is modifiable.
        AbstractMessageLite.addAll(values, this.items);
    }

    private void clearItems() {
        // Clearing points back at the shared empty list instead of emptying the current one, so no
        // modifiable copy is made.
        this.items = emptyProtobufList();
    }

    private void removeItems(int index) {
        ensureItemsIsMutable();
        // Removes by position, shifting later entries left.
        this.items.remove(index);
    }

    /**
     * Every parseFrom overload decodes against the default instance; malformed bytes end in
     * InvalidProtocolBufferException, and the stream variants can also throw IOException from the
     * source.
     */
    public static ItemListMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemListMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemListMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemListMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemListMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemListMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemListMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Delimited parsing reads a length prefix first, so several messages can be read one after
     * another from the same stream.
     */
    public static ItemListMessage parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemListMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ItemListMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemListMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RepeatedMessageBuilder newBuilder() {
        // Builders come from the default instance, so a new builder starts with no items.
        return (RepeatedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RepeatedMessageBuilder newBuilder(ItemListMessage prototype) {
        // This builder starts from the prototype's contents instead.
        return (RepeatedMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The protobuf-lite runtime calls this to obtain instances, builders, schema and parser
        // for the message.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemListMessage();
            case NEW_BUILDER:
                return new RepeatedMessageBuilder(null);
            case BUILD_MESSAGE_INFO:
                // The schema is handed over as a descriptor string plus an objects array that
                // includes the element class NamedValueMessage.
                Object[] objects = {LegacyUtils.decodeStringOffset("",(short) (SeedSource.getSeed() ^ 0x3705)),NamedValueMessage.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,DualKeyDecoder.decode("",(short) (SeedHolder.getSeedInt() ^ 0xffff8c3c),(short) (SeedHolder.getSeedInt() ^ 0xffffeef9)),objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once, and only while it is null takes the class lock
                // and checks again, so concurrent callers end up sharing one parser.
                Parser<ItemListMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as already initialized; the matching set request below
                // stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any request not listed above is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ItemListMessage> parser() {
        // Goes through the default instance, which lands in the GET_PARSER case above and so
        // returns the same cached parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
