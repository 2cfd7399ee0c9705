/*
 * Mutable holder for one value that can be read and replaced through its public field.
 */
package app.util;

public final class MutableRef<T> {

    public T value;

    public MutableRef(T t) {
        this.value = t;
    }
}
