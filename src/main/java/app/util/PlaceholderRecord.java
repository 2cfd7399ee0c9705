/*
 * Declares an empty public class with no fields or behavior of its own.
 */
package app.util;

public class PlaceholderRecord {
}
