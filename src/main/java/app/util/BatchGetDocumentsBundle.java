/*
 * Implements a protobuf-lite message that pairs one optional batch-get request with a repeated
 * list of batch-get responses. Private mutators change the fields and are reached only through the
 * public static forwarding methods. The repeated list starts as the shared empty protobuf list and
 * is copied on first write. Parsing, builders and message metadata all go through the shared
 * DEFAULT_INSTANCE and the dynamicMethod dispatch that the GeneratedMessageLite runtime calls.
 */
package app.util;

import com.google.firestore.v1.BatchGetDocumentsRequest;
import com.google.firestore.v1.BatchGetDocumentsResponse;
import com.google.firestore.v1.BatchGetDocumentsResponseOrBuilder;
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

public final class BatchGetDocumentsBundle extends GeneratedMessageLite<BatchGetDocumentsBundle, BatchGetDocumentsBuilder> implements BatchGetDocumentsStateOrBuilder {
    /**
     * Shared prototype that every parseFrom overload, newBuilder and parser() start from; it is
     * registered with the runtime in the static block.
     */
    public static final BatchGetDocumentsBundle DEFAULT_INSTANCE = new BatchGetDocumentsBundle();
    /**
     * Created lazily in dynamicMethod under the class lock; volatile so that other threads see it
     * once it has been published.
     */
    public static volatile Parser<BatchGetDocumentsBundle> PARSER = null;
    public static final int REQUEST_FIELD_NUMBER = 1;
    public static final int RESPONSES_FIELD_NUMBER = 2;
    public BatchGetDocumentsRequest request;
    /**
     * May be an immutable shared list, which is why every mutator calls ensureResponsesIsMutable
     * before writing.
     */
    public Internal.ProtobufList<BatchGetDocumentsResponse> responses = GeneratedMessageLite.emptyProtobufList();

    static {
        // Registering the default instance lets the protobuf runtime look up the prototype by
        // class.
        GeneratedMessageLite.registerDefaultInstance(BatchGetDocumentsBundle.class, DEFAULT_INSTANCE);
    }

    private void addAllResponsesInternal(Iterable<? extends BatchGetDocumentsResponse> iterable) {
        ensureResponsesIsMutable();
        AbstractMessageLite.addAll(iterable, this.responses);
    }

    private void addResponsesAt(int i, BatchGetDocumentsResponse batchGetDocumentsResponse) {
        // getClass() on a null argument throws NullPointerException, so null responses are
        // rejected before the list is touched.
        batchGetDocumentsResponse.getClass();
        ensureResponsesIsMutable();
        // Follows List.add(int, E) rules: the index may range from 0 to the current size, and
        // later elements shift right.
        this.responses.add(i, batchGetDocumentsResponse);
    }

    private void addResponsesInternal(BatchGetDocumentsResponse batchGetDocumentsResponse) {
        batchGetDocumentsResponse.getClass();
        ensureResponsesIsMutable();
        this.responses.add(batchGetDocumentsResponse);
    }

    private void clearRequestInternal() {
        this.request = null;
    }

    private void clearResponsesInternal() {
        // Replaces the field with the shared empty list instead of clearing in place, so the
        // previous list object is left as it was.
        this.responses = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Copy-on-write guard: an unmodifiable list, such as the shared empty one, is replaced by a
     * mutable copy before any add, set or remove.
     */
    private void ensureResponsesIsMutable() {
        Internal.ProtobufList<BatchGetDocumentsResponse> protobufList = this.responses;
        if (!protobufList.isModifiable()) {
            this.responses = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static BatchGetDocumentsBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRequestInternal(BatchGetDocumentsRequest batchGetDocumentsRequest) {
        batchGetDocumentsRequest.getClass();
        BatchGetDocumentsRequest batchGetDocumentsRequest2 = this.request;
        // With no request yet, or only the default instance, the incoming request is taken as is;
        // otherwise its set fields are merged over the current ones. For example, merging a
        // request that sets only one field into an existing request keeps all the other existing
        // fields.
        if (batchGetDocumentsRequest2 == null || batchGetDocumentsRequest2 == BatchGetDocumentsRequest.getDefaultInstance()) {
            this.request = batchGetDocumentsRequest;
        } else {
            // buildPartial builds the merged request without the initialization check that build
            // would apply.
            this.request = BatchGetDocumentsRequest.newBuilder(this.request).mergeFrom(batchGetDocumentsRequest).buildPartial();
        }
    }

    /**
     * Builders are created from DEFAULT_INSTANCE; the overload below starts from a copy of the
     * given prototype instead.
     */
    public static BatchGetDocumentsBuilder newBuilder() {
        return (BatchGetDocumentsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BatchGetDocumentsBuilder newBuilder(BatchGetDocumentsBundle prototype) {
        return (BatchGetDocumentsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * The delimited variants read a length prefix before the message, so several messages can
     * follow one another on one stream.
     */
    public static BatchGetDocumentsBundle parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BatchGetDocumentsBundle parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BatchGetDocumentsBundle parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static BatchGetDocumentsBundle parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static BatchGetDocumentsBundle parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static BatchGetDocumentsBundle parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static BatchGetDocumentsBundle parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static BatchGetDocumentsBundle parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static BatchGetDocumentsBundle parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BatchGetDocumentsBundle parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BatchGetDocumentsBundle parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static BatchGetDocumentsBundle parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<BatchGetDocumentsBundle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Removes the element and shifts later elements left; the index must name an existing element.
     */
    private void removeResponses(int i) {
        ensureResponsesIsMutable();
        this.responses.remove(i);
    }

    private void setRequestInternal(BatchGetDocumentsRequest batchGetDocumentsRequest) {
        batchGetDocumentsRequest.getClass();
        this.request = batchGetDocumentsRequest;
    }

    private void setResponsesInternal(int i, BatchGetDocumentsResponse batchGetDocumentsResponse) {
        batchGetDocumentsResponse.getClass();
        ensureResponsesIsMutable();
        this.responses.set(i, batchGetDocumentsResponse);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Entry point the GeneratedMessageLite runtime uses to create instances and builders and
        // to fetch metadata, the default instance and the parser.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BatchGetDocumentsBundle();
            case NEW_BUILDER:
                return new BatchGetDocumentsBuilder(null);
            case BUILD_MESSAGE_INFO: {
                // Metadata array passed to newMessageInfo: two computed strings followed by the
                // response class, with a third computed string used as the info string.
                Object[] objArr = new Object[3];
                short key = (short) (KeySeed.seed() ^ 0xffffd150);
                short offset = (short) (KeySeed.seed() ^ 0xffffe68e);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    // Each code point is rebuilt from its decoded value plus the key and its
                    // position, minus the offset.
                    codes[i] = mapper.encode(key + i + mapper.decode(codePoint) - offset);
                    i++;
                }
                objArr[0] = new String(codes, 0, i);
                short key2 = (short) (MaskSeed.seed() ^ 0xfffff8ce);
                short offset2 = (short) (MaskSeed.seed() ^ 0xffffd199);
                int[] codes2 = new int["".length()];
                CodePointReader reader2 = new CodePointReader("");
                int i2 = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    // Here the key plus position and the offset are subtracted, the reverse
                    // direction of the first loop.
                    codes2[i2] = mapper.encode(mapper.decode(codePoint) - (key2 + i2) - offset2);
                    i2++;
                }
                objArr[1] = new String(codes2, 0, i2);
                objArr[2] = BatchGetDocumentsResponse.class;
                String str = TextDecoder.decode("",
                        (short) (ShiftSeed.seed() ^ 0xffffd59b), (short) (ShiftSeed.seed() ^ 0xfffffa6c));
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, str, objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking: read the volatile field once, then re-check inside the
                // class lock so only one parser is ever published.
                Parser<BatchGetDocumentsBundle> parser = PARSER;
                if (parser == null) {
                    synchronized (BatchGetDocumentsBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized; the matching SET request stores
                // nothing and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The public static methods from here on forward to the private mutators so that other classes
     * can change an instance.
     */
    public static void addAllResponses(BatchGetDocumentsBundle batchGetDocumentsBundle, Iterable iterable) {
        batchGetDocumentsBundle.addAllResponsesInternal(iterable);
    }

    public static void addResponses(BatchGetDocumentsBundle batchGetDocumentsBundle, BatchGetDocumentsResponse batchGetDocumentsResponse) {
        batchGetDocumentsBundle.addResponsesInternal(batchGetDocumentsResponse);
    }

    public static void addResponsesAtStatic(BatchGetDocumentsBundle batchGetDocumentsBundle, int i, BatchGetDocumentsResponse batchGetDocumentsResponse) {
        batchGetDocumentsBundle.addResponsesAt(i, batchGetDocumentsResponse);
    }

    public static void clearRequest(BatchGetDocumentsBundle batchGetDocumentsBundle) {
        batchGetDocumentsBundle.clearRequestInternal();
    }

    public static void clearResponses(BatchGetDocumentsBundle batchGetDocumentsBundle) {
        batchGetDocumentsBundle.clearResponsesInternal();
    }

    public static BatchGetDocumentsBundle defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeRequest(BatchGetDocumentsBundle batchGetDocumentsBundle, BatchGetDocumentsRequest batchGetDocumentsRequest) {
        batchGetDocumentsBundle.mergeRequestInternal(batchGetDocumentsRequest);
    }

    public static void removeResponsesStatic(BatchGetDocumentsBundle batchGetDocumentsBundle, int i) {
        batchGetDocumentsBundle.removeResponses(i);
    }

    public static void setRequest(BatchGetDocumentsBundle batchGetDocumentsBundle, BatchGetDocumentsRequest batchGetDocumentsRequest) {
        batchGetDocumentsBundle.setRequestInternal(batchGetDocumentsRequest);
    }

    public static void setResponses(BatchGetDocumentsBundle batchGetDocumentsBundle, int i, BatchGetDocumentsResponse batchGetDocumentsResponse) {
        batchGetDocumentsBundle.setResponsesInternal(i, batchGetDocumentsResponse);
    }

    @Override
    public BatchGetDocumentsRequest getRequest() {
        BatchGetDocumentsRequest batchGetDocumentsRequest = this.request;
        // Never returns null: an unset request reads as the default instance, and hasRequest is
        // what tells the two cases apart.
        return batchGetDocumentsRequest == null ? BatchGetDocumentsRequest.getDefaultInstance() : batchGetDocumentsRequest;
    }

    @Override
    public BatchGetDocumentsResponse getResponses(int i) {
        return this.responses.get(i);
    }

    @Override
    public int getResponsesCount() {
        return this.responses.size();
    }

    @Override
    public List<BatchGetDocumentsResponse> getResponsesList() {
        // Returns the live internal list, not a copy, as does the OrBuilder view below.
        return this.responses;
    }

    public BatchGetDocumentsResponseOrBuilder getResponsesOrBuilder(int i) {
        return this.responses.get(i);
    }

    public List<? extends BatchGetDocumentsResponseOrBuilder> getResponsesOrBuilderList() {
        return this.responses;
    }

    @Override
    public boolean hasRequest() {
        // True only after setRequest or mergeRequest and before clearRequest; the default instance
        // returned by getRequest does not count.
        return this.request != null;
    }
}
