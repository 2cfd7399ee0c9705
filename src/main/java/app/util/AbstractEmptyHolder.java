/*
 * An abstract class with no members, usable only as a supertype.
 */
package app.util;

public abstract class AbstractEmptyHolder {}
