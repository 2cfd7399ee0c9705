package app.util;

import java.util.Comparator;

/** Compares byte arrays element by element as unsigned values; a prefix comes first. */
public enum UnsignedComparator implements Comparator<byte[]> {
  INSTANCE;

  @Override
  public int compare(byte[] left, byte[] right) {
    int minLength = Math.min(left.length, right.length);
    for (int i = 0; i < minLength; i++) {
      int result = Integer.compare(left[i] & 0xFF, right[i] & 0xFF);
      if (result != 0) {
        return result;
      }
    }
    return left.length - right.length;
  }

  @Override
  public String toString() {
    return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
  }
}
