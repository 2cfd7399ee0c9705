/*
 * Stores item metadata in attributes and flags of an HTML element. Every getter and setter first
 * derives an attribute name, either from a TextDecoder, CharDecoder, RunDecoder or ShiftDecoder
 * call, or from an inline loop that reads code points, shifts each encoded value by seeds and its
 * index, and decodes it again in its Utf8Category. That name then goes to setAttribute,
 * getAttribute, setFlag or getFlag. Version is cut to one character on write and read, author
 * passes through normalize, and priority is kept as decimal text that parseIntValue reads back.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlAttributeNode extends BaseHtmlElement implements ItemMetadata {
  public static final long SERIAL_VERSION = 7164004431531608995L;

 public HtmlAttributeNode(final HTMLDocumentImpl doc, final String type) {
    super(doc, type);
  }

 /**
  * Adds both seeds and the index to each encoded code point to form the name; the subject is
  * stored under it unchanged.
  */
 @Override
  public void setSubject(String subject) {
    short first = (short) (MaskSeed.get() ^ 0x34c1);
    short second = (short) (MaskSeed.get() ^ 0x7340);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      codes[index] = category.decodeValue(first + index + category.encodeValue(codePoint) + second);
      index++;
    }
    setAttribute(new String(codes, 0, index), subject);
  }

 /**
  * Subtracts seed XOR index from each encoded code point and returns whatever getAttribute gives
  * for the resulting name.
  */
 @Override
  public String getSubject() {
    short seed = (short) (OffsetSeed.get() ^ 0xffffae84);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      codes[index] = category.decodeValue(category.encodeValue(codePoint) - (seed ^ index));
      index++;
    }
    return getAttribute(new String(codes, 0, index));
  }

 /**
  * The priority is written as decimal text, so -3 is stored as "-3"; the name adds seed XOR index
  * to each encoded code point.
  */
 @Override
  public void setPriority(int priority) {
    String value = String.valueOf(priority);
    short seed = (short) (MaskSeed.get() ^ 0xf03);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      codes[index] = category.decodeValue((seed ^ index) + category.encodeValue(codePoint));
      index++;
    }
    setAttribute(new String(codes, 0, index), value);
  }

 /**
  * Adds seed plus index to each encoded value; the boolean goes through setFlag rather than being
  * stored as attribute text.
  */
 @Override
  public void setEnabled(boolean enabled) {
    short seed = (short) (ShiftSeed.get() ^ 0xffffe973);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      codes[index] = category.decodeValue(seed + index + category.encodeValue(codePoint));
      index++;
    }
    setFlag(new String(codes, 0, index), enabled);
  }

  /**
   * The name comes from a two-key salted TextDecoder call, and the value read under it is passed
   * through normalize before returning.
   */
  @Override
  public String getAuthor() {
    return normalize(getAttribute(TextDecoder.decodeSalted("", (short) (SaltSeed.get() ^ 0xffffb88d),
        (short) (SaltSeed.get() ^ 0xfffff63d))));
  }

  /**
   * A value longer than one character comes back as its first character only, so "12" reads as
   * "1"; null, empty and one-character values are returned as they are.
   */
  @Override
  public String getVersion() {
    String version = getAttribute(CharDecoder.decodeSalted("", (short) (PadSeed.get() ^ 0xffffce11),
        (short) (PadSeed.get() ^ 0xffffe436)));
    if (null == version || version.length() <= 1) {
      return version;
    }
    return version.substring(0, 1);
  }

  /**
   * Subtracts first plus index and then second from each encoded code point.
   */
  @Override
  public String getIcon() {
    short first = (short) (XorSeed.get() ^ 0x7703);
    short second = (short) (XorSeed.get() ^ 0x3776);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      codes[index] = category.decodeValue(category.encodeValue(codePoint) - (first + index) - second);
      index++;
    }
    return getAttribute(new String(codes, 0, index));
  }

  /**
   * The name comes from a two-key CharDecoder call; the author name is stored unchanged.
   */
  @Override
  public void setAuthor(String name) {
    setAttribute(CharDecoder.decodeWithKeys("", (short) (XorSeed.get() ^ 0x64ef), (short) (XorSeed.get() ^ 0x5928)), name);
  }

  /**
   * Cuts longer values to their first character before storing, which matches the cut in
   * getVersion; null is passed on as is.
   */
  @Override
  public void setVersion(String version) {
    if (null != version && version.length() > 1) {
      version = version.substring(0, 1);
    }
    setAttribute(TextDecoder.decode("", (short) (PadSeed.get() ^ 0xffffcfae)), version);
  }

  /**
   * Multiplication binds tighter than XOR, so the offset is (index * second) ^ first; at index 0
   * that is just first.
   */
  @Override
  public boolean isEnabled() {
    short first = (short) (ShiftSeed.get() ^ 0xffffef10);
    short second = (short) (ShiftSeed.get() ^ 0xffffb459);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      codes[index] = category.decodeValue(category.encodeValue(codePoint) - (index * second ^ first));
      index++;
    }
    return getFlag(new String(codes, 0, index));
  }

  /**
   * Subtracts twice the seed plus the index; the text found under the name is turned into an int
   * by parseIntValue.
   */
  @Override
  public int getPriority() {
    short seed = (short) (OffsetSeed.get() ^ 0xffff9d77);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      codes[index] = category.decodeValue(category.encodeValue(codePoint) - (seed + seed + index));
      index++;
    }
    return parseIntValue(getAttribute(new String(codes, 0, index)));
  }

  /**
   * Addition binds tighter than XOR, so each offset is the KeyTable entry at index modulo the
   * table length XOR (2 * seed + index); the table repeats once index passes its length.
   */
  @Override
  public void setIcon(String icon) {
    short seed = (short) (ShiftSeed.get() ^ 0xffff8b8c);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      int encoded = category.encodeValue(codePoint);
      short[] table = KeyTable.entries;
      codes[index] = category.decodeValue((table[index % table.length] ^ seed + seed + index) + encoded);
      index++;
    }
    setAttribute(new String(codes, 0, index), icon);
  }
  /**
   * Adds twice the seed plus the index to each encoded value before decoding.
   */
  @Override
  public String getTarget() {
    short seed = (short) (TweakSeed.get() ^ 0xffffeffd);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      codes[index] = category.decodeValue(seed + seed + index + category.encodeValue(codePoint));
      index++;
    }
    return getAttribute(new String(codes, 0, index));
  }

  /**
   * The name comes from a two-key RunDecoder call.
   */
  @Override
  public String getUrl() {
    return getAttribute(RunDecoder.decodeWithKeys("", (short) (BiasSeed.get() ^ 0xffffbdb8),
        (short) (BiasSeed.get() ^ 0xffffe5e2)));
  }

  /**
   * Adds three times the seed plus the index to each encoded value; the URL is stored unchanged.
   */
  @Override
  public void setUrl(String url) {
    short seed = (short) (ShiftSeed.get() ^ 0xffffb101);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      Utf8Category category = Utf8Category.forCodePoint(codePoint);
      codes[index] = category.decodeValue(seed + seed + seed + index + category.encodeValue(codePoint));
      index++;
    }
    setAttribute(new String(codes, 0, index), url);
  }

  /**
   * The name comes from a one-seed ShiftDecoder call; the key is stored unchanged.
   */
  @Override
  public void setKey(String key) {
    setAttribute(ShiftDecoder.decode("", (short) (OffsetSeed.get() ^ 0xffff8094)), key);
  }
}
