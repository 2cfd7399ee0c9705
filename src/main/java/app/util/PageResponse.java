/*
 * Protobuf-lite message with a repeated list of Page items (field 2) and a next-page token string
 * (field 1). The getters return the internal list and string directly. The public static helpers
 * forward to private mutators, and those mutators first copy the list when it cannot be modified.
 * Parsing and builder creation go through GeneratedMessageLite, which calls dynamicMethod to get
 * new instances, the parser, the default instance or the message info. The static block registers
 * DEFAULT_INSTANCE so the runtime can look it up by class.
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

public final class PageResponse
        extends GeneratedMessageLite<PageResponse, ListPagesResponseBuilder>
        implements PagedResponseOrBuilder {
    
    public static final int ITEMS_FIELD_NUMBER = 2;
    public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 1;
    /**
     * Created lazily in the GET_PARSER case. It is volatile so that the double-checked locking
     * there publishes a fully built parser.
     */
    public static volatile Parser<PageResponse> PARSER;
    /**
     * The prototype passed to every parseFrom and createBuilder call, and the source of the token
     * value that clearNextPageTokenInternal restores.
     */
    public static final PageResponse DEFAULT_INSTANCE = new PageResponse();
    // Field names are resolved reflectively through the message info.
    public Internal.ProtobufList<Page> lr = emptyProtobufList();
    public String vr = "";

    private void setItemInternal(int index, Page value) {
        // getClass() throws NullPointerException on a null value before the list is touched, so
        // null items are rejected and lr stays unchanged.
        value.getClass();
        ensureItemsIsMutable();
        lr.set(index, value);
    }

    private void addItemInternal(Page value) {
        value.getClass();
        ensureItemsIsMutable();
        lr.add(value);
    }

    private void insertItemInternal(int index, Page value) {
        value.getClass();
        ensureItemsIsMutable();
        lr.add(index, value);
    }

    private void addAllItemsInternal(Iterable<? extends Page> values) {
        ensureItemsIsMutable();
        // Appends the values in iteration order after making sure the list can be changed.
        AbstractMessageLite.addAll(values, lr);
    }

    private void clearItemsInternal() {
        // Replaces the list instead of clearing it in place, so a list returned earlier by
        // getCollectionIdsList keeps its items.
        this.lr = emptyProtobufList();
    }

    private void removeItemInternal(int index) {
        ensureItemsIsMutable();
        lr.remove(index);
    }

    private void ensureItemsIsMutable() {
        Internal.ProtobufList<Page> tmp = lr;
        // Lists from parsing or from the default instance may be frozen. Copying once here keeps
        // writes off a list that other messages share. Later calls find the copy modifiable and
        // skip this step.
        if (!tmp.isModifiable()) {
            lr = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override
    public List<Page> getCollectionIdsList() {
        // Returns the internal list itself, not a copy.
        return lr;
    }

    public List<? extends PageOrBuilder> getItemsListOrBuilderList() {
        return lr;
    }

    @Override
    public int getCollectionIdsCount() {
        return lr.size();
    }

    @Override
    public Page getCollectionId(int index) {
        return lr.get(index);
    }

    public PageOrBuilder getItemsOrBuilder(int index) {
        return lr.get(index);
    }

    /**
     * @return A page token, which can be send to get the next page.
     */
    @Override
    public String getNextPageToken() {
        return vr;
    }

    /**
     * @return A page token, which can be send to get the next page.
     */
    @Override
    public ByteString getNextPageTokenBytes() {
        // Encodes the token as UTF-8 again on every call.
        return ByteString.copyFromUtf8(vr);
    }

    private void setNextPageTokenInternal(String value) {
        // Rejects a null token with NullPointerException before vr is assigned.
        value.getClass();

        vr = value;
    }

    private void clearNextPageTokenInternal() {
        vr = getDefaultInstance().getNextPageToken();
    }

    private void setNextPageTokenBytesInternal(ByteString value) {
        // Throws when the bytes are not valid UTF-8, and does so before the assignment, so vr
        // keeps its old value on failure.
        checkByteStringIsUtf8(value);
        vr = value.toStringUtf8();
    }

    public static PageResponse parseFromBuffer(ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom variant decodes into a new message based on DEFAULT_INSTANCE. The
        // WithRegistry forms also pass an extension registry. Malformed input throws
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PageResponse parseFromBufferWithRegistry(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PageResponse parseFromByteString(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PageResponse parseFromByteStringWithRegistry(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PageResponse parseFromBytes(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PageResponse parseFromBytesWithRegistry(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PageResponse parseFromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PageResponse parseFromStreamWithRegistry(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PageResponse parseDelimitedFromStream(InputStream input)
            throws IOException {
        // Reads a varint length prefix first, then exactly that many bytes, so several messages
        // can be read in turn from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PageResponse parseDelimitedFromStreamWithRegistry(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PageResponse parseFromCodedStream(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PageResponse parseFromCodedStreamWithRegistry(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListPagesResponseBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ListPagesResponseBuilder newBuilderFrom(
            PageResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The callback through which GeneratedMessageLite asks this class for instances, schema
        // and parser. Each case answers one MethodToInvoke value.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageResponse();
            case NEW_BUILDER:
                return new ListPagesResponseBuilder(null);
            case BUILD_MESSAGE_INFO: {
                // The field names and the Page class the message info refers to. Their order has
                // to match the order in which the info string below refers to them.
                Object[] objects = new Object[]{
                        ByteCastHelper.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe90b)),
                        Page.class,
                        JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderE.getKeySeed() ^ 0x1c2a)),
                };
                // The message info is decoded from an obfuscated string.
                short s = (short) (XorShiftState.seedValue() ^ 0xffffe167);
                // Builds the info string one code point at a time. Each code point is decoded,
                // offset by a key-table entry, the seed and its position, then encoded again, and
                // i counts the code points written.
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CodePointCodec codec = CodePointCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    short[] keys = XorTable.KEYS;
                    codes[i] = codec.encode(value - (keys[i % keys.length] ^ s + i));
                    i++;
                }
                String info = new String(codes, 0, i);
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PageResponse> tmp = PARSER;
                // The first read is unsynchronized. The check is repeated under the class lock so
                // that racing threads store one parser and all of them return it.
                if (tmp == null) {
                    synchronized (PageResponse.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message always reports itself initialized, and the SET case stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Any MethodToInvoke value without a case above is not supported.
        throw new UnsupportedOperationException();
    }

    public static PageResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<PageResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearNextPageToken(PageResponse message) {
        message.clearNextPageTokenInternal();
    }

    public static void setNextPageToken(PageResponse message, String value) {
        message.setNextPageTokenInternal(value);
    }

    public static void removeItem(PageResponse message, int index) {
        message.removeItemInternal(index);
    }

    public static void setItem(PageResponse message, int index, Page value) {
        message.setItemInternal(index, value);
    }

    public static void clearItems(PageResponse message) {
        message.clearItemsInternal();
    }

    public static void setNextPageTokenBytes(PageResponse message, ByteString value) {
        message.setNextPageTokenBytesInternal(value);
    }

    static {
        // Runs when the class loads, so the default instance is registered before any parse or
        // builder call can reach it.
        GeneratedMessageLite.registerDefaultInstance(PageResponse.class, DEFAULT_INSTANCE);
    }

    public static void insertItem(PageResponse message, int index, Page value) {
        message.insertItemInternal(index, value);
    }

    public static void addItem(PageResponse message, Page value) {
        message.addItemInternal(value);
    }

    public static void addAllItems(PageResponse message, Iterable<? extends Page> values) {
        message.addAllItemsInternal(values);
    }

    public static PageResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
