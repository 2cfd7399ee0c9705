package app.util;

import java.lang.reflect.Method;

/** Makes instances without a constructor call through the older serialization factory (type, first non-serializable base). */
public class LegacyInvoker extends ReflectionHelper {
    public final Method method;

    public LegacyInvoker(Method method) {
        this.method = method;
    }

    @Override
    public <T> T instantiate(Class<T> type) throws Exception {
        ReflectionHelper.checkInstantiable(type);
        return (T) method.invoke(null, type, Object.class);
    }
}
