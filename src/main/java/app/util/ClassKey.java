package app.util;

/** Key made of an int and a class. */
public final class ClassKey implements CompletionListener3 {

  public int key;
  public Class<?> type;

  public final KeyPool registry;

  /**
   * Instantiates a new empty {@link ClassKey} with no key or type set. The key and type
   * values are set by calls to {@link #setKeyAndType(int, Class)}.
   *
   * @param registry The {@link KeyPool} to which this {@link ClassKey}
   *     belongs.
   */
  public ClassKey(KeyPool registry) {
    this.registry = registry;
  }

  public void setKeyAndType(int key, Class<?> type) {
    this.key = key;
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ClassKey) {
      ClassKey other = (ClassKey) o;
      return (key == other.key && type == other.type); //using = to compare Class is enough
    }
    return false;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    short seed = (short) (KeyProviderC.seedValue() ^ 0xffffb1b5);
    int[] codePoints = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int c = cursor.nextChar();
      CharsetDecoderC codec = CharsetDecoderC.forChar(c);
      codePoints[i] = codec.encode(seed + seed + seed + i + codec.decode(c));
      i++;
    }
    return builder
        .append(new String(codePoints, 0, i))
        .append(key)
        .append(StringDecoderC.decode("", (short) (KeyProviderE.seedValue() ^ 0x38fd), (short) (KeyProviderE.seedValue() ^ 0x4153)))
        .append(type)
        .append('}')
        .toString();
  }

  /** Operation complete callback, pushes the key back onto the {@link KeyPool}. */
  @Override
  public void onComplete() {
    registry.offer(this);
  }

  @Override
  public int hashCode() {
    int result = key;
    result = 31 * result + (type != null ? type.hashCode() : 0);
    return result;
  }
}
