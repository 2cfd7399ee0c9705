/*
 * Holds one CallDescriptor and answers DelegatingCallListener queries from it. The static of and
 * ofRaw methods are shortcuts for the constructor, and ofRaw accepts a raw descriptor.
 */
package app.util;

// Exposes a CallDescriptor through DelegatingCallListener; delegate() is not supported.
@Deprecated
public final class MethodWrapper2<ReqT, RespT>
    extends DelegatingCallListener<ReqT, RespT> {

  /**
   * Raw-typed variant of {@link #of}.
   */
  public static MethodWrapper2 ofRaw(final CallDescriptor methodDescriptor) {
    // The raw descriptor passes through of unchecked, so its type arguments are not verified.
    return of(methodDescriptor);
  }

  /**
   * Creates a wrapper for the given descriptor.
   */
  public static <ReqT, RespT> MethodWrapper2<ReqT, RespT> of(
      final CallDescriptor<ReqT, RespT> methodDescriptor) {
    return new MethodWrapper2<ReqT, RespT>(methodDescriptor);
  }

  public final CallDescriptor<ReqT, RespT> method;

  public MethodWrapper2(final CallDescriptor<ReqT, RespT> method) {
    this.method = method;
  }

  @Override
  public MethodDescriptor<ReqT, RespT> getMethodDescriptor() {
    return method.getRequestMarshaller();
  }

  @Override
  public CallMetadata getSchemaDescriptor() {
    return method.getMethodType();
  }

  @Override
  public String getMethodName() {
    return method.getMethodName();
  }

  @Override
  public ClientCall<ReqT, RespT> delegate() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isClientStreaming() {
    // Both streaming flags are fixed at false, whatever the wrapped descriptor holds.
    return false;
  }

  @Override
  public boolean isServerStreaming() {
    return false;
  }
}
