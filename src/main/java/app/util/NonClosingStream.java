/*
 * Forwards reads to the wrapped ByteReader but ignores close, so closing this wrapper leaves the
 * underlying reader open.
 */
package app.util;

public class NonClosingStream extends ForwardingReadableBuffer {

  public NonClosingStream(ByteReader reader) {
    super(reader);
  }

  @Override
  public void close() {
  }
}
