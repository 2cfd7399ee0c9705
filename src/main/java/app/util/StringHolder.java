/*
 * String specialization of TypedMarker2 with no members of its own.
 */
package app.util;

public class StringHolder extends TypedMarker2<String> { }
