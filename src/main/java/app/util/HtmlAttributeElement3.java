/*
 * Exposes name, value, target, href, src, alt, type and disabled as DOM attributes of the element
 * that BaseHtmlElement wraps. Each accessor first derives its attribute name at runtime, either
 * from a decoder helper or from an inline loop that re-encodes each code point with a seed-derived
 * key and its index. It then calls setAttribute, getAttribute or their boolean forms. Only getSrc
 * post-processes the value, through resolveUrl.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlAttributeElement3 extends BaseHtmlElement implements HtmlElementApi {

   public static final long rootView = 635237057173695984L;


   public HtmlAttributeElement3(HTMLDocumentImpl impl , String uri) {
      super(impl, uri);
   }

   @Override
   public void setName(String name) {
      // Each code point is decoded by the codec chosen for it, lowered by three times the key plus
      // its index i, then re-encoded; at i = 2 it drops by 3·key + 2.
      short key = (short) (KeySeed.value() ^ 0x2964);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         codes[i] = codec.encode(codec.decode(codePoint) - (key + key + key + i));
         i++;
      }
      setAttribute(new String(codes, 0, i), name);
   }
   @Override
   public void setValue(String value) {
      // The value attribute's name comes from a shifted decode keyed by two MaskSeed-derived
      // shorts.
      setAttribute(TextDecoder.decodeShifted("", (short) (MaskSeed.value() ^ 0xffffaa0e), (short) (MaskSeed.value() ^ 0xffffd559)), value);
   }
   @Override
   public void setTarget(String target) {
      // Same per-character scheme as setName, but it subtracts key + i once instead of three keys.
      short key = (short) (ShiftSeed.value() ^ 0x3b53);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         codes[i] = codec.encode(codec.decode(codePoint) - (key + i));
         i++;
      }
      setAttribute(new String(codes, 0, i), target);
   }
   @Override
   public void setHref(String href) {
      short key = (short) (OffsetSeed.value() ^ 0xffffe5a2);
      short offset = (short) (OffsetSeed.value() ^ 0xffffdf4a);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         // Subtracts both key + i and a separate offset, so each character moves down by key +
         // offset + i.
         codes[i] = codec.encode(codec.decode(codePoint) - (key + i) - offset);
         i++;
      }
      setAttribute(new String(codes, 0, i), href);
   }
   @Override
   public void setDisabled(boolean disabled) {
      short key = (short) (BaseSeed.value() ^ 0xffff9edf);
      short offset = (short) (BaseSeed.value() ^ 0xffff9e00);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         // Here the shift is added: each character gains key + i - offset.
         codes[i] = codec.encode(key + i + codec.decode(codePoint) - offset);
         i++;
      }
      // The derived name is stored as a boolean attribute through setBooleanAttribute.
      setBooleanAttribute(new String(codes, 0, i), disabled);
   }
   @Override
   public String getValue() {
      // Uses a masked decode with PadSeed-derived shorts, a different helper and seed from those
      // setValue uses.
      return getAttribute(TextDecoder.decodeMasked("", (short) (PadSeed.value() ^ 0xffffbffb),
            (short) (PadSeed.value() ^ 0xffffbecf)));
   }
   @Override
   public String getTarget() {
      short key = (short) (OffsetSeed.value() ^ 0xffffc012);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         // Each character is lowered by 2·key + i.
         codes[i] = codec.encode(codec.decode(codePoint) - (key + key + i));
         i++;
      }
      return getAttribute(new String(codes, 0, i));
   }
   @Override
   public String getName() {
      short key = (short) (OffsetSeed.value() ^ 0xffffc30d);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         int decoded = codec.decode(codePoint);
         short[] table = KeyTable.values;
         // Java binds + tighter than ^, so each table entry is XORed with key + key + i, not with
         // key alone. The table index wraps modulo its length, so longer names reuse entries.
         codes[i] = codec.encode((table[i % table.length] ^ key + key + i) + decoded);
         i++;
      }
      return getAttribute(new String(codes, 0, i));
   }
   @Override
   public void setSrc(String src) {
      short key = (short) (BaseSeed.value() ^ 0xffffc160);
      short factor = (short) (BaseSeed.value() ^ 0xffffad5b);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         int decoded = codec.decode(codePoint);
         short[] table = KeyTable.values;
         // By precedence the XOR operand is i·factor + key, and the result is subtracted from the
         // decoded value.
         codes[i] = codec.encode(decoded - (table[i % table.length] ^ i * factor + key));
         i++;
      }
      setAttribute(new String(codes, 0, i), src);
   }
   @Override
   public String getSrc() {
      String srcAttr = getAttribute(TextDecoder.decodeMixed("", (short) (TweakSeed.value() ^ 0xfffffc1a), (short) (TweakSeed.value() ^ 0xffffada5)));
      // The raw src text goes through resolveUrl, so callers get the resolved form, not the stored
      // attribute.
      return resolveUrl(srcAttr);
   }
   @Override
   public String getHref() {
      short key = (short) (SaltSeed.value() ^ 0xffff964f);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         int decoded = codec.decode(codePoint);
         short[] table = KeyTable.values;
         // The XOR operand is key + i, and the result is subtracted from the decoded value.
         codes[i] = codec.encode(decoded - (table[i % table.length] ^ key + i));
         i++;
      }
      return getAttribute(new String(codes, 0, i));
   }
   @Override
   public String getAlt() {
      short key = (short) (KeySeed.value() ^ 0x2c67);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         // Each character gains key + i.
         codes[i] = codec.encode(key + i + codec.decode(codePoint));
         i++;
      }
      return getAttribute(new String(codes, 0, i));
   }
   @Override
   public String getType() {
      short key = (short) (SaltSeed.value() ^ 0xffffc6fb);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         // Each character gains 2·key + i.
         codes[i] = codec.encode(key + key + i + codec.decode(codePoint));
         i++;
      }
      return getAttribute(new String(codes, 0, i));
   }
   @Override
   public boolean isDisabled() {
      short key = (short) (OffsetSeed.value() ^ 0xffffe4d8);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         // Each character gains 3·key + i; the name is then read as a boolean attribute.
         codes[i] = codec.encode(key + key + key + i + codec.decode(codePoint));
         i++;
      }
      return getBooleanAttribute(new String(codes, 0, i));
   }
   @Override
   public void setAlt(String alt) {
      short key = (short) (MaskSeed.value() ^ 0xffff81b7);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         // The key is XORed with i before being added, unlike the plain key + i in getAlt, so the
         // two names follow different rules.
         codes[i] = codec.encode((key ^ i) + codec.decode(codePoint));
         i++;
      }
      setAttribute(new String(codes, 0, i), alt);
   }
   @Override
   public void setType(String type) {
      // The type attribute's name comes from a pair decode keyed by KeySeed.
      setAttribute(LabelDecoder.decodePair("", (short) (KeySeed.value() ^ 0x1f1b), (short) (KeySeed.value() ^ 0x22b4)),
            type);
   }

}
