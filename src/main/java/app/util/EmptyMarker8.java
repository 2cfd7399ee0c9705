/*
 * A class with no fields or methods of its own.
 */
package app.util;

public class EmptyMarker8 {
}
