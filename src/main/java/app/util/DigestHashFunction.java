/*
 * Adapts a JDK MessageDigest algorithm as a hash function. A prototype digest is created once, and
 * each newHasher call gives a DigestHasher either a clone of it or a fresh instance of the same
 * algorithm. Output can be truncated to a chosen byte length, and serialization substitutes a
 * SerializedTag carrying the algorithm, length and label.
 */
package app.util;

import com.google.errorprone.annotations.Immutable;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash function adapter for {@link MessageDigest} instances.
 */
@Immutable
public final class DigestHashFunction extends AbstractHashFunction implements Serializable {
  /** Returns whether the given digest can be cloned. */
  public static boolean isCloneable(MessageDigest digest) {
    // A single clone attempt serves as a probe, and its result is cached in cloneable so newHasher
    // knows whether cloning is worth trying.
    try {
      digest.clone();
      return true;
    } catch (CloneNotSupportedException e) {
      return false;
    }
  }

  public final MessageDigest prototype;
  public final int byteLength;
  public final boolean cloneable;

  public DigestHashFunction(String algorithmName, String toString) {
    this.prototype = getDigest(algorithmName);
    this.byteLength = prototype.getDigestLength();
    this.name = Preconditions6.checkNotNull(toString);
    this.cloneable = isCloneable(prototype);
  }

  public DigestHashFunction(String algorithmName, int bytes, String toString) {
    this.name = Preconditions6.checkNotNull(toString);
    this.prototype = getDigest(algorithmName);
    int maxLength = prototype.getDigestLength();
    // The length must lie between 4 and the digest's full length; for a 32-byte digest, any value
    // from 4 to 32 passes.
    Preconditions6.checkArgument(
        bytes >= 4 && bytes <= maxLength, AppUtils.decodeStringOffset("",
                (short) (MersenneTwister.getSeedInt() ^ 0xffffcdff)), bytes, maxLength);
    this.byteLength = bytes;
    this.cloneable = isCloneable(prototype);
  }

  public final String name;

  @Override
  public int getBits() {
    // For example, 20 bytes give 160 bits.
    return byteLength * Byte.SIZE;
  }

  @Override
  public String toString() {
    return name;
  }

  public static MessageDigest getDigest(String algorithmName) {
    try {
      return MessageDigest.getInstance(algorithmName);
    } catch (NoSuchAlgorithmException e) {
      // An unavailable algorithm is turned into an unchecked AssertionError instead of the checked
      // exception.
      throw new AssertionError(e);
    }
  }

  @Override
  public Hasher newHasher() {
    if (cloneable) {
      try {
        return new DigestHasher((MessageDigest) prototype.clone(), byteLength);
      } catch (CloneNotSupportedException e) {
        // falls through
      }
    }
    // Reached when cloning is unsupported or fails; a new digest is looked up by the prototype's
    // algorithm name.
    return new DigestHasher(getDigest(prototype.getAlgorithm()), byteLength);
  }

  public Object writeReplace() {
    return new SerializedTag(prototype.getAlgorithm(), byteLength, name);
  }

}
