/*
 * Protobuf lite message holding an optional commit request in field 1 and an optional commit
 * response in field 2. Each field is null when unset, and the getters substitute the type's
 * default instance, so hasRequest and hasResponse tell "unset" apart from "set to default". Static
 * set, merge and clear helpers forward to private mutators, which reject null by calling getClass
 * before assigning. Every parse factory and newBuilder delegate to GeneratedMessageLite with the
 * shared DEFAULT_INSTANCE, and dynamicMethod answers the runtime's requests for new instances,
 * builders, message info and the lazily created parser.
 */
package app.util;

import com.google.firestore.v1.CommitRequest;
import com.google.firestore.v1.CommitResponse;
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
 * A message that stores the {@link CommitRequest} and corresponding {@link CommitResponse}.
 */
public final class CommitMessage extends
        GeneratedMessageLite<CommitMessage, CommitMessageBuilder> implements
        CommitMessageOrBuilder {

    /**
     * Wire field number of the request field.
     */
    public static final int REQUEST_FIELD_NUMBER = 1;
    public CommitRequest request_;

    /**
     * The static helpers let code outside an instance reach the private mutators; each takes the
     * message to change as its first argument.
     */
    public static void clearRequest(CommitMessage message) {
        message.clearRequestValue();
    }

    public static void clearResponse(CommitMessage message) {
        message.clearResponseValue();
    }

    public static void setResponse(CommitMessage message, CommitResponse response) {
        message.assignResponse(response);
    }

    public static void mergeRequest(CommitMessage message, CommitRequest request) {
        message.mergeRequestValue(request);
    }

    public static void setRequest(CommitMessage message, CommitRequest request) {
        message.assignRequest(request);
    }

    public static void mergeResponse(CommitMessage message, CommitResponse response) {
        message.mergeResponseValue(response);
    }

    @Override
    public boolean hasRequest() {
        return request_ != null;
    }

    /**
     * Returns the request, or the default request when none is set.
     */
    @Override
    public CommitRequest getRequest() {
        return request_ == null ? CommitRequest.getDefaultInstance() : request_;
    }

    private void assignRequest(CommitRequest value) {
        // Throws NullPointerException for a null value before the field is touched, so a failed
        // call leaves the request unchanged.
        value.getClass();
        request_ = value;
    }

    /**
     * Merges {@code value} into the current request, or sets it when no request is set.
     */
    private void mergeRequestValue(CommitRequest value) {
        value.getClass();
        // The default instance is shared and must not be merged into, so when the field is null or
        // holds it, value replaces it outright. Otherwise a builder copies the current request and
        // merges value over it: set scalar fields overwrite and repeated fields append.
        // buildPartial then skips the required-field check.
        if (request_ != null &&
                request_ != CommitRequest.getDefaultInstance()) {
            request_ =
                    CommitRequest.newBuilder(request_).mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
    }

    private void clearRequestValue() {
        request_ = null;
    }

    public static final int RESPONSE_FIELD_NUMBER = 2;
    public CommitResponse response_;

    @Override
    public boolean hasResponse() {
        return response_ != null;
    }

    /**
     * Returns the response, or the default response when none is set.
     */
    @Override
    public CommitResponse getResponse() {
        return response_ == null ? CommitResponse.getDefaultInstance() : response_;
    }

    private void assignResponse(CommitResponse value) {
        value.getClass();
        response_ = value;
    }

    /**
     * Merges {@code value} into the current response, or sets it when no response is set.
     */
    private void mergeResponseValue(CommitResponse value) {
        value.getClass();
        // Same rule as for the request: a null or default response is replaced by value, and any
        // other response is merged with value through a builder copy.
        if (response_ != null &&
                response_ != CommitResponse.getDefaultInstance()) {
            response_ =
                    CommitResponse.newBuilder(response_).mergeFrom(value).buildPartial();
        } else {
            response_ = value;
        }
    }

    private void clearResponseValue() {
        response_ = null;
    }

    /**
     * Each parse variant reads one whole input as a single CommitMessage. The WithRegistry forms
     * also resolve extensions from the given registry. All of them throw on malformed data.
     */
    public static CommitMessage parseFromBuffer(
            ByteBuffer buffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static CommitMessage parseFromBufferWithRegistry(
            ByteBuffer buffer,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static CommitMessage parseFromByteString(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommitMessage parseFromByteStringWithRegistry(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommitMessage parseFromBytes(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommitMessage parseFromBytesWithRegistry(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommitMessage parseFromStream(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CommitMessage parseFromStreamWithRegistry(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Delimited parsing first reads a varint length prefix and then that many bytes, so several
     * messages can share one stream. It returns null when the stream is already at its end.
     */
    public static CommitMessage parseDelimitedFromStream(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CommitMessage parseDelimitedFromStreamWithRegistry(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommitMessage parseFromCodedStream(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CommitMessage parseFromCodedStreamWithRegistry(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts from the shared default instance; the second overload starts as a copy
     * of prototype.
     */
    public static CommitMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static CommitMessageBuilder newBuilder(CommitMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches the operations GeneratedMessageLite asks of a generated message; any
        // MethodToInvoke value not listed falls through to UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CommitMessage();
            }
            case NEW_BUILDER: {
                return new CommitMessageBuilder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // The objects array and the info string go to newMessageInfo, which uses them to
                // describe the message's field layout to the protobuf runtime.
                Object[] objects = new Object[] {LegacyUtils.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xfffff138)), JarVerifier.decodeWithDoubleKey("QCPLJHL=6", (short) (KeyProviderE.getKey() ^ 0x4cc))};
                String info = JarVerifier.decodeWithTable("", (short) (SeedGenerator.getSeed() ^ 0xffffe85c));
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so the unsynchronized read sees
                // either null or a fully built parser. The second read under the class lock keeps
                // two threads from both creating one.
                com.google.protobuf.Parser<CommitMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CommitMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<CommitMessage>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns 1, meaning initialized, without inspecting any field; the matching SET
                // case stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final CommitMessage DEFAULT_INSTANCE;
    static {
        // The default instance is registered with GeneratedMessageLite in the static initializer,
        // so it exists before any parse or builder call can look it up.
        CommitMessage defaultInstance = new CommitMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CommitMessage.class, defaultInstance);
    }

    /**
     * These three accessors all return the same shared default instance.
     */
    public static CommitMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CommitMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CommitMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<CommitMessage> PARSER;

    /**
     * Goes through getParserForType, which ends in the GET_PARSER case of dynamicMethod.
     */
    public static com.google.protobuf.Parser<CommitMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
