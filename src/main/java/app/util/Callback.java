/*
 * A single-method consumer that receives one value of type T.
 */
package app.util;

public interface Callback<T> {
    void accept(T valueToBeSet);
}
