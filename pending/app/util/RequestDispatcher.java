/*
 * Intercepts a method call by creating it through the locator's registered call factory, falling
 * back to the default factory when none is registered, with callbacks built from the options and
 * headers.
 */
package app.util;

public class RequestDispatcher implements CallInterceptor {

    public final ServiceLocator serviceLocator;

    public RequestDispatcher(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    @Override
    public StateHandler intercept(Method2<?, ?> method, CallConfig options, TypedBundle headers, CallScope scope) {
        AsyncCallFactory localAsyncFactory = ServiceLocator.getRegistry(serviceLocator).getCallFactory();

        if (localAsyncFactory == null) {
            localAsyncFactory = ServiceLocator.getDefaultCallFactory();
        }

        LifecycleCallbacks[] callbacks = ArgumentUtils.createCallbacks(options, headers, 0, false);

        CallScope contextCopy = scope.attach();

        try {
            return localAsyncFactory.newCall(method, headers, options, callbacks);
        } finally {
            // Detaching in finally restores the previous scope even when newCall throws.
            scope.detach(contextCopy);
        }
    }
}
