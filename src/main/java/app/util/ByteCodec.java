/*
 * Serializes an RpcStatus as the bytes ErrorCodes2 produces for its code and reads it back with
 * RpcStatus.fromBytes; the marker constructor only delegates.
 */
package app.util;

public final class ByteCodec implements Codec2<RpcStatus> {
  public ByteCodec() {}

  public ByteCodec(CodecAccessMarker marker) {
    this();
  }

  @Override
  public byte[] serialize(RpcStatus status) {
    return ErrorCodes2.encode(status.getCode());
  }

  @Override
  public RpcStatus deserialize(byte[] in) {
    return RpcStatus.fromBytes(in);
  }
}
