/*
 * Declares an empty public class with no members of its own.
 */
package app.util;

public class EnumSwitchMap5 {
}
