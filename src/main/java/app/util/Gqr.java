package app.util;

/** The information bits of an RSS Expanded symbol, as its field decoders see them. */
public interface Gqr extends FieldSource {

  boolean get(int i);

  int getSize();

  /** The number of information bits. */
  default int PwU() {
    return getSize();
  }

  @Override
  default int resolve(int pos, int bits) {
    int value = 0;
    for (int i = 0; i < bits; i++) {
      if (get(pos + i)) {
        value |= 1 << (bits - i - 1);
      }
    }
    return value;
  }
}
