/*
 * A cache contract: get and put each take two extra int arguments, and put returns a cache.
 */
package app.util;

public interface SizedCache<K, V> {
    V get(K p1, int arg2, int arg3);

    int size();

    SizedCache<K, V> put(K p1, V p2, int arg3, int arg4);
}
