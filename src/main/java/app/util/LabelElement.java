/*
 * HTML element that exposes an account name and an enabled flag as settings, backed by an
 * attribute and a flag of the element. Each accessor builds its attribute or flag name at call
 * time from seeded key values.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class LabelElement extends BaseHtmlElement implements SettingsStore2 {
   public static final long serialVersionUID = -8807098641226171501L;

   public LabelElement(HTMLDocumentImpl doc, String name) {
      super(doc, name);
   }

   @Override
   public String getAccountName() {
      // The value comes back through normalize, not as the raw attribute text.
      return this.normalize(this.getAttribute(AppUtils.decodeStringWithKey("", (short)(MersenneTwister.getSeedInt() ^ 0xffff86c3))));
   }

   @Override
   public void setAccountName(String accountName) {
      this.setAttribute(StringDecoderC.decodeKeyedAlt("",
              (short)(SeedProvider.seedValue() ^ 0xfffff83d), (short)(SeedProvider.seedValue() ^ 0xffffabf5)), accountName);
   }

   @Override
   public boolean isEnabled() {
      return this.hasFlag(JarVerifier.decodeWithTable("", (short)(KeyProviderE.getSeed() ^ 0x6b86)));
   }

   @Override
   public void setEnabled(boolean enabled) {
      // The loop builds the flag name, which setFlag then sets or clears according to enabled.
      short b = (short)(RandomBits.getSeed() ^ 0x21e8);
      int[] b0 = new int["".length()];
      CharCursor c = new CharCursor("");
      int i = 0;

      while(c.hasNext()) {
         int ch = c.nextChar();
         Utf8Category category = Utf8Category.kindOf(ch);
         b0[i] = category.decodeValue(b + b + b + i + category.encodeValue(ch));
         ++i;
      }

      this.setFlag(new String(b0, 0, i), enabled);
   }
}
