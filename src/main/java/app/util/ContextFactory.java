/*
 * Makes a SchemaLoader by finding a provider class and calling its static createContext method
 * reflectively. The class name comes from a system property, or else from the first
 * jaxb.properties found in package order; fromPath and fromClasses differ in how they get the
 * packages and loader and in which createContext signature they call. Lookup and invocation
 * failures are reported as NestedException.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Properties;

/**
 * Finds the binding provider that makes a {@link SchemaLoader}: the class named under the factory
 * property, as a system property or in the jaxb.properties of a package of the context, whose static
 * createContext methods make the context. Without a provider no context can be made.
 */
public final class ContextFactory {
    /** The context for the packages of a context path (names separated by ':'). */
    public static SchemaLoader fromPath(String property, String contextPath, ClassLoader loader, Map<String, ?> options) throws NestedException {
        // A path such as "a.b:c.d" gives the packages a.b and c.d, searched in that order.
        String[] packages = contextPath.split(":");
        Class<?> provider = findProvider(property, packages, loader);
        return create(provider, new Class<?>[] {String.class, ClassLoader.class, Map.class}, contextPath, loader, options);
    }

    /** The context for the classes, from the provider named for their packages. */
    public static SchemaLoader fromClasses(Class<?>[] classes, Map<String, ?> options) throws NestedException {
        String[] packages = new String[classes.length];
        // An empty array has no first class, so the default loader is used; a class whose Package
        // is null counts as the unnamed package, whose file sits at the resource root.
        ClassLoader loader = classes.length > 0 ? classes[0].getClassLoader() : SchemaLoader.defaultClassLoader();
        for (int i = 0; i < classes.length; i++) {
            Package pkg = classes[i].getPackage();
            packages[i] = pkg == null ? "" : pkg.getName();
        }
        Class<?> provider = findProvider(SchemaLoader.TEXT, packages, loader);
        return create(provider, new Class<?>[] {Class[].class, Map.class}, classes, options);
    }

    private static Class<?> findProvider(String property, String[] packages, ClassLoader loader) throws NestedException {
        // An empty property name skips the system property, and a system property that is set ends
        // the search before any file is read.
        String name = property.length() == 0 ? null : System.getProperty(property);
        for (int i = 0; name == null && i < packages.length; i++) {
            String folder = packages[i].trim().replace('.', '/');
            // Package a.b gives the resource a/b/jaxb.properties and the unnamed package gives
            // jaxb.properties; a null loader finds nothing.
            InputStream in = loader == null ? null : loader.getResourceAsStream((folder.length() == 0 ? "" : folder + '/') + "jaxb.properties");
            if (in == null) {
                continue;
            }
            try {
                Properties settings = new Properties();
                settings.load(in);
                name = settings.getProperty(property);
            } catch (IOException e) {
                throw new NestedException(e);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (name == null) {
            throw new NestedException(property);
        }
        try {
            // The class is loaded without running its static initializers, and trimming allows
            // spaces around the name in the file.
            return Class.forName(name.trim(), false, loader);
        } catch (ClassNotFoundException e) {
            throw new NestedException(e);
        }
    }

    private static SchemaLoader create(Class<?> provider, Class<?>[] parameters, Object... arguments) throws NestedException {
        try {
            Method method = provider.getMethod("createContext", parameters);
            Object context = method.invoke(null, arguments);
            if (!(context instanceof SchemaLoader)) {
                throw new NestedException(provider.getName());
            }
            return (SchemaLoader) context;
        } catch (NoSuchMethodException e) {
            throw new NestedException(e);
        } catch (IllegalAccessException e) {
            throw new NestedException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            // A NestedException thrown by createContext passes through unchanged and any other
            // cause is wrapped, so callers see what the provider threw rather than the reflection
            // wrapper.
            throw cause instanceof NestedException ? (NestedException) cause : new NestedException(cause);
        }
    }
}
