package app.util;

/**
 * An element provider whose element size is kept between a lower and an upper bound.
 */
public class BoundedBufferFactory implements ElementProvider {
  public static final int MIN_BUFFER_SIZE = 1024 * 4;
  public static final int MAX_BUFFER_SIZE = 1024 * 1024;

  @Override
  public BufferElement getElement(int length) {
    int size = Math.max(MIN_BUFFER_SIZE, length);

    size = Math.min(MAX_BUFFER_SIZE, size);

    return new SizedBufferElement(new Buffer3(), size);
  }
}
