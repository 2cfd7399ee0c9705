/*
 * Collects the settings of a MethodDescriptor through chained setters that each return this, then
 * passes them all to the MethodDescriptor constructor in build. Only idempotent and safe affect
 * each other: setting safe to true forces idempotent to true, and setting idempotent to false
 * forces safe to false. That makes the order of these calls matter. dFw simply calls build.
 */
package app.util;

/** Builds a {@link MethodDescriptor}. */
public final class MethodBuilder<ReqT, RespT> {
    public StreamCodec<ReqT> requestMarshaller;
    public StreamCodec<RespT> responseMarshaller;
    public MethodType type;
    public String fullMethodName;
    public boolean idempotent;
    public boolean safe;
    public Object schemaDescriptor;
    public boolean sampledToLocalTracing;

    public MethodBuilder<ReqT, RespT> setRequestMarshaller(StreamCodec<ReqT> requestMarshaller) {
        this.requestMarshaller = requestMarshaller;
        return this;
    }

    public MethodBuilder<ReqT, RespT> setResponseMarshaller(StreamCodec<RespT> responseMarshaller) {
        this.responseMarshaller = responseMarshaller;
        return this;
    }

    public MethodBuilder<ReqT, RespT> setType(MethodType type) {
        this.type = type;
        return this;
    }

    public MethodBuilder<ReqT, RespT> setFullMethodName(String fullMethodName) {
        this.fullMethodName = fullMethodName;
        return this;
    }

    public MethodBuilder<ReqT, RespT> setSchemaDescriptor(Object schemaDescriptor) {
        this.schemaDescriptor = schemaDescriptor;
        return this;
    }

    public MethodBuilder<ReqT, RespT> setIdempotent(boolean idempotent) {
        this.idempotent = idempotent;
        // Clearing idempotent also clears safe, so setSafe(true) followed by setIdempotent(false)
        // leaves both false.
        if (!idempotent) {
            this.safe = false;
        }
        return this;
    }

    /** A safe method is also idempotent. */
    public MethodBuilder<ReqT, RespT> setSafe(boolean safe) {
        this.safe = safe;
        // Setting safe to false leaves idempotent as it was; only a true value raises idempotent.
        if (safe) {
            this.idempotent = true;
        }
        return this;
    }

    public MethodBuilder<ReqT, RespT> setSampledToLocalTracing(boolean value) {
        this.sampledToLocalTracing = value;
        return this;
    }

    /** {@link #build} under the name interceptors call. */
    public MethodDescriptor<ReqT, RespT> dFw() {
        return build();
    }

    public MethodDescriptor<ReqT, RespT> build() {
        // No field is checked here, so values left unset reach the constructor as null or false.
        return new MethodDescriptor<>(type, fullMethodName, requestMarshaller, responseMarshaller,
                schemaDescriptor, idempotent, safe, sampledToLocalTracing);
    }
}
