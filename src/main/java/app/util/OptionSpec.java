/*
 * Describes an option with text and tests a value against it at level 1, 2 or 3.
 */
package app.util;

public interface OptionSpec extends Described {

  public static final short LEVEL_THREE = 3;

  public static final short LEVEL_ONE = 1;

  public static final short LEVEL_TWO = 2;

  String getDescription();

  boolean matchesValue(Object origin, short level);
}
