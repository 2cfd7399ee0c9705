/*
 * Declares an empty public class: no fields, no methods and no explicit constructor.
 */
package app.util;

public class UnusedStubTwo {
}
