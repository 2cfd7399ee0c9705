/*
 * Creates objects by first checking the class with checkInstantiable and then calling the stored
 * method on the stored target with the class as its only argument.
 */
package app.util;

import java.lang.reflect.Method;

public class ReflectiveInvoker2 extends ReflectionHelper {

    public final Method method;
    public final Object target;

    public ReflectiveInvoker2(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public <T> T instantiate(Class<T> tClass)  throws Exception{
        ReflectionHelper.checkInstantiable(tClass);
        // The result is cast unchecked, so a wrong type shows up only where the caller uses it;
        // exceptions from invoke propagate.
        return (T) method.invoke(target,tClass );
    }
}
