package app.util;

import java.lang.reflect.Method;

public class MethodCache extends ValueLoader<Class<?>, FrozenList<Method>> {
    @Override // app.util.ValueLoader
    public FrozenList<Method> load(Class<?> cls) throws Exception {
        return MethodScanner.findMethods(cls);
    }
}
