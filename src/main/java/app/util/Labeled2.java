/*
 * Extends Attributes3 with a text label that can be read and set.
 */
package app.util;

public interface Labeled2 extends Attributes3 {
  String getLabel();

  void setLabel(String str);
}
