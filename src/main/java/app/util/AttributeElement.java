/*
 * An HTML element that stores a type string and an integer value as DOM attributes. Each accessor
 * builds the attribute name at call time from a key mixed with a shared runtime counter, then
 * reads or writes through getAttribute and setAttribute, so the name used depends on that
 * counter's state when the call runs.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class AttributeElement extends BaseHtmlElement implements TypedAttribute {
   public static final long SERIAL_VERSION_UID = -8987309345926701831L;

   public AttributeElement(HTMLDocumentImpl owner, String namespace) {
      super(owner, namespace);
   }

   @Override
   public String getType() {
         // The key XORs ShuffleState's current value with a fixed mask; each code point is then
         // shifted by the key plus its position in the string, and the shifted code points form
         // the attribute name passed to getAttribute.
         short key = (short) (ShuffleState.current() ^ 0xffffc10f);
         int[] codes = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[index] = mapper.fromOffset(key + index + mapper.toOffset(codePoint));
            index++;
         }

         return this.getAttribute(new String(codes, 0, index));
   }

   @Override
   public int getValue() {
      final String attribute = this.getAttribute(MessageSizeCalculator.placeholderValue("", (short) (XorShiftState.seedValue() ^ 0xffffa6ab), (short) (XorShiftState.seedValue() ^ 0xffff928c)));
      // setValue stores the number as decimal text, so reading it back means parsing that text
      // again.
      return parseInteger(attribute);
   }

   @Override
   public void setValue(int value) {
      // String.valueOf keeps the sign, so a negative value is stored with its leading minus.
      final String s = String.valueOf(value);
      this.setAttribute(StringDecoder.unmask("", (short) (HashAccessCounter.current() ^ 0xffffb0e7)), s);
   }

   @Override
   public void setType(String type) {
      this.setAttribute(StringDecoder.unscramble("", (short) (ShuffleState.current() ^ 0xffff9c40)), type);
   }
}
