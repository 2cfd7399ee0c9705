/*
 * Protocol buffer lite message holding two strings, id as field 1 and version as field 2, both
 * empty by default. Changes go through private setters that outside code reaches only through the
 * public static helpers; the setters reject null, and the byte forms check UTF-8. Every parse
 * overload hands DEFAULT_INSTANCE to GeneratedMessageLite's parsing, and the protobuf runtime
 * drives creation, builders, schema and parser lookup through dynamicMethod. The static block
 * creates and registers DEFAULT_INSTANCE, which every parse and builder call relies on.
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

public final class VersionInfo2 extends GeneratedMessageLite<VersionInfo2, VersionedIdBuilder> implements VersionInfoOrBuilder {
    public static final int VERSION_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static final VersionInfo2 DEFAULT_INSTANCE;

    /**
     * Setters refuse null, and the clear methods copy the default instance's value, an empty
     * string.
     */
    public String id = "";
    public String version = "";

    // Static entry points for the builder, which cannot reach the private mutators.
    public static void clearIdOf(VersionInfo2 message) {
        message.clearId();
    }

    public static void clearVersionOf(VersionInfo2 message) {
        message.clearVersion();
    }

    public static void setIdOf(VersionInfo2 message, String value) {
        message.setId(value);
    }

    public static void setVersionBytesOf(VersionInfo2 message, ByteString value) {
        message.setVersionBytes(value);
    }

    public static void setIdBytesOf(VersionInfo2 message, ByteString value) {
        message.setIdBytes(value);
    }

    public static VersionInfo2 defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersionOf(VersionInfo2 message, String value) {
        message.setVersion(value);
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public ByteString getIdBytes() {
        // Encodes the string to UTF-8 anew on each call; no byte form is cached.
        return ByteString.copyFromUtf8(this.id);
    }

    private void setId(
            String value) {
        // Null is refused with NullPointerException before the field changes, so the old value
        // stays.
        if (value == null) {
            throw new NullPointerException();
        }

        this.id = value;
    }

    private void clearId() {
        // Copies from the default instance, so a cleared message holds the same empty string as a
        // new one.
        this.id = defaultInstance().getId();
    }

    private void setIdBytes(
            ByteString value) {
        // Invalid UTF-8 makes checkByteStringIsUtf8 throw IllegalArgumentException before the
        // field is touched.
        checkByteStringIsUtf8(value);
        this.id = value.toStringUtf8();
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(this.version);
    }

    private void setVersion(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        this.version = value;
    }

    private void clearVersion() {
        this.version = defaultInstance().getVersion();
    }

    private void setVersionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        this.version = value.toStringUtf8();
    }

    /**
     * Each parse overload parses against DEFAULT_INSTANCE and throws
     * InvalidProtocolBufferException on malformed input; the extension-registry forms pass the
     * registry through.
     */
    public static VersionInfo2 parse(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionInfo2 parse(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionInfo2 parse(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionInfo2 parse(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionInfo2 parse(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionInfo2 parse(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionInfo2 parse(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionInfo2 parse(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Delimited forms first read a varint length prefix, so several messages can follow one
     * another on a stream; at end of stream parseDelimitedFrom returns null.
     */
    public static VersionInfo2 parseDelimited(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionInfo2 parseDelimited(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionInfo2 parse(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionInfo2 parse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from DEFAULT_INSTANCE; the prototype form copies the given message's fields
     * into the new builder.
     */
    public static VersionedIdBuilder newBuilder() {
        return (VersionedIdBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedIdBuilder newBuilder(VersionInfo2 prototype) {
        return (VersionedIdBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The protobuf runtime calls this for each operation it needs; any value not handled here
        // reaches the exception at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionInfo2();
            }
            case NEW_BUILDER: {
                return new VersionedIdBuilder(null);
            }
            // Schema for the runtime: newMessageInfo takes DEFAULT_INSTANCE, the info string and
            // the objects array together.
            case BUILD_MESSAGE_INFO: {
                short k1 = (short) (KeyProviderC.getKey() ^ 0xffff807f);
                Object[] objects = new Object[]{
                        TextDecoder.decodeXorText("", k1),
                        TextDecoder.decodeText("0 .0'.. ", (short) (MersenneTwister.getSeedInt() ^ 0xffffc087))
                };
                short k2 = (short) (KeyProviderC.getKey() ^ 0xffff8872);
                String info =
                        StringDecoderA.decodeWithShift("", k2);
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VersionInfo2> parser = PARSER;
                // Double-checked locking: the volatile PARSER is read again under the class lock,
                // so concurrent first callers create only one parser.
                if (parser == null) {
                    synchronized (VersionInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<VersionInfo2>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Reports the message as initialized every time; the matching set call below stores
            // nothing.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Runs at class load, before any static method can reach DEFAULT_INSTANCE; registering
        // lets the runtime find the default instance by class.
        DEFAULT_INSTANCE = new VersionInfo2();
        GeneratedMessageLite.registerDefaultInstance(
                VersionInfo2.class, DEFAULT_INSTANCE);
    }

    public static VersionInfo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<VersionInfo2> PARSER;

    /**
     * The same parser that GET_PARSER returns, reached through the default instance.
     */
    public static Parser<VersionInfo2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
