package app.util;

import java.lang.reflect.Method;

/** Makes instances without a constructor call through the serialization factory that takes a constructor id. */
public class UnsafeInvoker extends ReflectionHelper {
    public final Method method;
    public final int constructorId;

    public UnsafeInvoker(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public <T> T instantiate(Class<T> type) throws Exception {
        ReflectionHelper.checkInstantiable(type);
        return (T) method.invoke(null, type, constructorId);
    }
}
