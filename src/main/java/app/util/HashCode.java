package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** An immutable hash result of a fixed number of bits; its bytes are little-endian. */
public abstract class HashCode {

  HashCode() {
  }

  public static HashCode fromInt(int hash) {
    byte[] bytes = new byte[4];
    for (int i = 0; i < 4; i++) {
      bytes[i] = (byte) (hash >> (8 * i));
    }
    return HashResult.wrap(bytes);
  }

  public static HashCode fromLong(long hash) {
    byte[] bytes = new byte[8];
    for (int i = 0; i < 8; i++) {
      bytes[i] = (byte) (hash >> (8 * i));
    }
    return HashResult.wrap(bytes);
  }

  public abstract int bits();

  /** The first four bytes as an int. */
  public abstract int asInt();

  /** The first eight bytes as a long. */
  public abstract long asLong();

  public abstract byte[] asBytes();

  @Override
  public final boolean equals(@NullableDecl Object object) {
    return object instanceof HashCode && java.util.Arrays.equals(asBytes(), ((HashCode) object).asBytes());
  }

  @Override
  public final int hashCode() {
    return bits() >= 32 ? asInt() : java.util.Arrays.hashCode(asBytes());
  }

  /** The bytes in lower-case hexadecimal, in their order. */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    for (byte b : asBytes()) {
      sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
    }
    return sb.toString();
  }
}
