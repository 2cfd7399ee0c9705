/*
 * Generic factory interface whose createInstance builds a T for the given reflective Type.
 */
package app.util;

import java.lang.reflect.Type;

public interface InstanceCreator<T> {

    public T createInstance(Type type);
}
