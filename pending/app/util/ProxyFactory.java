/*
 * Supplies one proxy as this iterator's value: computeNext loads a class by a decoded name on
 * first use, keeps it in the static cachedClass, and asks ProxyGenerator.current() to build a
 * proxy with that class's loader and the default interfaces.
 */
package app.util;

public class ProxyFactory extends SingleValueIterator {
    public final ProxyGenerator factory;
    public static Class cachedClass;

    public ProxyFactory(ProxyGenerator factory) {
        super(null);
        this.factory = factory;
    }

    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A missing class surfaces as an unchecked error, so callers need not catch
            // ClassNotFoundException.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    @Override
    public Object computeNext() {
        Class clazz = cachedClass;
        if (clazz == null) {
            clazz = loadClass(
                    JarVerifier.decodeWithDoubleKey(
                            "", (short) (MersenneTwister.getSeedInt() ^ 0xffffb38b)));
            cachedClass = clazz;
        }
        ClassLoader classLoader = clazz.getClassLoader();
        return ProxyGenerator.current().createProxy(classLoader, ProxyGenerator.defaultInterfaces());
    }
}
