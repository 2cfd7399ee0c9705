package app.util;

import java.io.IOException;

/**
 * Creates objects: an instance creates a new deque; the static members load and instantiate
 * classes by name.
 */
public interface ObjectFactory {
    Object newDeque();

    /** The class loader to load implementations with: the thread's context loader, else this one. */
    static ClassLoader findClassLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : ObjectFactory.class.getClassLoader();
    }

    /**
     * A new instance of the named class, loaded with {@code loader}; with {@code doFallback} the
     * class may also come from this class's own loader.
     */
    static Object newInstance(String className, ClassLoader loader, boolean doFallback) {
        try {
            Class<?> type;
            try {
                type = Class.forName(className, true, loader);
            } catch (ClassNotFoundException e) {
                if (!doFallback) {
                    throw e;
                }
                type = Class.forName(className, true, ObjectFactory.class.getClassLoader());
            }
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new ConfigurationException(className + ": " + e);
        }
    }

    /** A new instance of the named class, or null when the class has no public no-argument constructor. */
    static Object newInstance(ClassLoader loader, String className) throws IOException, ClassNotFoundException {
        Class<?> type = Class.forName(className, true, loader != null ? loader : findClassLoader());
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** An instance of the class named by the system property {@code factoryId}, else of the fallback class. */
    static Object createObject(String factoryId, String fallbackClassName) {
        String className = null;
        try {
            className = System.getProperty(factoryId);
        } catch (SecurityException | IllegalArgumentException | NullPointerException e) {
            // no such property can be read: take the fallback
        }
        if (className == null || className.isEmpty()) {
            className = fallbackClassName;
        }
        return newInstance(className, findClassLoader(), true);
    }
}
