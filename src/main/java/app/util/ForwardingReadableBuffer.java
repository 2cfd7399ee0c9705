/*
 * Wraps another ByteReader and passes every read, skip, mark, export and close call straight to
 * it. A subclass can therefore override only the methods it needs, and the rest behave exactly
 * like the wrapped reader. Position and remaining count live only in the delegate, so reads made
 * through either object move both.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import javax.annotation.Nullable;

public abstract class ForwardingReadableBuffer implements ByteReader {

  public ForwardingReadableBuffer(ByteReader delegate) {
    // A null delegate fails here, at construction, instead of at the first forwarded call.
    this.delegate = Preconditions6.checkNotNull(delegate, JarVerifier.decodeWithOffset("", (short)(KeyProviderE.getKey() ^ 0x5E64)));
  }

  @Override
  public int position() {
    return delegate.position();
  }

  @Override
  public int readUnsignedByte() {
    return delegate.readUnsignedByte();
  }

  @Override
  public int readInt() {
    return delegate.readInt();
  }

  @Override
  public void skip(int bytes) {
    delegate.skip(bytes);
  }

  @Override
  public void readFully(byte[] bytes, int offset, int len) {
    delegate.readFully(bytes, offset, len);
  }

  @Override
  public void putBuffer(ByteBuffer buffer) {
    delegate.putBuffer(buffer);
  }

  @Override
  public void writeTo(OutputStream out, int len) throws IOException {
    delegate.writeTo(out, len);
  }

  @Override
  public ByteReader slice(int sizeBound) {
    // The slice comes back unwrapped, so overrides in a subclass do not apply to it.
    return delegate.slice(sizeBound);
  }

  @Override
  public boolean hasArray() {
    return delegate.hasArray();
  }

  @Override
  public byte[] toByteArray() {
    return delegate.toByteArray();
  }

  @Override
  public int remaining() {
    return delegate.remaining();
  }

  @Override
  public boolean markSupported() {
    return delegate.markSupported();
  }

  @Override
  public void mark() {
    delegate.mark();
  }

  @Override
  public void reset() {
    delegate.reset();
  }

  @Override
  public boolean isReadOnly() {
    return delegate.isReadOnly();
  }

  @Nullable
  @Override
  public ByteBuffer toByteBuffer() {
    return delegate.toByteBuffer();
  }

  @Override
  public void close() {
    delegate.close();
  }

  @Override
  public String toString() {
    return ContextHolder2.of(this).format(
        StringDecoderC.decodeWithKeys("", (short)(RandomBits.getSeed() ^ 0x4209), (short)(RandomBits.getSeed() ^ 0x9E)), delegate).toString();
  }

  /**
   * Public and final. It is set once by the constructor, but any caller can reach the wrapped
   * reader directly and bypass subclass overrides.
   */
  public final ByteReader delegate;
}
