/*
 * Declares a readable sequence of bytes with a position, mark and reset where markSupported
 * allows, slicing, skipping, copying to buffers, arrays and streams, and closing. close is
 * redeclared without IOException, so callers need not catch it, while writeTo may still throw one.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import javax.annotation.Nullable;

public interface ByteReader extends Closeable {

  int remaining();

  boolean hasArray();

  @Nullable
  ByteBuffer toByteBuffer();

  void putBuffer(ByteBuffer buffer);

  byte[] toByteArray();

  boolean isReadOnly();

  @Override
  void close();

  void writeTo(OutputStream out, int length) throws IOException;

  ByteReader slice(int length);

  void skip(int numBytes);

  void readFully(byte[] b, int off, int length);

  int readInt();

  int readUnsignedByte();

  void reset();

  int position();

  void mark();

  boolean markSupported();
}
