/*
 * Immutable pair that holds two values in public final fields.
 */
package app.util;

public final class Pair2<K, V> {
    public final K first;
    public final V second;

    public Pair2(K first, V second) {
        this.first = first;
        this.second = second;
    }
}
