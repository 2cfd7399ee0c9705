/*
 * Gives a byte array value semantics: equality compares contents byte by byte, the hash folds in
 * every unsigned byte, and the string form is a cached hex rendering.
 */
package app.util;

public final class ByteArrayValue extends ByteArrayData {
  public ByteArrayValue(byte[] bytes) {
    super(bytes);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ByteArrayValue)) {
      return false;
    }
    byte[] bytes2 = ((ByteArrayValue) o).bytes;
    if (this.bytes.length != bytes2.length) {
      return false;
    }
    for (int i = 0; i < this.bytes.length; i++) {
      if (this.bytes[i] != bytes2[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    for (int i = 0; i < this.bytes.length; i++) {
      // Masking to 0..255 keeps negative bytes from lowering the hash, so bytes {1, 2} hash to
      // (0*37+1)*37+2 = 39.
      hash = (hash * 37) + (this.bytes[i] & 255);
    }
    return hash;
  }

  @Override
  public synchronized String toString() {
    // Because the method is synchronized, the hex text is computed at most once per instance.
    if (stringValue == null) {
      stringValue = HexCodec2.toHex(this.bytes);
    }
    return stringValue;
  }
}
