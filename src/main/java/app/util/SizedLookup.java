/*
 * A minimal indexed lookup: get an item by position, report the length, and test whether an object
 * is contained.
 */
package app.util;

public interface SizedLookup {
  Object getItem(int index);

  int getLength();

  boolean contains(Object h);
}
