/*
 * A tree node that carries a name and a number, with a display form that depends on its kind. Kind
 * 12 displays as a decoded prefix followed by the number. Every other kind displays the name as
 * formatted by NameFormatter.
 */
package app.util;

import java.io.Serializable;

public class NamedEntry extends TreeNodeBase implements Serializable {
  public static final long SERIAL_VERSION_UID = -4614366944218504172L;
  public String name;
  public int number;

  public NamedEntry(int kind, String str, int number) {
    super(kind);
    this.name = str;
    this.number = number;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public String toDisplayString(int language) {
    if (this.kind != 12) {
      return NameFormatter.format(this.name);
    }
    StringBuffer stringBuff = new StringBuffer();
    short key = (short) (XorShiftState.getSeedValue() ^ 0xffff98e1);
    // Decode the obfuscated prefix text
    int[] codes = new int["<".length()];
    CharCursor cursor = new CharCursor("<");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(codePoint);
      // The amount subtracted from each code point is twice key plus the character's index.
      codes[i] = category.decodeValue(category.encodeValue(codePoint) - (key + key + i));
      i++;
    }
    return stringBuff.append(new String(codes, 0, i)).append(this.number).toString();
  }

  @Override
  public int getNumber() {
    return this.number;
  }
}
