package app.util;

/**
 * Has a type that can be read and set.
 */
public interface Typed extends Attributes3 {
   String getType();
   void setType(String value);
}
