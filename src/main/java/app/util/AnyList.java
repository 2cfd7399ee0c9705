/*
 * Protocol-buffer lite message with one repeated field, number 1, holding Any values. Readers get
 * the live list through the getters. Changes go through private mutators that copy the list before
 * the first write. Static parse methods all parse against DEFAULT_INSTANCE. dynamicMethod is the
 * single entry point the runtime calls for new instances, builders, the field layout, the default
 * instance and the lazily created parser.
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

public final class AnyList extends GeneratedMessageLite<AnyList, GuardBuilder> implements AnyListOrBuilder {
    /**
     * Shared prototype, created and registered in the static block; every parse and builder call
     * starts from it.
     */
    public static final AnyList DEFAULT_INSTANCE;
    /**
     * Created on first GET_PARSER request; volatile so a parser published under the lock is seen
     * by threads that read it without the lock.
     */
    public static volatile Parser<AnyList> PARSER;
    public static final int ANY_FIELD_NUMBER = 1;
    /**
     * Starts as the library's immutable empty list, so a fresh message allocates nothing until the
     * first mutation.
     */
    public Internal.ProtobufList<Any> any_ = emptyProtobufList();

    static {
        AnyList anyList = new AnyList();
        DEFAULT_INSTANCE = anyList;
        GeneratedMessageLite.registerDefaultInstance(AnyList.class, anyList);
    }

    /**
     * Static entry points that forward to the private mutators of the given message, so code
     * outside the class can change the list.
     */
    public static /* synthetic */ void removeAt(AnyList anyList, int index) {
        anyList.removeAnyAt(index);
    }

    public static AnyList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static /* synthetic */ void clearAny(AnyList anyList) {
        anyList.clearAnyList();
    }

    public static /* synthetic */ void addAllAny(AnyList anyList, Iterable anyRequiredMarker) {
        anyList.addAllAnyItems(anyRequiredMarker);
    }

    public static /* synthetic */ void addAnyAt(AnyList anyList, int index, Any any) {
        anyList.addAnyAtIndex(index, any);
    }

    public static /* synthetic */ void addAny(AnyList anyList, Any any) {
        anyList.addAnyItem(any);
    }

    public static /* synthetic */ void setAny(AnyList anyList, int index, Any any) {
        anyList.setAnyAtIndex(index, any);
    }

    @Override
    public List<Any> getAnyList() {
        return this.any_;
    }

    public List<? extends AnyOrBuilder> getAnyOrBuilderList() {
        return this.any_;
    }

    @Override
    public int getAnyCount() {
        return this.any_.size();
    }

    @Override
    public Any getAny(int index) {
        return this.any_.get(index);
    }

    public AnyOrBuilder getAnyOrBuilder(int index) {
        return this.any_.get(index);
    }

    /**
     * Copy-on-write guard: the default empty list and a list marked unmodifiable reject writes, so
     * each mutator must call this before touching any_.
     */
    private void ensureIsMutable() {
        Internal.ProtobufList<Any> tmp = this.any_;
        if (!tmp.isModifiable()) {
            this.any_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAnyAtIndex(int index, Any value) {
        // Calling getClass throws NullPointerException for a null value before the list is copied
        // or changed, so a null Any never enters the field.
        value.getClass();
        ensureIsMutable();
        this.any_.set(index, value);
    }

    private void addAnyItem(Any value) {
        value.getClass();
        ensureIsMutable();
        this.any_.add(value);
    }

    private void addAnyAtIndex(int index, Any value) {
        value.getClass();
        ensureIsMutable();
        this.any_.add(index, value);
    }

    /**
     * The library helper does the null handling for the elements; the list is made mutable first
     * because the helper writes into it directly.
     */
    private void addAllAnyItems(Iterable<? extends Any> values) {
        ensureIsMutable();
        AbstractMessageLite.addAll(values, this.any_);
    }

    /**
     * Swaps in the shared empty list instead of clearing in place; the next add copies again
     * through ensureIsMutable.
     */
    private void clearAnyList() {
        this.any_ = emptyProtobufList();
    }

    /**
     * An index outside 0..size-1 makes the list's remove throw; the copy is made first even then.
     */
    private void removeAnyAt(int index) {
        ensureIsMutable();
        this.any_.remove(index);
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferException. The registry variants differ only in
     * passing the extension registry through.
     */
    public static AnyList parseFromBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnyList parseFromBufferWithRegistry(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnyList parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnyList parseFromByteStringWithRegistry(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnyList parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnyList parseFromBytesWithRegistry(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnyList parseFromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnyList parseFromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can share one
     * stream; at end of stream the library returns null.
     */
    public static AnyList parseDelimitedFromStream(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnyList parseDelimitedFromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnyList parseFromCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnyList parseFromCodedStreamWithRegistry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders are made by the default instance; newBuilderFrom starts from the given message's
     * contents.
     */
    public static GuardBuilder newBuilder() {
        return (GuardBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GuardBuilder newBuilderFrom(AnyList prototype) {
        return (GuardBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnyList();
            case NEW_BUILDER:
                return new GuardBuilder(null);
            // The array carries the field's name and its element class Any, in the order the
            // layout string refers to them.
            case BUILD_MESSAGE_INFO: {
                // Field name table and encoded message layout.
                Object[] objects = new Object[2];
                // Each character of the literal is mapped within its Utf8Category, shifted by a
                // seed and by its position.
                short seedValue = (short) (SeedProvider.seedValue() ^ 0xffffa00a);
                int[] iArr = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int nextChar = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(nextChar);
                    iArr[i] = category.charFor(seedValue + i + category.indexOf(nextChar));
                    i++;
                }
                objects[0] = new String(iArr, 0, i);
                objects[1] = Any.class;
                // The layout string is built the same way, with an extra KeyTable entry chosen by
                // position modulo the table length.
                short seedValue4 = (short) (ConfigSeedSource.seed() ^ 0xfffff772);
                short lr = (short) (ConfigSeedSource.seed() ^ 0xffff80d8);
                int[] iArr2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int i2 = 0;
                while (cursor2.hasNext()) {
                    int nextChar2 = cursor2.nextChar();
                    Utf8Category category = Utf8Category.kindOf(nextChar2);
                    int indexOf = category.indexOf(nextChar2);
                    short[] keys = KeyTable.values;
                    iArr2[i2] = category.charFor((keys[i2 % keys.length] ^ seedValue4 + seedValue4 + i2 * lr) + indexOf);
                    i2++;
                }
                String str = new String(iArr2, 0, i2);
                return newMessageInfo(DEFAULT_INSTANCE, str, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking: the volatile field is read into a local, then read again
                // under the class lock, so only one parser is ever stored.
                Parser<AnyList> parser = PARSER;
                if (parser == null) {
                    synchronized (AnyList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Always reports the message as initialized; the matching set request is accepted and
            // ignored.
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AnyList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType, which asks dynamicMethod for GET_PARSER and so shares the
     * lazily created parser.
     */
    public static Parser<AnyList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
