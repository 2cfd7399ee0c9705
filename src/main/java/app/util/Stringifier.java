/*
 * A single-method interface that turns a value of type T into a String.
 */
package app.util;

public interface Stringifier<T> {
  String apply(T which);
}
