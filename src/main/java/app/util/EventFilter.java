/*
 * Single-method predicate that tests an ErrorInfo2 value and returns true on a match.
 */
package app.util;

public interface EventFilter {
    boolean matches(ErrorInfo2 errorFilter2);
}
