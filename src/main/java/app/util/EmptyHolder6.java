/*
 * Declares a class with no members, so instances carry no state.
 */
package app.util;

public class EmptyHolder6 {
}
