/*
 * Supplier of a single double value.
 */
package app.util;

public interface ValueSource {
    double getValue();
}
