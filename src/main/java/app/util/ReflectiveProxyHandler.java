/*
 * Routes proxy calls to a ProxyTarget by method name. A static map, built once at class load,
 * holds each public method that ProxyTarget itself declares, keyed by name. invoke looks up the
 * called method's name in that map and invokes the match on the stored target.
 */
package app.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

public final class ReflectiveProxyHandler implements InvocationHandler {

    /**
     * The methods declared by ProxyTarget, by name.
     */
    public static final FrozenMap<String, Method> METHOD_MAP;

    /**
     * Static {@code ProxyTarget} accessor function.
     */
    public static ProxyTarget getTarget(ReflectiveProxyHandler obj) {
        return obj.target;
    }

    /**
     * The proxy target.
     */
    public final ProxyTarget<?> target;

    static {
        final ImmutableMapBuilder2 builder = FrozenMap.builder();
        // getMethods returns public methods, including inherited ones; the declaring-class check
        // keeps only those of ProxyTarget. Overloads share one name key, so lookup cannot tell
        // them apart.
        for (final Method method : ProxyTarget.class.getMethods()) {
            if (method.getDeclaringClass().equals(ProxyTarget.class)) {
                try {
                    // If access cannot be widened, the method is still stored.
                    method.setAccessible(true);
                } catch (final AccessControlException ignored) {
                }
                builder.put(method.getName(), method);
            }
        }
        METHOD_MAP = builder.build();
    }

    /**
     * Creates a new reflective proxy handler.
     *
     * @param target The proxy target to handle.
     */
    public ReflectiveProxyHandler(ProxyTarget<?> target) {
        this.target = target;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {

        final String methodName = method.getName();
        final Method targetMethod = METHOD_MAP.get(methodName);
        // Any called name not declared by ProxyTarget fails, including Object methods that
        // ProxyTarget does not declare itself.
        if (targetMethod == null) {
            throw new UnsupportedOperationException(methodName);
        } else {
            try {
                return targetMethod.invoke(target, args);
            } catch (final InvocationTargetException e) {
                // Rethrowing the cause lets callers see the target's own exception instead of the
                // reflective wrapper.
                throw e.getCause();
            }
        }
    }
}
