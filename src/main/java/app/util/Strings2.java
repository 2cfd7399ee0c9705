/*
 * Holds a single public static string field that is not final, so any caller can reassign it.
 */
package app.util;

public class Strings2 {

  public static String text = "";

}
