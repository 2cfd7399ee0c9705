/*
 * Protobuf-lite message with two string fields, federated id (field 1) and provider id (field 2),
 * both starting empty so the getters return non-null text. Static helpers let the builder reach
 * the private mutators. Parsing and builder creation go through the shared DEFAULT_INSTANCE.
 * dynamicMethod answers the runtime's requests for new instances, builders, schema info and the
 * lazily created parser.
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

public final class ProviderInfo extends GeneratedMessageLite<ProviderInfo, ProviderInfoBuilder> implements ProviderInfoOrBuilder {

    public ProviderInfo() {
        providerId_ = "";
        federatedId_ = "";
    }

    public static final int PROVIDER_ID_FIELD_NUMBER = 2;

    public String providerId_;

    @Override
    public String getProviderId() {
        return providerId_;
    }

    @Override
    public ByteString getProviderIdBytes() {
        // Encodes the current value to UTF-8 on every call; the bytes are not cached.
        return ByteString.copyFromUtf8(providerId_);
    }

    private void setProviderIdValue(String value) {
        // Calling getClass throws NullPointerException for null before the field is assigned, so
        // the field cannot become null this way.
        value.getClass();
        providerId_ = value;
    }

    private void clearProviderIdValue() {
        // Resets to the default instance's value rather than a literal, so a cleared field matches
        // an unset one.
        providerId_ = getDefaultInstance().getProviderId();
    }

    private void setProviderIdFromBytes(ByteString value) {
        // Byte strings that are not valid UTF-8 are rejected before they are decoded into the
        // field.
        checkByteStringIsUtf8(value);
        providerId_ = value.toStringUtf8();
    }

    /**
     * These static helpers are the route by which a builder changes a given instance's private
     * state.
     */
    public static void setProviderId(ProviderInfo info, String value) {
        info.setProviderIdValue(value);
    }

    public static void clearProviderId(ProviderInfo info) {
        info.clearProviderIdValue();
    }

    public static void setProviderIdBytes(ProviderInfo info, ByteString value) {
        info.setProviderIdFromBytes(value);
    }

    public static final int FEDERATED_ID_FIELD_NUMBER = 1;

    public String federatedId_;

    @Override
    public String getFederatedId() {
        return federatedId_;
    }

    @Override
    public ByteString getFederatedIdBytes() {
        return ByteString.copyFromUtf8(federatedId_);
    }

    private void setFederatedIdValue(String value) {
        value.getClass();
        federatedId_ = value;
    }

    private void clearFederatedIdValue() {
        federatedId_ = getDefaultInstance().getFederatedId();
    }

    private void setFederatedIdFromBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        federatedId_ = value.toStringUtf8();
    }

    /** The e-mail the builder reads is the federated id field. */
    @Override
    public String getEmail() {
        return federatedId_;
    }

    @Override
    public ByteString getEmailBytes() {
        return getFederatedIdBytes();
    }

    public static void setFederatedId(ProviderInfo info, String value) {
        info.setFederatedIdValue(value);
    }

    public static void clearFederatedId(ProviderInfo info) {
        info.clearFederatedIdValue();
    }

    public static void setFederatedIdBytes(ProviderInfo info, ByteString value) {
        info.setFederatedIdFromBytes(value);
    }

    /**
     * Every parseFrom overload delegates to GeneratedMessageLite with DEFAULT_INSTANCE as the
     * prototype and fails with InvalidProtocolBufferException, or an IOException for the stream
     * forms, on malformed input.
     */
    public static ProviderInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProviderInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static ProviderInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProviderInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static ProviderInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProviderInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static ProviderInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProviderInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another in one stream.
     */
    public static ProviderInfo parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProviderInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static ProviderInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProviderInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static ProviderInfoBuilder newBuilder() {
        return (ProviderInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts a builder from DEFAULT_INSTANCE and merges the prototype's fields into it, leaving
     * the prototype unchanged.
     */
    public static ProviderInfoBuilder newBuilder(ProviderInfo prototype) {
        return (ProviderInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({ "unchecked", "fallthrough" })
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The protobuf runtime calls this for per-type behaviour; any request not listed here
        // throws UnsupportedOperationException.
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                {
                    return new ProviderInfo();
                }
            case NEW_BUILDER:
                {
                    return new ProviderInfoBuilder(null);
                }
            case BUILD_MESSAGE_INFO:
                {
                    // newMessageInfo pairs these object entries with the info string to describe
                    // the field layout. Both are decoded at runtime, and they must agree with the
                    // field numbers declared above.
                    Object[] objects = new Object[2];
                    objects[0] = LegacyUtils.decodeStringKeyed("", (short) (SeedGenerator.getSeed() ^ 0xfffffa03), (short) (SeedGenerator.getSeed() ^ 0xffffb8db));
                    short key = (short) (KeyProviderE.getSeed() ^ 0x6665);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasMore()) {
                        int c = cursor.nextChar();
                        CharCodec mapper = CharCodec.forChar(c);
                        chars[i] = mapper.charAt(mapper.indexOf(c) - (key ^ i));
                        i++;
                    }
                    objects[1] = new String(chars, 0, i);
                    String info = CryptoUtils.decodeWithOffset("", (short) (KeyProviderC.getSeed() ^ 0xfffff55c), (short) (KeyProviderC.getSeed() ^ 0xffffd5c0));
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case GET_DEFAULT_INSTANCE:
                {
                    return DEFAULT_INSTANCE;
                }
            case GET_PARSER:
                {
                    com.google.protobuf.Parser<ProviderInfo> parser = PARSER;
                    // Double-checked locking on the volatile PARSER creates one shared parser on
                    // first use; the second read inside the lock stops two threads from each
                    // creating one.
                    if (parser == null) {
                        synchronized (ProviderInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<ProviderInfo>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                {
                    // The message always reports itself as initialized, so building and parsing
                    // never fail an initialization check, and the matching set request does
                    // nothing.
                    return (byte) 1;
                }
            case SET_MEMOIZED_IS_INITIALIZED:
                {
                    return null;
                }
        }
        throw new UnsupportedOperationException();
    }

    public static final ProviderInfo DEFAULT_INSTANCE;

    static {
        // Registering lets GeneratedMessageLite find the default instance by class; static
        // initialization completes this before any parse or builder call can use DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new ProviderInfo();
        GeneratedMessageLite.registerDefaultInstance(ProviderInfo.class, DEFAULT_INSTANCE);
    }

    public static ProviderInfo getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    public static ProviderInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<ProviderInfo> PARSER;

    public static com.google.protobuf.Parser<ProviderInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
