/*
 * Empty class with no fields, methods or constructors of its own.
 */
package app.util;

public class ReservedHolder {}
