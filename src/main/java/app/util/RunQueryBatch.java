/*
 * A protobuf-lite message that holds one Firestore RunQueryRequest (field 1) and a repeated list
 * of RunQueryResponse (field 2). Reads go through the OrBuilder getters, while writes go only
 * through private mutators reached from the public static call* helpers. The GeneratedMessageLite
 * runtime drives parsing, building and default-instance lookups through dynamicMethod, which
 * supplies the field-name table, the schema info string and a lazily created shared parser. The
 * static block registers DEFAULT_INSTANCE so the runtime can find it by class.
 */
package app.util;

import com.google.firestore.v1.RunQueryRequest;
import com.google.firestore.v1.RunQueryResponse;
import com.google.firestore.v1.RunQueryResponseOrBuilder;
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

public final class RunQueryBatch extends GeneratedMessageLite<RunQueryBatch, RunQueryBuilder> implements RunQueryOrBuilder {
    public static final RunQueryBatch DEFAULT_INSTANCE;
    /**
     * Marked volatile so the double-checked locking in GET_PARSER publishes a fully built parser
     * to other threads.
     */
    public static volatile Parser<RunQueryBatch> PARSER;
    /**
     * Tag numbers on the wire; they must match the order of the field-name entries in
     * BUILD_MESSAGE_INFO.
     */
    public static final int REQUEST_FIELD_NUMBER = 1;
    public static final int RESPONSES_FIELD_NUMBER = 2;
    /**
     * A null value means the request is unset. hasRequest tests for this, and getRequest
     * substitutes the default instance.
     */
    public RunQueryRequest request_;
    /**
     * Starts as the shared empty list, which cannot be modified; ensureResponsesIsMutable copies
     * it before the first write.
     */
    public Internal.ProtobufList<RunQueryResponse> responses_ = GeneratedMessageLite.emptyProtobufList();

    static {
        // Runs at class load, so DEFAULT_INSTANCE is non-null before any parse or builder call
        // uses it.
        RunQueryBatch runBatch = new RunQueryBatch();
        DEFAULT_INSTANCE = runBatch;
        GeneratedMessageLite.registerDefaultInstance(RunQueryBatch.class, runBatch);
    }

    @Override
    public boolean hasRequest() {
        return this.request_ != null;
    }

    @Override
    public RunQueryRequest getRequest() {
        RunQueryRequest runQueryRequest = this.request_;
        // Callers never receive null; an unset field reads as RunQueryRequest's default instance.
        return runQueryRequest == null ? RunQueryRequest.getDefaultInstance() : runQueryRequest;
    }

    private void setRequest(RunQueryRequest value) {
        // getClass() forces a NullPointerException on a null value before the field is touched.
        value.getClass();
        this.request_ = value;
    }

    private void mergeRequest(RunQueryRequest value) {
        value.getClass();
        RunQueryRequest runQueryRequest = this.request_;
        // If nothing is stored, or only the default instance, the value replaces it outright.
        // Otherwise the two messages are merged field by field, and buildPartial skips the
        // initialization check.
        if (runQueryRequest == null || runQueryRequest == RunQueryRequest.getDefaultInstance()) {
            this.request_ = value;
        } else {
            this.request_ = RunQueryRequest.newBuilder(this.request_).mergeFrom(value).buildPartial();
        }
    }

    /**
     * Setting null makes hasRequest return false again.
     */
    private void clearRequest() {
        this.request_ = null;
    }

    @Override
    public List<RunQueryResponse> getResponsesList() {
        return this.responses_;
    }

    public List<? extends RunQueryResponseOrBuilder> getResponsesOrBuilderList() {
        return this.responses_;
    }

    @Override
    public int getResponsesCount() {
        return this.responses_.size();
    }

    @Override
    public RunQueryResponse getResponses(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below
        // getResponsesCount().
        return this.responses_.get(index);
    }

    public RunQueryResponseOrBuilder getResponsesOrBuilder(int index) {
        return this.responses_.get(index);
    }

    private void ensureResponsesIsMutable() {
        Internal.ProtobufList<RunQueryResponse> protobufList = this.responses_;
        // The list is unmodifiable when it is the shared empty list or has been made immutable.
        // mutableCopy replaces it with a writable copy, so the earlier list object is left as it
        // was.
        if (!protobufList.isModifiable()) {
            this.responses_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setResponses(int index, RunQueryResponse value) {
        value.getClass();
        ensureResponsesIsMutable();
        // Replaces an existing element, so index must already be within 0..size-1.
        this.responses_.set(index, value);
    }

    private void addResponses(RunQueryResponse value) {
        value.getClass();
        ensureResponsesIsMutable();
        this.responses_.add(value);
    }

    private void addResponses(int index, RunQueryResponse value) {
        value.getClass();
        ensureResponsesIsMutable();
        // Inserts at index and shifts later elements up; index may equal size to append.
        this.responses_.add(index, value);
    }

    private void addAllResponses(Iterable<? extends RunQueryResponse> values) {
        ensureResponsesIsMutable();
        // No null check is made on the iterable here; each element is appended in iteration order
        // after the list is made writable.
        AbstractMessageLite.addAll(values, this.responses_);
    }

    private void clearResponses() {
        // Swaps in the shared empty list rather than clearing in place, so the next write makes a
        // fresh mutable copy.
        this.responses_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeResponses(int index) {
        ensureResponsesIsMutable();
        this.responses_.remove(index);
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime as the prototype, and
     * malformed input raises InvalidProtocolBufferException.
     */
    public static RunQueryBatch parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RunQueryBatch parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RunQueryBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RunQueryBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RunQueryBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RunQueryBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RunQueryBatch parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RunQueryBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes; returns null if the stream is already
     * at its end.
     */
    public static RunQueryBatch parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RunQueryBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RunQueryBatch parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RunQueryBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RunQueryBuilder newBuilder() {
        // createBuilder reaches dynamicMethod with NEW_BUILDER.
        return (RunQueryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RunQueryBuilder newBuilder(RunQueryBatch prototype) {
        // The returned builder starts from a copy of prototype's fields.
        return (RunQueryBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RunQueryBatch();
            case NEW_BUILDER:
                return new RunQueryBuilder(null);
            case BUILD_MESSAGE_INFO: {
                // Holds the two field names in tag order, followed by the element class for the
                // repeated field. The runtime pairs these entries with the info string, so their
                // order must not change.
                Object[] objects = new Object[3];
                // Decode the obfuscated field names
                short s = (short) (SeedGenerator.getSeed() ^ 0xffffe7d4);
                short s2 = (short) (SeedGenerator.getSeed() ^ 0xffffe2ba);
                int[] iArr = new int["".length()];
                CharCursor crypt = new CharCursor("");
                int i = 0;
                while (crypt.hasNext()) {
                    int cached = crypt.nextChar();
                    Utf8Category charCategory = Utf8Category.kindOf(cached);
                    // The parentheses make (i*s2 ^ s) a single key, which is then added to the
                    // encoded value.
                    iArr[i] = charCategory.decodeValue((i * s2 ^ s) + charCategory.encodeValue(cached));
                    i++;
                }
                objects[0] = new String(iArr, 0, i);
                short s3 = (short) (KeyProviderE.getSeed() ^ 0x570d);
                short seed = (short) (KeyProviderE.getSeed() ^ 0x57);
                int[] iArr2 = new int["".length()];
                CharCursor crypt2 = new CharCursor("");
                int i2 = 0;
                while (crypt2.hasNext()) {
                    int cached2 = crypt2.nextChar();
                    Utf8Category charCategory2 = Utf8Category.kindOf(cached2);
                    // The result is s3 + i2 + the encoded value - seed, so the shift grows by one
                    // per position.
                    iArr2[i2] = charCategory2.decodeValue(s3 + i2 + charCategory2.encodeValue(cached2) - seed);
                    i2++;
                }
                objects[1] = new String(iArr2, 0, i2);
                objects[2] = RunQueryResponse.class;
                // The info string describes the field layout, which the runtime reads together
                // with the objects array.
                String info = ApkPathResolver.decodeTextWithKey("",
                        (short) (SeededRandom.nextInt() ^ 0xffff8007), (short) (SeededRandom.nextInt() ^ 0xffffc69a));
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // The volatile field is read once into a local, then re-read under the class lock,
                // so only one parser is ever stored even when threads race.
                Parser<RunQueryBatch> parser = PARSER;
                if (parser == null) {
                    synchronized (RunQueryBatch.class) {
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
                // Returns 1, so the message always reports itself as initialized, and the SET case
                // below has nothing to record.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Covers any other MethodToInvoke value.
                throw new UnsupportedOperationException();
        }
    }

    public static RunQueryBatch defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as defaultInstance.
     */
    public static RunQueryBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RunQueryBatch> parser() {
        // getParserForType ends up in the GET_PARSER case, so this returns the shared lazily built
        // parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * These public static helpers are the only entry points outside the class to the private
     * mutators; each one changes the given message in place.
     */
    public static void callSetRequest(RunQueryBatch message, RunQueryRequest value) {
        message.setRequest(value);
    }

    public static void callClearRequest(RunQueryBatch message) {
        message.clearRequest();
    }

    public static void callSetResponses(RunQueryBatch message, int index, RunQueryResponse value) {
        message.setResponses(index, value);
    }

    public static void callRemoveResponses(RunQueryBatch message, int index) {
        message.removeResponses(index);
    }

    public static void callMergeRequest(RunQueryBatch message, RunQueryRequest value) {
        message.mergeRequest(value);
    }

    public static void callAddResponses(RunQueryBatch message, RunQueryResponse value) {
        message.addResponses(value);
    }

    public static void callAddResponses(RunQueryBatch message, int index, RunQueryResponse value) {
        message.addResponses(index, value);
    }

    /**
     * Takes a raw Iterable, so element types are unchecked until addAllResponses appends them.
     */
    public static void callAddAllResponses(RunQueryBatch message, Iterable values) {
        message.addAllResponses(values);
    }

    public static void callClearResponses(RunQueryBatch message) {
        message.clearResponses();
    }
}
