/*
 * Declares an empty class with no fields, methods or state.
 */
package app.util;

public class EmptyMarker2 {}
