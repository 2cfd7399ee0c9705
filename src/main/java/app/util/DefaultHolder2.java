/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package app.util;

public class DefaultHolder2 {
}
