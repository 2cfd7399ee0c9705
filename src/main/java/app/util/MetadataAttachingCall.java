package app.util;

/** Call that adds extra metadata to the headers when it starts. */
public final class MetadataAttachingCall<ReqT, RespT>
    extends ForwardingClientCall<ReqT, RespT> {

  public final MetadataKeyHolder metadataKey;

  /**
   * Construct a new {@link MetadataAttachingCall}.
   *
   * @param metadataKey holder of the extra headers.
   * @param delegate    the call object where all calls will be delegated to.
   */
  public MetadataAttachingCall(
      MetadataKeyHolder metadataKey,
      ClientCall2 delegate) {
    super(delegate);
    this.metadataKey = metadataKey;
  }

  @Override
  public void start(CallListener<RespT> responseListener, TypedBundle headers) {
    headers.putAll(MetadataKeyHolder.getMetadata(metadataKey));
    super.start(responseListener, headers);
  }
}
