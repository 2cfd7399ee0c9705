/*
 * Exposes an Integer-valued Property on DrawableHost for use with Android property animation. Its
 * one shared instance, PROPERTY, gets its name while the class loads.
 */
package app.util;

import android.util.Property;

public class IntegerValueProperty extends Property<DrawableHost, Integer> {

  public static final Property<DrawableHost, Integer> PROPERTY;

  static {
    // The property name is stored encoded and decoded here.
    short offset = (short) (KeyProviderE.key() ^ 0x87d);
    short step = (short) (KeyProviderE.key() ^ 0x746e);
    // The array is sized by char count, which is never less than the number of code points read,
    // so count stays within bounds.
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codes[count] = codec.fromValue((count * step ^ offset) + codec.toValue(codePoint));
      count++;
    }
    // Only the first count entries become characters of the name.
    PROPERTY = new IntegerValueProperty(new String(codes, 0, count));
  }

  public IntegerValueProperty(String name) {
    super(Integer.class, name);
  }

  @Override
  public Integer get(DrawableHost object) {
    return object.getLevel();
  }

  @Override
  public void set(DrawableHost object, Integer value) {
    object.setAlpha(value);
  }
}
