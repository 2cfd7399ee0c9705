package app.util;

public class ClassLoaderProvider extends ProviderBase {

    public final ProxyFactory factory;

    public ClassLoaderProvider(ProxyFactory factory) {
        super(null);
        this.factory = factory;
    }

    public static Class cachedClass;

    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    @Override
    public Object create() {
        Class clazz = cachedClass;
        if (clazz == null) {
            clazz = loadClass(MessageCipher.decodeText("", (short) (KeyMask.value() ^ 0xffffc708)));
            cachedClass = clazz;
        }
        ClassLoader loader = clazz.getClassLoader();
        ProxyFactory f = ProxyFactory.getInstance();
        return f.createProxy(loader, ProxyFactory.proxyInterfaces());
    }
}
