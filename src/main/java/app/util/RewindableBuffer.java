/*
 * Supplies the same ByteBuffer on every get, with its position reset to zero first; release does
 * nothing.
 */
package app.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class RewindableBuffer implements ReleasableSupplier<ByteBuffer> {

  public final ByteBuffer buffer;

  public RewindableBuffer(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public ByteBuffer get() {
    ((Buffer) buffer).position(0);  //always start from the beginning
    return buffer;
  }

  @Override
  public void release() {
  }
}
