/*
 * An immutable pair made of an optional Metadata3 parent and a required RequestContent value.
 * withParent is the checking factory: it rejects a null value and rejects a parent that carries
 * either of two attributes. ofNamed builds a parent header from an escaped name and an optional
 * nameId and then passes it through withParent, while ofName and ofValue are shortcuts into these
 * two.
 */
package app.util;

import javax.annotation.Nullable;

public final class ParentedValue {
  
  /**
   * With no parent, only the null-value check applies.
   */
  public static ParentedValue ofValue(RequestContent value) {
    return withParent(null, value);
  }

  public static ParentedValue withParent(@Nullable Metadata3 parent, RequestContent value) {
    // A null value is rejected with a NullPointerException before the parent is examined.
    if (value == null) {
      short key = (short)(StringKeySource.getKey() ^ 0xffff86e6);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharDecoder mapper = CharDecoder.kindOf(ch);
        chars[idx] = mapper.decodeValue(key + key + key + idx + mapper.encodeValue(ch));
        idx++;
      } 
      throw new NullPointerException(new String(chars, 0, idx));
    } 
    // Any non-null value for this attribute on the parent makes it unacceptable, and the call
    // throws IllegalArgumentException.
    if (parent != null && parent.getAttribute(TextDecoder.decodeIndexed("", (short)(KeyProviderC.getKey() ^ 0xffffe5ae))) != null) {
      short key = (short)(StringKeySource.getKey() ^ 0xffffce1d);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharDecoder mapper = CharDecoder.kindOf(ch);
        chars[idx] = mapper.decodeValue(key + key + idx + mapper.encodeValue(ch));
        idx++;
      } 
      throw new IllegalArgumentException(new String(chars, 0, idx));
    } 
    // A second attribute is rejected the same way, with its own message.
    if (parent != null && parent.getAttribute(StringTable.decodeKey("", (short)(StringKeySource.getKey() ^ 0xffff9a76))) != null) {
      short key = (short)(MersenneTwister.getSeedInt() ^ 0xffffb057);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharDecoder mapper = CharDecoder.kindOf(ch);
        int encoded = mapper.encodeValue(ch);
        short mask = KeyTable.table[idx % KeyTable.table.length];
        chars[idx] = mapper.decodeValue((mask ^ key + key + idx) + encoded);
        idx++;
      } 
      throw new IllegalArgumentException(new String(chars, 0, idx));
    } 
    return new ParentedValue(parent, value);
  }

  /**
   * The scheme becomes the name with no nameId, and ssp is wrapped in a RequestContent whose first
   * argument is null.
   */
  public static ParentedValue ofName(String scheme, String ssp) {
    return ofNamed(scheme, null, RequestContent.create(null, ssp));
  }

  public static ParentedValue ofNamed(String name, @Nullable String nameId, RequestContent value) {
    // A null name fails at once, before any header text is built.
    if (name == null) {
      short key = (short)(RandomBits.getSeed() ^ 0x1704);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharDecoder mapper = CharDecoder.kindOf(ch);
        chars[idx] = mapper.decodeValue((key ^ idx) + mapper.encodeValue(ch));
        idx++;
      } 
      throw new NullPointerException(new String(chars, 0, idx));
    } 
    // The header value starts with a decoded lead-in, then the escaped name and, only when nameId
    // is non-null, a decoded separator followed by the escaped nameId.
    StringBuilder key = new StringBuilder(StringDecoderC.decodeStringPair("", (short)(PasswordHelper.getKey() ^ 0xfffff4d4),
        (short)(PasswordHelper.getKey() ^ 0xffffab28)));
    StringBuilders.appendEscaped(key, name);
    if (nameId != null) {
      key.append(JarVerifier.decodeWithTable("", (short)(KeyProviderC.getKey() ^ 0xffffba0f)));
      StringBuilders.appendEscaped(key, nameId);
    } 
    HeadersBuilder3 builder = new HeadersBuilder3();
    String entryValue = key.toString();
    short mask = (short)(DecodeKeySource.getKey() ^ 0xffffd680);
    short seed = (short)(DecodeKeySource.getKey() ^ 0xffffb373);
    int[] chars2 = new int["".length()];
    CharCursor cursor2 = new CharCursor("");
    int idx2 = 0;
    while (cursor2.hasNext()) {
      int ch = cursor2.nextChar();
      CharDecoder mapper = CharDecoder.kindOf(ch);
      int encoded = mapper.encodeValue(ch);
      short mask2 = KeyTable.table[idx2 % KeyTable.table.length];
      chars2[idx2] = mapper.decodeValue((mask2 ^ mask + mask + idx2 * seed) + encoded);
      idx2++;
    } 
    // The value is added with addUnsafeNonAscii, so non-ASCII characters from the name are
    // accepted, and the built header still goes through withParent's checks.
    return withParent(builder.addUnsafeNonAscii(new String(chars2, 0, idx2), entryValue).build(), value);
  }

  @Nullable
  public final Metadata3 parent;

  public final RequestContent value;

  /**
   * Stores both fields without checks; the static factories do the validation.
   */
  public ParentedValue(@Nullable Metadata3 parent, RequestContent value) {
    this.parent = parent;
    this.value = value;
  }

  @Nullable
  public Metadata3 getParent() {
    return this.parent;
  }

  public RequestContent getValue() {
    return this.value;
  }
}
