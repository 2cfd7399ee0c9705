package app.util;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * What the service layer asks of the platform it runs on: whether Java 8 types (default methods,
 * {@code Optional}) are there, the executor that callbacks run on, and how a service interface's default
 * method is called. {@link AndroidPlatform2} is the Android one.
 */
public class BasePlatform {
    public final boolean hasJava8Types;

    public BasePlatform(boolean hasJava8Types) {
        this.hasJava8Types = hasJava8Types;
    }

    /** The executor that callbacks run on; null runs them on the thread that completes the call. */
    @Nullable
    public Executor newExecutor() {
        return null;
    }

    /** Calls the interface's own (default) body of {@code method} on {@code proxy}. */
    @Nullable
    public Object invokeDefault(Method method, Class<?> declaringClass, Object proxy, Object... args)
            throws Throwable {
        MethodHandles.Lookup lookup;
        try {
            lookup = MethodHandles.privateLookupIn(declaringClass, MethodHandles.lookup());
        } catch (NoSuchMethodError olderRuntime) {
            Constructor<MethodHandles.Lookup> constructor =
                    MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
            constructor.setAccessible(true);
            lookup = constructor.newInstance(declaringClass, -1);
        }
        return lookup.unreflectSpecial(method, declaringClass).bindTo(proxy).invokeWithArguments(args);
    }
}
