/*
 * Static facade over ServiceLoaderUtil: each method passes its arguments unchanged and returns the
 * result, covering the first or all ranked providers, iteration by class loader, instantiation
 * from explicit classes and an availability check.
 */
package app.util;

import java.util.List;

public final class ServiceLoaders {

    public static <T> T loadFirst(Class<T> service, Iterable<Class<?>> fallbacks, ClassLoader classLoader, ProviderRanker<T> ranker) {
        return ServiceLoaderUtil.loadFirst(service, fallbacks, classLoader, ranker);
    }

    public static <T> List<T> loadAll(Class<T> service, Iterable<Class<?>> fallbacks, ClassLoader classLoader, ProviderRanker<T> ranker) {
        return ServiceLoaderUtil.loadAll(service, fallbacks, classLoader, ranker);
    }

    public static <T> Iterable<T> iterate(Class<T> service, ClassLoader classLoader) {
        return ServiceLoaderUtil.loadServices(service, classLoader);
    }

    public static <T> Iterable<T> iterateWithClasses(Class<T> service, Iterable<Class<?>> classes) {
        return ServiceLoaderUtil.instantiateAll(service, classes);
    }

    public static boolean isAvailable(ClassLoader classLoader) {
        return ServiceLoaderUtil.isAvailable(classLoader);
    }

}
