/*
 * Holds no state and does nothing; its only constructor is empty.
 */
package app.util;

public class EmptyHolder26 {
  public EmptyHolder26(){

  }
}
