/*
 * An empty class with no fields or methods; it only declares the type.
 */
package app.util;

public class Placeholder12 {}
