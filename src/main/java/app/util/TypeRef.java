/*
 * Protocol-buffer lite message with two string fields, type (field 1) and name (field 2), exposed
 * through TypedMessageOrBuilder, where getValue returns the name. Private setters are reached
 * through the static ...Of helpers, while the parse methods and builder factories all start from
 * the shared default instance that the static initializer registers. The protobuf runtime drives
 * the type through dynamicMethod, which supplies new instances, builders, the lazily created
 * parser and the schema descriptor.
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
import java.util.Objects;

public final class TypeRef extends GeneratedMessageLite<TypeRef, PayloadBuilder2> implements TypedMessageOrBuilder {
    public static final TypeRef DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 2;
    public static volatile Parser<TypeRef> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Both fields start as the empty string, which is also what the clear methods restore through
     * the default instance while it is left unmodified.
     */
    public String type_ = "";
    public String name_ = "";

    public TypeRef() {
    }

    @Override
    public String getValue() {
        return this.name_;
    }

    @Override
    public ByteString getValueBytes() {
        // Encodes the name as UTF-8 into a new ByteString on every call.
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        // Null is rejected with a NullPointerException before the field changes, so a failed call
        // keeps the old name.
        Objects.requireNonNull(value);
        this.name_ = value;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getValue();
    }

    private void setNameBytes(ByteString value) {
        // Invalid UTF-8 makes protobuf throw IllegalArgumentException, leaving the stored name
        // unchanged.
        GeneratedMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    private void setType(String value) {
        Objects.requireNonNull(value);
        this.type_ = value;
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    private void setTypeBytes(ByteString value) {
        GeneratedMessageLite.checkByteStringIsUtf8(value);
        this.type_ = value.toStringUtf8();
    }

    public static TypeRef parseFromByteBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each parse method hands DEFAULT_INSTANCE to the runtime as the prototype; malformed
        // input raises InvalidProtocolBufferException, and the WithRegistry variants also resolve
        // extensions from the given registry.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TypeRef parseFromByteBufferWithRegistry(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TypeRef parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TypeRef parseFromByteStringWithRegistry(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TypeRef parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TypeRef parseFromBytesWithRegistry(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TypeRef parseFromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TypeRef parseFromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TypeRef parseDelimitedFromStream(InputStream input) throws IOException {
        // Reads a varint length prefix and then that many bytes, so several messages can share one
        // stream; at end of stream protobuf returns null instead of a message.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TypeRef parseDelimitedFromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TypeRef parseFromCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TypeRef parseFromCodedStreamWithRegistry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayloadBuilder2 newBuilder() {
        // createBuilder reaches dynamicMethod's NEW_BUILDER case, so the cast relies on that case
        // returning a PayloadBuilder2.
        return (PayloadBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static PayloadBuilder2 newBuilderFrom(TypeRef prototype) {
        // Returns a builder pre-filled by merging in the prototype's fields.
        return (PayloadBuilder2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The protobuf lite runtime calls this for per-type behavior; any case not listed throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TypeRef();
            case NEW_BUILDER:
                return new PayloadBuilder2(null);
            case BUILD_MESSAGE_INFO:
                // newMessageInfo combines the objects array and the messageInfo string into the
                // schema descriptor; each is decoded from an encoded literal, with keys derived
                // from runtime values, every time this case runs.
                Object[] objects = {ApkPathResolver.decodeTextWithKey("<B:0+", (short) (SeededRandom.nextInt() ^ 0xffffe52d), (short) (SeededRandom.nextInt() ^ 0xffff847c)), LegacyUtils.decodeStringKeyed("", (short) (KeyProviderC.getKey() ^ 0xffffb050), (short) (KeyProviderC.getKey() ^ 0xffff8873))};
                short key = (short) (SeedProvider.seedValue() ^ 0xffff8ca4);
                int[] codes = new int["".length()];
                CodePointReader cursor = new CodePointReader("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    // Each code is reduced by the key XOR its position, e.g. code 120 at index 2
                    // with key 5 becomes 120 - (5 ^ 2) = 113.
                    codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (key ^ index));
                    index++;
                }
                String messageInfo = new String(codes, 0, index);
                return newMessageInfo(DEFAULT_INSTANCE, messageInfo, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile PARSER is read once without locking, then rechecked under the class
                // lock, so concurrent first calls publish a single parser.
                Parser<TypeRef> parserPsw = PARSER;
                if (parserPsw == null) {
                    synchronized (TypeRef.class) {
                        parserPsw = PARSER;
                        if (parserPsw == null) {
                            Parser<TypeRef> parserPsw2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parserPsw = parserPsw2;
                            PARSER = parserPsw2;
                        }
                    }
                }
                return parserPsw;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, meaning initialized, so the initialization check never fails
                // for this type; the matching set case stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TypeRef getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static TypeRef getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TypeRef> parser() {
        // getParserForType ends in the GET_PARSER case above.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs at class load, before any parse or builder method can use DEFAULT_INSTANCE;
        // registration lets the runtime find the default by class.
        TypeRef defaultInstance = new TypeRef();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TypeRef.class, defaultInstance);
    }

    public static void clearTypeOf(TypeRef instance) {
        // These static helpers let other classes call the private mutators; each changes the given
        // instance in place and keeps that mutator's null and UTF-8 checks.
        instance.clearType();
    }

    public static void clearNameOf(TypeRef instance) {
        instance.clearName();
    }

    public static void setTypeOf(TypeRef instance, String value) {
        instance.setType(value);
    }

    public static void setNameBytesOf(TypeRef instance, ByteString value) {
        instance.setNameBytes(value);
    }

    public static void setTypeBytesOf(TypeRef instance, ByteString value) {
        instance.setTypeBytes(value);
    }

    public static void setNameOf(TypeRef instance, String value) {
        instance.setName(value);
    }
}
