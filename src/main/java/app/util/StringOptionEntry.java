/*
 * A list-type option entry whose name and second constructor argument are decoded strings. It also
 * holds a decoded label, set once when the class is initialized.
 */
package app.util;

import java.util.List;

public final class StringOptionEntry extends BundleBuilder3 {
  public static final String label;

  static {
    label = LegacyUtils.decodeStringShift("", (short) (KeyProviderC.getKey() ^ (-27046)));
  }

  public StringOptionEntry() {
    // The name comes from the local decoder and the second argument from a table-based decoder;
    // the option type is fixed to LIST.
    super(decodeName(), TableDecoder.decodeWithTable("", (short) (XorShiftState.seedValue() ^ (-20866))), OptionTypes.LIST);
  }

  private static String decodeName() {
    short seedValue = (short) (SeedProvider.seedValue() ^ (-7106));
    int[] decoded = new int["".length()];
    CharCursor charCursor = new CharCursor("");
    int i = 0;
    while (charCursor.hasNext()) {
      int nextChar = charCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(nextChar);
      // Each code point is offset by twice the seed value plus its index before its category
      // decodes it.
      decoded[i] = category.decodeValue(seedValue + seedValue + i + category.codeOf(nextChar));
      i++;
    }
    return new String(decoded, 0, i);
  }

  @Deprecated
  public StringOptionEntry withValues(List<String> list) {
    // Delegates to withList and returns this so the call can be chained.
    withList(list);
    return this;
  }
}
