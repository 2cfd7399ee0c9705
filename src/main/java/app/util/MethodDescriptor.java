package app.util;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

/**
 * Describes a single method on a service.
 *
 * @param <ReqT> the request message type.
 * @param <RespT> the response message type.
 */
public final class MethodDescriptor<ReqT, RespT> extends wkU<ReqT, RespT> implements MethodDesc<ReqT, RespT> {

    public final MethodType type;
    public final String fullMethodName;
    @Nullable public final String serviceName;
    public final StreamCodec<ReqT> requestMarshaller;
    public final StreamCodec<RespT> responseMarshaller;
    @Nullable public final Object schemaDescriptor;
    public final AtomicReferenceArray<Object> attachments = new AtomicReferenceArray<Object>(2);
    public final boolean idempotent;
    public final boolean safe;
    public final boolean sampledToLocalTracing;

    /**
     * Create a {@link MethodDescriptor} without schema description and marked as not idempotent,
     * safe, or sampled.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static <RequestT, ResponseT> MethodDescriptor<RequestT, ResponseT> create(
            MethodType type,
            String fullMethodName,
            StreamCodec<RequestT> requestMarshaller,
            StreamCodec<ResponseT> responseMarshaller) {
        return new MethodDescriptor<>(
                type, fullMethodName, requestMarshaller, responseMarshaller, null, false, false, false);
    }

    /**
     * The call type of the method.
     */
    public MethodType getType() {
        return type;
    }

    /**
     * The fully qualified name of the method.
     */
    public String getFullMethodName() {
        return fullMethodName;
    }

    public String getFullName() {
        return fullMethodName;
    }

    /**
     * The service name of the method.
     */
    @Nullable
    public String getServiceName() {
        return serviceName;
    }

    /**
     * The bare method name, within the context of its service definition.
     */
    @Nullable
    public String getBareMethodName() {
        return extractMethodName(fullMethodName);
    }

    /** Parse a {@link InputStream} into a message. */
    public RespT parseResponse(InputStream input) {
        return responseMarshaller.parse(input);
    }

    /** Convert a message into a {@link InputStream}. */
    public InputStream streamRequest(ReqT request) {
        return requestMarshaller.toStream(request);
    }

    /** Parse a {@link InputStream} into a message. */
    public ReqT parseRequest(InputStream input) {
        return requestMarshaller.parse(input);
    }

    /** Convert a message into a {@link InputStream}. */
    public InputStream streamResponse(RespT response) {
        return responseMarshaller.toStream(response);
    }

    /**
     * The un-parsing helper.
     * @see #streamRequest(Object)
     */
    public StreamCodec<ReqT> getRequestMarshaller() {
        return requestMarshaller;
    }

    /**
     * The parsing helper.
     * @see #parseResponse(InputStream)
     */
    public StreamCodec<RespT> getResponseMarshaller() {
        return responseMarshaller;
    }

    /**
     * The schema descriptor object used for reflection.
     */
    @Nullable
    public Object getSchemaDescriptor() {
        return schemaDescriptor;
    }

    /**
     * {@code true} if the method is known to be idempotent.
     */
    public boolean isIdempotent() {
        return idempotent;
    }

    /**
     * Returns the attachment stored at the given index.
     *
     * @param index The index of the attachment.
     */
    @SuppressWarnings("unchecked")
    public final Object getAttachment(int index) {
        return attachments.get(index);
    }

    /**
     * Stores an attachment at the given index.
     *
     * @param index The index of the attachment.
     * @param object The attachment.
     */
    public final void setAttachment(int index, Object object) {
        attachments.lazySet(index, object);
    }

    /**
     * {@code true} if the method is known to be safe.
     */
    public boolean isSafe() {
        return safe;
    }

    /**
     * Whether the call is sampled to local tracing.
     */
    public boolean isSampledToLocalTracing() {
        return sampledToLocalTracing;
    }

    public MethodDescriptor(
            MethodType type,
            String fullMethodName,
            StreamCodec<ReqT> requestMarshaller,
            StreamCodec<RespT> responseMarshaller,
            Object schemaDescriptor,
            boolean idempotent,
            boolean safe,
            boolean sampledToLocalTracing) {
        // decode the null check message for the type
        short typeKey = (short) (DecodeKey.value() ^ 0xffffa8d5);
        int[] typeCodes = new int["".length()];
        CodePointReader typeReader = new CodePointReader("");
        int typeCount = 0;
        while (typeReader.hasNext()) {
            int codePoint = typeReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            typeCodes[typeCount] = mapper.fromValue(mapper.toValue(codePoint) - (typeKey + typeCount));
            typeCount++;
        }
        this.type = Checks.checkNotNull(type, new String(typeCodes, 0, typeCount));
        this.fullMethodName = Checks.checkNotNull(fullMethodName,
                StringDecoder.decode("", (short) (DecodeKey.value() ^ 0xffffdc23),
                (short) (DecodeKey.value() ^ 0xffffadf1)));
        this.serviceName = extractServiceName(this.fullMethodName);
        // decode the null check message for the request marshaller
        short requestKey = (short) (DecodeShift.value() ^ 0xfffff270);
        short requestOffset = (short) (DecodeShift.value() ^ 0xffffbd52);
        int[] requestCodes = new int["".length()];
        CodePointReader requestReader = new CodePointReader("");
        int requestCount = 0;
        while (requestReader.hasNext()) {
            int codePoint = requestReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            requestCodes[requestCount] = mapper.fromValue(requestKey + requestCount + mapper.toValue(codePoint) - requestOffset);
            requestCount++;
        }
        this.requestMarshaller = Checks.checkNotNull(requestMarshaller, new String(requestCodes, 0, requestCount));
        this.responseMarshaller = Checks.checkNotNull(
                responseMarshaller, TextDecoder.decodeWithKeys("",
                (short) (DecodeSeed.value() ^ 0xffffbfc4), (short) (DecodeSeed.value() ^ 0xffff9ce4)));
        this.schemaDescriptor = schemaDescriptor;
        this.idempotent = idempotent;
        this.safe = safe;
        this.sampledToLocalTracing = sampledToLocalTracing;
    }

    /**
     * Builds a full method name from a service name and a method name.
     */
    public static String joinPaths(String serviceName, String methodName) {
        StringBuilder builder = new StringBuilder();
        // decode the null check message for the service name
        short serviceKey = (short) (DecodeSeed.value() ^ 0xffffbe2b);
        short serviceStep = (short) (DecodeSeed.value() ^ 0xffffa044);
        int[] serviceCodes = new int["".length()];
        CodePointReader serviceReader = new CodePointReader("");
        int serviceCount = 0;
        while (serviceReader.hasNext()) {
            int codePoint = serviceReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            serviceCodes[serviceCount] = mapper.fromValue(mapper.toValue(codePoint) - (serviceCount * serviceStep ^ serviceKey));
            serviceCount++;
        }
        builder.append(Checks.checkNotNull(serviceName, new String(serviceCodes, 0, serviceCount)));
        builder.append(StringDecoder.unmask("", (short) (DecodeSalt.value() ^ 0x4829), (short) (DecodeSalt.value() ^ 0x4043)));
        // decode the null check message for the method name
        short methodKey = (short) (DecodeKey.value() ^ 0xffff92ca);
        int[] methodCodes = new int["".length()];
        CodePointReader methodReader = new CodePointReader("");
        int methodCount = 0;
        while (methodReader.hasNext()) {
            int codePoint = methodReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            methodCodes[methodCount] = mapper.fromValue(mapper.toValue(codePoint) - (methodKey + methodKey + methodCount));
            methodCount++;
        }
        builder.append(Checks.checkNotNull(methodName, new String(methodCodes, 0, methodCount)));
        return builder.toString();
    }

    /**
     * Extracts the service name from a fully qualified method name.  Returns {@code null} if
     * {@code fullMethodName} is not properly formatted.
     */
    @Nullable
    public static String extractServiceName(String fullMethodName) {
        short key = (short) (DecodePad.value() ^ 0xfffff23d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ count));
            count++;
        }
        int index = Checks.checkNotNull(fullMethodName, new String(codes, 0, count)).lastIndexOf('/');
        if (index == -1) {
            return null;
        }
        return fullMethodName.substring(0, index);
    }

    /**
     * Extracts the method name from a fully qualified method name.  Returns {@code null} if
     * {@code fullMethodName} is not properly formatted.
     */
    @Nullable
    public static String extractMethodName(String fullMethodName) {
        int index = Checks.checkNotNull(fullMethodName,
                StringUnscrambler.decode("", (short) (DecodeOffset.value() ^ 0xffffaa4e),
                (short) (DecodeOffset.value() ^ 0xfffffde6))).lastIndexOf('/');
        if (index == -1) {
            return null;
        }
        return fullMethodName.substring(index + 1);
    }

    /**
     * Create a new builder for MethodDescriptor.
     */
    @CheckReturnValue
    public static <ReqT, RespT> MethodBuilder<ReqT, RespT> newBuilder() {
        return newBuilder(null, null);
    }

    /**
     * Create a new builder for MethodDescriptor.
     */
    @CheckReturnValue
    public static <ReqT, RespT> MethodBuilder<ReqT, RespT> newBuilder(
            StreamCodec<ReqT> requestMarshaller, StreamCodec<RespT> responseMarshaller) {
        return new MethodBuilder<ReqT, RespT>()
                .setRequestMarshaller(requestMarshaller)
                .setResponseMarshaller(responseMarshaller);
    }

    /**
     * Turns this descriptor into a builder.
     */
    @CheckReturnValue
    public MethodBuilder<ReqT, RespT> toBuilder() {
        return this.<ReqT, RespT>toBuilderWith(requestMarshaller, responseMarshaller);
    }

    /** {@link #toBuilderWith} under the name interceptors call. */
    @Override
    public <A, B> MethodBuilder<A, B> EOF(StreamCodec<A> requestMarshaller, StreamCodec<B> responseMarshaller) {
        return toBuilderWith(requestMarshaller, responseMarshaller);
    }

    /**
     * Turns this descriptor into a builder, but replaces the marshallers with the given ones.
     */
    @CheckReturnValue
    public <NewReqT, NewRespT> MethodBuilder<NewReqT, NewRespT> toBuilderWith(
            StreamCodec<NewReqT> requestMarshaller, StreamCodec<NewRespT> responseMarshaller) {
        return MethodDescriptor
                .<NewReqT, NewRespT>newBuilder()
                .setRequestMarshaller(requestMarshaller)
                .setResponseMarshaller(responseMarshaller)
                .setType(this.type)
                .setFullMethodName(this.fullMethodName)
                .setIdempotent(this.idempotent)
                .setSafe(this.safe)
                .setSampledToLocalTracing(this.sampledToLocalTracing)
                .setSchemaDescriptor(this.schemaDescriptor);
    }

    @Override
    public String toString() {
        DescriptionBuilder description = ContextHolder2.create(this);
        DescriptionBuilder withName = description
                .appendEntry(TextUnscrambler.unmask("", (short) (DecodePad.value() ^ 0xffff8468)), fullMethodName);
        // decode the label for the type
        short typeKey = (short) (DecodeSalt.value() ^ 0x2e7d);
        int[] typeCodes = new int["".length()];
        CodePointReader typeReader = new CodePointReader("");
        int typeCount = 0;
        while (typeReader.hasNext()) {
            int codePoint = typeReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = DecodeTable.entries;
            typeCodes[typeCount] = mapper.fromValue(value - (table[typeCount % table.length] ^ typeKey + typeCount));
            typeCount++;
        }
        DescriptionBuilder withType = withName.appendEntry(new String(typeCodes, 0, typeCount), type);
        // decode the label for the idempotent flag
        short idempotentKey = (short) (DecodeSalt.value() ^ 0x2c8d);
        int[] idempotentCodes = new int["".length()];
        CodePointReader idempotentReader = new CodePointReader("");
        int idempotentCount = 0;
        while (idempotentReader.hasNext()) {
            int codePoint = idempotentReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = DecodeTable.entries;
            idempotentCodes[idempotentCount] = mapper.fromValue((table[idempotentCount % table.length] ^ idempotentKey + idempotentKey + idempotentCount) + value);
            idempotentCount++;
        }
        DescriptionBuilder withIdempotent = withType.appendBoolean(new String(idempotentCodes, 0, idempotentCount), idempotent);
        // decode the label for the safe flag
        short safeKey = (short) (DecodeShift.value() ^ 0xffffdac1);
        int[] safeCodes = new int["".length()];
        CodePointReader safeReader = new CodePointReader("");
        int safeCount = 0;
        while (safeReader.hasNext()) {
            int codePoint = safeReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            safeCodes[safeCount] = mapper.fromValue(safeKey + safeKey + safeKey + safeCount + mapper.toValue(codePoint));
            safeCount++;
        }
        DescriptionBuilder withSafe = withIdempotent.appendBoolean(new String(safeCodes, 0, safeCount), safe);
        // decode the label for the sampling flag
        short sampledKey = (short) (DecodeShift.value() ^ 0xffffe10c);
        short sampledOffset = (short) (DecodeShift.value() ^ 0xffffff94);
        int[] sampledCodes = new int["".length()];
        CodePointReader sampledReader = new CodePointReader("");
        int sampledCount = 0;
        while (sampledReader.hasNext()) {
            int codePoint = sampledReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            sampledCodes[sampledCount] = mapper.fromValue(sampledKey + sampledCount + mapper.toValue(codePoint) + sampledOffset);
            sampledCount++;
        }
        DescriptionBuilder withSampled = withSafe.appendBoolean(new String(sampledCodes, 0, sampledCount), sampledToLocalTracing);
        DescriptionBuilder withRequest = withSampled
                .appendEntry(LiteralDecoder.decode("", (short) (DecodeMask.value() ^ 0xff2)), requestMarshaller);
        DescriptionBuilder withResponse = withRequest
                .appendEntry(LiteralUnscrambler.decode("", (short) (DecodeMask.value() ^ 0x3c73),
                        (short) (DecodeMask.value() ^ 0x5af4)), responseMarshaller);
        return withResponse
                .appendEntry(TextDecoder.decode("", (short) (DecodePad.value() ^ 0xffffdd0a)), schemaDescriptor)
                .build()
                .toString();
    }
}
