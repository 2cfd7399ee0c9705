/*
 * Defines a protobuf-lite message with two optional message fields, a ListenRequest under field 1
 * and a ListenResponse under field 2. Each field is held directly in lr or vr, where null means
 * unset and the getters substitute the type's default instance. The private set and merge mutators
 * are reached through the static Of helpers, and parsing and builders all start from
 * DEFAULT_INSTANCE. dynamicMethod answers the runtime's requests for new instances, builders,
 * layout info, the parser and initialization state.
 */
package app.util;

import com.google.firestore.v1.ListenRequest;
import com.google.firestore.v1.ListenResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ListenStreamMessage extends GeneratedMessageLite<ListenStreamMessage, ListenStreamMessageBuilder> implements ListenStreamMessageOrBuilder {
    /**
     * Shared empty instance. It must be initialised before the static block below registers it,
     * and Java runs static initialisers in textual order, which guarantees this.
     */
    public static final ListenStreamMessage DEFAULT_INSTANCE = new ListenStreamMessage();
    /**
     * Created lazily in GET_PARSER; volatile so that a parser assigned under the lock is fully
     * visible to threads that read it without locking.
     */
    public static volatile Parser<ListenStreamMessage> PARSER;

    /**
     * Wire field numbers; changing either breaks reading bytes encoded with the old numbers.
     */
    public static final int REQUEST_FIELD_NUMBER = 1;

    public static final int RESPONSE_FIELD_NUMBER = 2;
    /**
     * null means unset; a stored default instance still counts as set for hasRequest.
     */
    public ListenRequest lr;
    public ListenResponse vr;

    private void clearRequest() {
        this.lr = null;
    }

    private void clearResponse() {
        this.vr = null;
    }

    static {
        // Registers DEFAULT_INSTANCE with the protobuf-lite runtime under this class.
        GeneratedMessageLite.registerDefaultInstance(ListenStreamMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * These static helpers expose the private mutators to code outside the class.
     */
    public static void clearRequestOf(ListenStreamMessage message) {
        message.clearRequest();
    }

    public static void clearResponseOf(ListenStreamMessage message) {
        message.clearResponse();
    }

    public static void setResponseOf(ListenStreamMessage message, ListenResponse response) {
        message.setResponse(response);
    }

    public static ListenStreamMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeRequestOf(ListenStreamMessage message, ListenRequest request) {
        message.mergeRequest(request);
    }

    public static void setRequestOf(ListenStreamMessage message, ListenRequest request) {
        message.setRequest(request);
    }

    public static void mergeResponseOf(ListenStreamMessage message, ListenResponse response) {
        message.mergeResponse(response);
    }

    @Override
    public boolean hasRequest() {
        return this.lr != null;
    }

    @Override
    public ListenRequest getRequest() {
        ListenRequest listenRequest = this.lr;
        // Never returns null: an unset request reads as ListenRequest's default instance, so use
        // hasRequest to tell unset from empty.
        return listenRequest == null ? ListenRequest.getDefaultInstance() : listenRequest;
    }

    private void setRequest(ListenRequest listenRequest) {
        // getClass() dereferences the argument, so a null request throws NullPointerException
        // before the field is touched.
        listenRequest.getClass();
        this.lr = listenRequest;
    }

    private void mergeRequest(ListenRequest listenRequest) {
        listenRequest.getClass();
        ListenRequest listenRequest2 = this.lr;
        // An unset field or a stored default instance is simply replaced. Otherwise the stored
        // request is copied into a builder and the new one is merged over it by protobuf
        // field-merge rules, and buildPartial skips the required-field check.
        if (listenRequest2 == null || listenRequest2 == ListenRequest.getDefaultInstance()) {
            this.lr = listenRequest;
        } else {
            this.lr = ListenRequest.newBuilder(this.lr).mergeFrom(listenRequest).buildPartial();
        }
    }

    @Override
    public boolean hasResponse() {
        return this.vr != null;
    }

    @Override
    public ListenResponse getResponse() {
        ListenResponse listenResponse = this.vr;
        return listenResponse == null ? ListenResponse.getDefaultInstance() : listenResponse;
    }

    private void setResponse(ListenResponse listenResponse) {
        listenResponse.getClass();
        this.vr = listenResponse;
    }

    private void mergeResponse(ListenResponse listenResponse) {
        listenResponse.getClass();
        ListenResponse listenResponse2 = this.vr;
        // Same rule as mergeRequest: replace the response when it is unset or the default,
        // otherwise merge the new response into a copy of the stored one.
        if (listenResponse2 == null || listenResponse2 == ListenResponse.getDefaultInstance()) {
            this.vr = listenResponse;
        } else {
            this.vr = ListenResponse.newBuilder(this.vr).mergeFrom(listenResponse).buildPartial();
        }
    }

    /**
     * Each parseFrom overload parses against DEFAULT_INSTANCE and throws
     * InvalidProtocolBufferException or IOException on malformed or unreadable input.
     */
    public static ListenStreamMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ListenStreamMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ListenStreamMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ListenStreamMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ListenStreamMessage parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListenStreamMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first, so it can take one message from a stream that holds
     * several.
     */
    public static ListenStreamMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListenStreamMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ListenStreamMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ListenStreamMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ListenStreamMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ListenStreamMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ListenStreamMessageBuilder newBuilder() {
        return (ListenStreamMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListenStreamMessageBuilder newBuilder(ListenStreamMessage listenStreamMessage) {
        // The builder starts from the fields of the given message.
        return (ListenStreamMessageBuilder) DEFAULT_INSTANCE.createBuilder(listenStreamMessage);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ListenStreamMessage();
            case NEW_BUILDER:
                return new ListenStreamMessageBuilder(null);
            // objects holds two strings built from shifted code points. It is handed, together
            // with the info string, to newMessageInfo, which describes the message layout to the
            // runtime for parsing and serialization.
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[2];
                short key = (short) (KeyStep.value() ^ 0xffffd981);
                int[] codes = new int["".length()];
                GlyphReader reader = new GlyphReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + key + count));
                    count++;
                }
                objects[0] = new String(codes, 0, count);
                objects[1] = TextDecoder.decodeShifted("", (short) (KeyPad.value() ^ 0x4a0c));
                String info = TextDecoder.decodeMixed("",
                        (short) (KeySeed.value() ^ 0xffffd327));
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ListenStreamMessage> parser = PARSER;
                // Double-checked locking: the second read inside the lock stops two threads that
                // both saw null from each creating a parser.
                if (parser == null) {
                    synchronized (ListenStreamMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, so every instance counts as initialized; the matching SET request is
                // accepted and ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ListenStreamMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListenStreamMessage> parser() {
        // getParserForType reaches the GET_PARSER case, so this returns the same lazily created
        // PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
