/*
 * Declares an empty abstract generic base type with no members.
 */
package app.util;

public abstract class BaseCollection<E> {
}
