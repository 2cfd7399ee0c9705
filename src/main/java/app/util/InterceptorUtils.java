package app.util;

/**
 * Utility methods for wrapping methods and call handlers.
 */
public final class InterceptorUtils {

  /**
   * Wraps the given method with the given method descriptor.
   */
  public static <OrigReqT, OrigRespT, WrapReqT, WrapRespT> MethodAndHandler<WrapReqT,
          WrapRespT> wrapMethod(final MethodAndHandler<OrigReqT, OrigRespT> original,
                                  final MethodDesc<WrapReqT, WrapRespT> methodDesc) {
    return WrappedMethods.wrap(original, methodDesc);
  }

  /**
   * Wraps a handler with the given interceptor.
   *
   * @param interceptor interceptor to wrap the handler with.
   * @param next The next handler in the pipeline.
   * @return The intercepted handler wrapped around the next handler.
   */
  public static <ReqT, RespT> CallFactory<ReqT, RespT> wrapHandler(
      ChannelInterceptor interceptor,
      CallFactory<ReqT, RespT> next) {
    return InterceptedCallFactory.create(interceptor, next);
  }
}
