/*
 * Defines a protobuf-lite message holding two strings: field 1 in first and field 2 in second.
 * They are read through getToken and getData or their UTF-8 ByteString forms. Static setters,
 * clearers and parseFrom overloads work on a given instance or on DEFAULT_INSTANCE, which the
 * static block creates and registers with GeneratedMessageLite when the class loads. The protobuf
 * runtime drives creation, builders, schema lookup and parsing through dynamicMethod. That method
 * builds the schema data on request and creates one shared parser.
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

public final class StringPairMessage extends GeneratedMessageLite<StringPairMessage, ItemBuilder4> implements BlobOrBuilder {

    /**
     * These field-number constants are public but are not read anywhere in this class.
     */
    public static final int FIRST_FIELD_NUMBER = 1; /* Protobuf field number */
    public static final int SECOND_FIELD_NUMBER = 2; /* Protobuf field number */

    public static final StringPairMessage DEFAULT_INSTANCE;
    public String first = ""; /* Protobuf field name */
    public String second = ""; /* Protobuf field name */

    /**
     * PARSER is created lazily in dynamicMethod. It is volatile so the double-checked locking
     * there publishes a fully built parser to other threads.
     */
    public static volatile Parser<StringPairMessage> PARSER;


    public static void clearFirst(StringPairMessage stringPairMessage) {
        stringPairMessage.copyFirstFromDefault();
    }

    private void copyFirstFromDefault() {
        // Clearing copies the default instance's value instead of a literal, so a cleared field
        // matches whatever the default holds.
        this.first = getDefaultInstance().getToken();
    }

    public static void setFirstBytes(StringPairMessage stringPairMessage, ByteString byteString) {
        stringPairMessage.setFirstValueBytes(byteString);
    }

    @Override
    public String getToken() {
        return this.first;
    }

    @Override
    public ByteString getTokenBytes() {
        // The String is what is stored, so this encodes a fresh ByteString on every call.
        return ByteString.copyFromUtf8(this.first);
    }

    private void setSecondValueBytes(ByteString byteString) {
        // Bytes that are not valid UTF-8 make checkByteStringIsUtf8 throw before the field is
        // touched, so malformed text is never stored.
        checkByteStringIsUtf8(byteString);
        this.second = byteString.toStringUtf8();
    }

    public static void clearSecond(StringPairMessage stringPairMessage) {
        stringPairMessage.copySecondFromDefault();
    }

    public static void setSecondBytes(StringPairMessage stringPairMessage, ByteString byteString) {
        stringPairMessage.setSecondValueBytes(byteString);
    }

    @Override
    public String getData() { return second; }



    public static StringPairMessage getDefaultInstance2() {
        return DEFAULT_INSTANCE;
    }

    private void copySecondFromDefault() {
        this.second = getDefaultInstance().getData();
    }

    public static void setFirst(StringPairMessage stringPairMessage, String str) {
        stringPairMessage.setFirstValue(str);
    }

    public static void setSecond(StringPairMessage stringPairMessage, String str) {
        stringPairMessage.setSecondValue(str);
    }

    private void setFirstValue(String str) {
        // getClass serves as a null check: a null argument throws NullPointerException and leaves
        // first unchanged.
        str.getClass();
        this.first = str;
    }

    private void setFirstValueBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.first = byteString.toStringUtf8();
    }

    @Override
    public ByteString getDataBytes() {
        return ByteString.copyFromUtf8(this.second);
    }

    private void setSecondValue(String str) {
        // This is the same null check as setFirstValue, so second never becomes null through this
        // path.
        str.getClass();
        this.second = str;
    }

    public static StringPairMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        // Every parseFrom overload passes DEFAULT_INSTANCE to GeneratedMessageLite as the
        // prototype for creating and filling a new message. Malformed input raises
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static StringPairMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static StringPairMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static StringPairMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static StringPairMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static StringPairMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static StringPairMessage parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StringPairMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static StringPairMessage parseDelimitedFrom3(InputStream inputStream) throws IOException {
        // This reads one length-prefixed message, unlike the InputStream parseFrom overloads,
        // which consume the stream to its end.
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StringPairMessage parseDelimitedFrom2(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static StringPairMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static StringPairMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ItemBuilder4 newBuilder() {
        // Builders come from the default instance, so this one starts with default fields. The
        // overload below starts from the given message's contents.
        return (ItemBuilder4) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemBuilder4 newBuilder(StringPairMessage stringPairMessage) {
        return (ItemBuilder4) DEFAULT_INSTANCE.createBuilder(stringPairMessage);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // This is the single entry point the lite runtime calls to create instances and builders
        // and to fetch schema data, the default instance and the parser.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StringPairMessage();
            case NEW_BUILDER:
                return new ItemBuilder4(null);
            // objArr holds the two objects that newMessageInfo pairs with the info string. Both
            // are computed from literals by per-character key transforms each time this case runs.
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = new Object[2];
                objArr[0] = KeyDecoder.reveal("", (short) (KeyBase.value() ^ 0xffff9d8a));
                short key = (short) (KeyBase.value() ^ 0xffffad6a);
                int[] chars = new int["".length()];
                CodePointReader textReader = new CodePointReader("");
                int count = 0;
                while (textReader.hasNext()) {
                    int codePoint = textReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
                    count++;
                }
                objArr[1] = new String(chars, 0, count);
                String info = DualKeyDecoder.reveal("",
                        (short) (KeyMask.value() ^ 0x2431), (short) (KeyMask.value() ^ 0x2e01));
                return newMessageInfo(DEFAULT_INSTANCE, info, objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read under the class lock keeps two threads from each creating a parser.
                Parser nullable = PARSER;
                if (nullable == null) {
                    synchronized (StringPairMessage.class) {
                        nullable = PARSER;
                        if (nullable == null) {
                            Parser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            nullable = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return nullable;
            case GET_MEMOIZED_IS_INITIALIZED:
                // It always reports 1, meaning initialized, and the setter case returns null, so
                // nothing is memoized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any request not listed above throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StringPairMessage> parser() {
        // This goes through GET_PARSER, so it returns the same lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // This runs when the class loads, so DEFAULT_INSTANCE is set before any static method uses
        // it. Registration lets the runtime look up the default by class.
        StringPairMessage defaultInstance = new StringPairMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StringPairMessage.class, defaultInstance);
    }

}
