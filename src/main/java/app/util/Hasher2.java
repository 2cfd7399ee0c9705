/*
 * Hashing contract: hash and hashWithSeed return a Hasher, while each put method hashes one given
 * input directly into a HashCode.
 */
package app.util;

import com.google.errorprone.annotations.Immutable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@Immutable
public interface Hasher2 {
  Hasher hash();
  
  Hasher hashWithSeed(int hashSeed);
  
  <T> HashCode putObject(T instance, ValueAction<? super T> funnel);
  
  int getBits();
   HashCode putString(CharSequence charSeq);
   HashCode putBytes(byte[] bytes);
   HashCode putByteBuffer(ByteBuffer bb);
   HashCode putInt(int value);
  /**
   * Hashes length bytes of buffer beginning at start.
   */
  HashCode putBytesRange(byte[] buffer, int start, int length);
  HashCode putStringWithCharset(CharSequence charSeq, Charset charset);
  HashCode putLong(long value);

}
