/*
 * A TypeAdapterFactory keyed on two classes: create compares the requested token's raw type by
 * identity against both and hands back the one stored adapter on a match. toString builds a
 * description from decoded text fragments, both class names and the adapter.
 */
package app.util;

/**
 * Returns its adapter for either of two given raw types.
 */
public class SingleTypeAdapterFactory implements TypeAdapterFactory {
  public final TypeAdapter adapter;
  public final Class rawType;
  public final Class rawTypeBoxed;

  public SingleTypeAdapterFactory(Class rawType, Class rawTypeBoxed, TypeAdapter adapter) {
    this.rawType = rawType;
    this.rawTypeBoxed = rawTypeBoxed;
    this.adapter = adapter;
  }

  @Override
  public <T> TypeAdapter<T> create(FloatSink gson, TypeToken<T> type) {
    Class<? super T> t = type.getRawType();
    // Identity comparison is enough because a Class object is unique per class loader; any other
    // type, subclasses included, gets null.
    return (t == this.rawType || t == this.rawTypeBoxed) ? this.adapter : null;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder()
        .append(CryptoUtils.decodeWithKeyTable(
            "",
            (short) (MersenneTwister.getSeedInt() ^ 0xffffcda0),
            (short) (MersenneTwister.getSeedInt() ^ 0xffffc049)))
        .append(rawTypeBoxed.getName())
        .append(ApkPathResolver.decodeXorText("7", (short) (RandomBits.getSeed() ^ 0x75e5)))
        .append(rawType.getName());
    // Decodes the literal by subtracting three times the key plus the index from each code point's
    // encoded value.
    short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffcdeb);
    int[] decoded = new int["&\\`^nses?".length()];
    CodePointReader reader = new CodePointReader("&\\`^nses?");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      Utf8Category category = Utf8Category.kindOf(codePoint);
      decoded[i] = category.decodeValue(category.encodeValue(codePoint) - (key + key + key + i));
      i++;
    }
    return builder.append(new String(decoded, 0, i))
        .append(adapter)
        .append(JarVerifier.decodeWithOffset(
            "2",
            (short) (MersenneTwister.getSeedInt() ^ 0xffffa18b)))
        .toString();
  }
}
