package app.util;

import java.io.InputStream;

/** A method as an interceptor sees it: it can be copied with other marshallers, and it marshals its messages. */
public abstract class wkU<ReqT, RespT> {
    /** A builder of this method with the given request and response marshallers. */
    public abstract <A, B> MethodBuilder<A, B> EOF(StreamCodec<A> requestMarshaller, StreamCodec<B> responseMarshaller);

    public abstract InputStream streamRequest(ReqT request);

    public abstract RespT parseResponse(InputStream input);
}
