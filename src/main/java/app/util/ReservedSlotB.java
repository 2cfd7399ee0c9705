/*
 * An empty class with no fields or methods; it only declares a type.
 */
package app.util;

public class ReservedSlotB {}
