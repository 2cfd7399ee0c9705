/*
 * Lite protobuf message carrying one string, value_, as field number 1. A shared DEFAULT_INSTANCE
 * is created and registered with the runtime at class load. Every parseFrom and parseDelimitedFrom
 * overload hands that instance to GeneratedMessageLite, which creates the parsed message.
 * dynamicMethod is the hook the runtime calls for new instances, builders, the parser and message
 * metadata. Mutators come in instance forms and static forms taking the target message, and both
 * route to setValueInternal, setValueBytesInternal or resetValue.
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

/**
 * Lite protobuf message holding a single string field (number 1).
 */
public final class StringMessage extends
        GeneratedMessageLite<StringMessage, MessageBuilder> implements
        StringMessageOrBuilder {
    /**
     * value_ starts as a non-null string, so getValue on a fresh message never returns null.
     */
    public StringMessage() {
        value_ = "";
    }

    public static final int valueFieldNumber = 1;
    public static final StringMessage DEFAULT_INSTANCE;

    static {
        // Registration must happen at class load so the runtime can map StringMessage to its
        // default instance before any parse or builder call.
        DEFAULT_INSTANCE = new StringMessage();
        GeneratedMessageLite.registerDefaultInstance(
                StringMessage.class, DEFAULT_INSTANCE);
    }

    public String value_;
    public static volatile Parser<StringMessage> PARSER;

    /**
     * @param value The value to set.
     */
    private void setValueBytesInternal(ByteString value) {
        // Invalid UTF-8 is rejected with an exception before value_ changes, so the old value
        // survives a failed set.
        checkByteStringIsUtf8(value);
        value_ = value.toStringUtf8();
    }

    // The builder's instance form of the static mutators below.
    void setValueString(String value) {
        setValueInternal(value);
    }

    void clearValue() {
        resetValue();
    }

    void setValueBytes(ByteString value) {
        setValueBytesInternal(value);
    }

    /**
     * The static mutators mirror the instance forms and change the passed message in place.
     */
    public static void setValueBytes(
            StringMessage instance,
            ByteString value) {
        instance.setValueBytesInternal(value);
    }

    public static void setValueString(
            StringMessage instance, String value) {
        instance.setValueInternal(value);
    }
    public static StringMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearValue(
            StringMessage instance) {
        instance.resetValue();
    }

    public static StringMessage parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    /**
     * @param value The value to set.
     */
    private void setValueInternal(String value) {
        // getClass() throws NullPointerException on null, so value_ is never set to null through
        // this path.
        value.getClass();

        value_ = value;
    }

    public static StringMessage parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public String getValue() {
        return value_;
    }

    @Override
    public ByteString getValueBytes() {
        // Encodes value_ to UTF-8 on every call; the result is not cached.
        return ByteString.copyFromUtf8(value_);
    }

    private void resetValue() {

        // Restores the default instance's value, which that instance's constructor initialised.
        value_ = getDefaultInstance().getValue();
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Each MethodToInvoke case returns what the runtime expects for it, and no case reads arg0
        // or arg1.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StringMessage();
            }
            case NEW_BUILDER: {
                return new MessageBuilder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // The objects array and the info string are both built by per-code-point loops
                // keyed by seeds, then newMessageInfo combines them into the field description. In
                // the second loop, i1 * s2 ^ s1 groups as (i1 * s2) ^ s1. So index 0 subtracts s1,
                // and index 1 subtracts s2 ^ s1.
                Object[] objects = new Object[1];
                short s = (short) (DeviceSeedSource.getSeed() ^ 0x14fa);
                int[] fieldChars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int cp = reader.nextChar();
                    CharDecoder kind = CharDecoder.kindOf(cp);
                    fieldChars[i] = kind.decodeValue(kind.encodeValue(cp) - (s ^ i));
                    i++;
                }
                objects[0] = new String(fieldChars, 0, i);
                short s1 = (short) (BuildSeedSource.nextInt() ^ 0xffff8da4);
                short s2 = (short) (BuildSeedSource.nextInt() ^ 0xffff83ee);
                int[] infoChars = new int["".length()];
                CodePointReader reader1 = new CodePointReader("");
                int i1 = 0;
                while (reader1.hasNext()) {
                    int cp = reader1.nextChar();
                    CharDecoder kind = CharDecoder.kindOf(cp);
                    infoChars[i1] = kind.decodeValue(kind.encodeValue(cp) - (i1 * s2 ^ s1));
                    i1++;
                }
                String s3 = new String(infoChars, 0, i1);
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, s3, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read skips the lock once PARSER exists. The
                // re-read under the class lock makes racing threads share a single parser.
                Parser<StringMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StringMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // There are no required fields, so the message always reports itself initialized
                // and ignores the request to store that state.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached for any MethodToInvoke without a case above.
        throw new UnsupportedOperationException();
    }

    public static Parser<StringMessage> parser() {
        // getParserForType reaches the GET_PARSER branch, so this returns the same lazily created
        // PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static StringMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StringMessage parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        // Builders start from DEFAULT_INSTANCE; the prototype overload also copies the given
        // message's value into the new builder.
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StringMessage parseDelimitedFrom(
            InputStream input)
            throws IOException {
        // Reads a varint length prefix, then that many bytes. It returns null if the stream ends
        // cleanly before a prefix.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageBuilder newBuilder(
            StringMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StringMessage parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException; the stream-based overloads also
        // declare IOException for read failures.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StringMessage parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StringMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StringMessage parseFrom(byte[] data,
                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StringMessage parseFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringMessage parseFrom(InputStream input,
                                            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
