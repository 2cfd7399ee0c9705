/*
 * Another empty public class, declaring no members at all.
 */
package app.util;

public class EmptyMarkerTwo {}
