/*
 * A protobuf-lite message with one repeated field of Item2 values, field number 1. The static
 * block creates the default instance and registers it with GeneratedMessageLite, and every
 * parseFrom and newBuilder method starts from that instance. The item list starts as an
 * unmodifiable empty list and is copied into a mutable list on the first write. The private
 * mutators are reached only through the static helpers such as addItemTo, and dynamicMethod
 * answers the runtime's requests for new instances, builders, message info and the parser.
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

public final class MessageList extends
        GeneratedMessageLite<MessageList,
                MessageListBuilder2> implements ItemListOrBuilder3 {
    /**
     * Assigned in the static block, which runs during class initialization before any static
     * method can read it.
     */
    public static final MessageList DEFAULT_INSTANCE;
    public static final int ITEM_FIELD_NUMBER = 1;
    /**
     * Created lazily in dynamicMethod under the class lock; it is volatile so the unlocked first
     * read sees a fully built parser.
     */
    public static volatile Parser<MessageList> PARSER;
    /**
     * Holds either an unmodifiable list or a modifiable copy; every write path calls
     * ensureItemIsMutable before touching it.
     */
    public Internal.ProtobufList<Item2> item_;

    public MessageList() {
        item_ = emptyProtobufList();
    }

    @Override
    public List<Item2> getItemList() {
        return item_;
    }

    public List<? extends ItemOrBuilder>
    getItemOrBuilderList() {
        return item_;
    }

    @Override
    public int getItemCount() {
        return item_.size();
    }

    @Override
    public Item2 getItem(int index) {
        return item_.get(index);
    }

    public ItemOrBuilder getItemOrBuilder(int index) {
        return item_.get(index);
    }

    /**
     * If the current list is not modifiable, such as the shared empty list, it is replaced by a
     * mutable copy, so writes never reach a list another message may share.
     */
    private void ensureItemIsMutable() {
        Internal.ProtobufList<Item2> base =
                item_;
        if (!base.isModifiable()) {
            item_ = GeneratedMessageLite.mutableCopy(base);
        }
    }

    private void setItem(int index, Item2 value) {
        // Calling getClass on value throws NullPointerException for null before the list is
        // touched, so no null element is ever stored.
        value.getClass();
        ensureItemIsMutable();
        item_.set(index, value);
    }

    private void addItem(Item2 value) {
        value.getClass();
        ensureItemIsMutable();
        item_.add(value);
    }

    private void addItem(int index, Item2 value) {
        value.getClass();
        ensureItemIsMutable();
        item_.add(index, value);
    }

    private void addAllItem(
            Iterable<? extends Item2> values) {
        ensureItemIsMutable();
        // The list is made mutable first, then every element of values is appended in iteration
        // order.
        AbstractMessageLite.addAll(values, item_);
    }

    private void clearItem() {
        // Clearing reassigns the empty list instead of emptying the current one, so any earlier
        // mutable copy is simply dropped.
        item_ = emptyProtobufList();
    }

    private void removeItem(int index) {
        ensureItemIsMutable();
        // An index outside the list makes remove throw, after the copy has already been made.
        item_.remove(index);
    }

    public static MessageList parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageList parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageList parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageList parseDelimitedFrom(InputStream input)
            throws IOException {
        // Delimited parsing reads a varint length prefix first and then parses exactly that many
        // bytes as one message.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageList parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageListBuilder2
    newBuilder() {
        // The builder starts from the default instance; the overload below starts from the given
        // prototype's contents.
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageListBuilder2
    newBuilder(MessageList prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        // The instance is stored before it is registered, so DEFAULT_INSTANCE is set by the time
        // the runtime can look it up.
        MessageList defaultInstance = new MessageList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MessageList.class, defaultInstance);
    }

    public static void removeItemFrom(MessageList messageList, int i) {
        messageList.removeItem(i);
    }

    public static MessageList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearItemOf(MessageList messageList) {
        messageList.clearItem();
    }

    /**
     * The iterable is raw and passed on unchecked, so its element types are not verified here.
     */
    public static void addAllItemTo(MessageList messageList, Iterable iterable) {
        messageList.addAllItem(iterable);
    }

    public static void setItemOf(MessageList messageList, int i, Item2 item2) {
        messageList.setItem(i, item2);
    }

    public static void addItemTo(MessageList messageList, Item2 item2) {
        messageList.addItem(item2);
    }

    public static void addItemAt(MessageList messageList, int i, Item2 item2) {
        messageList.addItem(i, item2);
    }

    /**
     * The lite runtime calls this for its internal operations; each supported MethodToInvoke
     * returns its result, and any other value throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        Parser<MessageList> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessageList();
            }
            case NEW_BUILDER: {
                return new MessageListBuilder2(null);
            }
            case BUILD_MESSAGE_INFO: {
                // objects holds the field name followed by Item2.class, the element type of the
                // repeated field, and newMessageInfo reads them in that order together with the
                // info string.
                Object[] objects = new Object[2];
                // Both literals are decoded at run time
                short fieldKey = (short) (ShiftSeed.value() ^ 0xf6);
                int[] fieldChars = new int["".length()];
                CharCursor fieldCursor = new CharCursor("");
                int fieldLength = 0;
                while (fieldCursor.hasNext()) {
                    int c = fieldCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    fieldChars[fieldLength] = codec.charOf(codec.codeOf(c) - (fieldKey + fieldKey + fieldLength));
                    fieldLength++;
                }
                objects[0] = new String(fieldChars, 0, fieldLength);
                objects[1] = Item2.class;
                short infoKey = (short) (MaskSeed.value() ^ 0xffffb562);
                int[] infoChars = new int["".length()];
                CharCursor infoCursor = new CharCursor("");
                int infoLength = 0;
                while (infoCursor.hasNext()) {
                    int c = infoCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    infoChars[infoLength] = codec.charOf(infoKey + infoKey + infoLength + codec.codeOf(c));
                    infoLength++;
                }
                String info = new String(infoChars, 0, infoLength);
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation: the unlocked read skips the lock once the parser
                // exists, and the second read under the lock stops two threads from both
                // installing one.
                Parser<MessageList> parser2 =
                        PARSER;
                Parser<MessageList> parser3 = parser2;
                if (parser2 == null) {
                    synchronized (MessageList.class) {
                        parser = PARSER;
                        parser3 = parser;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser =
                                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser3 = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser3;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Initialization is always reported as done, so the SET case below has nothing to
                // store and returns null.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MessageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MessageList> parser() {
        // getParserForType calls back into dynamicMethod with GET_PARSER, so this returns the same
        // lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
