/*
 * Supplies a ProvidedValue on request.
 */
package app.util;

public interface ResultProvider2 {
    ProvidedValue getResult();
}
