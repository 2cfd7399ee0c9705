/*
 * A settings entry with a single string value that can be set and read.
 */
package app.util;

public interface NamedValue2 extends BaseSettings {
   void setValue(String value);

   String getValue();
}
