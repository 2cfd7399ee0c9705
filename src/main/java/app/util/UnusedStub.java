/*
 * Empty public class with no fields or methods beyond the default constructor.
 */
package app.util;

public class UnusedStub {
}
