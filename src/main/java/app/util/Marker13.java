/*
 * Empty public class with no members or behaviour.
 */
package app.util;

public class Marker13 {}
