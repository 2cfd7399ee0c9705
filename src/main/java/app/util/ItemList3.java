/*
 * Indexed list of CSS values, read by length and index.
 */
package app.util;

public interface ItemList3 extends CssValue {
   int getLength();

   CssValue item(final int index);
}
