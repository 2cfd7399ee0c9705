/*
 * Declares an empty class that carries no state or behavior.
 */
package app.util;

public class EmptyPlaceholder2 {  }
