/*
 * Marker interface that extends Attributes3 and adds no members.
 */
package app.util;

public interface Tagged extends Attributes3 {}
