/*
 * Generic supplier contract: a single no-argument method returning a T.
 */
package app.util;

public interface Provider3<T> {

    T provide();
}
