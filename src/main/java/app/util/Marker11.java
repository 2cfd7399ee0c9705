/*
 * Empty class with no members, so it has no behavior.
 */
package app.util;

public class Marker11 { }
