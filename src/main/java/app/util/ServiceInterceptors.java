/*
 * Offers one static helper that passes a service definition and its request and response codecs
 * straight to ChainUtils.createStreamingInterceptor and returns its result.
 */
package app.util;

public final class ServiceInterceptors
{
	public static <ReqT, RespT> ServerServiceDefinition intercept(ServerServiceDefinition serviceDefinition, StreamCodec<ReqT> requestCodec, StreamCodec<RespT> responseCodec) {
		return ChainUtils.createStreamingInterceptor(serviceDefinition, requestCodec, responseCodec);
	}
}
