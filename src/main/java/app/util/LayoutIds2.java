/*
 * Holds one compile-time int constant, layoutMain, for other classes to reference.
 */
package app.util;

public final class LayoutIds2 {

  public static final int layoutMain = 2131427350;
}
