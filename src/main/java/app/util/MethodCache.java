/*
 * A loader that maps each class to the immutable list of annotated methods found for it by
 * SubscriberRegistry.
 */
package app.util;

import java.lang.reflect.Method;

public class MethodCache extends Loader<Class<?>, ImmutableList<Method>> {
    @Override // app.util.ValueLoader
    public ImmutableList<Method> load(Class<?> cls) throws Exception {
        return SubscriberRegistry.findAnnotatedMethods(cls);
    }
}
