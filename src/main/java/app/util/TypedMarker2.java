/*
 * An empty generic class with no fields or methods of its own.
 */
package app.util;

public class TypedMarker2<T> {
}
