/*
 * Interface for types that report a single integer through count().
 */
package app.util;

public interface Countable2 {
    int count();
}
