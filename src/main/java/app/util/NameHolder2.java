/*
 * Extends Attributes3 with a name that can be read and replaced.
 */
package app.util;

public interface NameHolder2 extends Attributes3 {
   String getName();

   void setName(String name);
}
