/*
 * Empty class with no members beyond the default constructor.
 */
package app.util;

public class PlaceholderBase2 {
}
