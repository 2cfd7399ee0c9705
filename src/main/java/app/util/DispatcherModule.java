/*
 * Builds a lambda that, each time it is called, fetches an executor, a backend lookup, a work
 * scheduler, an event store and a main-thread guard from their providers and constructs a new
 * ExecutorDispatcher from them.
 */
package app.util;

import java.util.concurrent.Executor;

/** Provides the scheduler that hands each event to its backend and stores it for upload. */
public final class DispatcherModule {

    /**
     * The private constructor keeps this static-only holder from being instantiated.
     */
    private DispatcherModule() {
    }

    public static Callback6<ExecutorDispatcher> create(Provider<Executor> executorProvider,
                                                       Provider<ProviderLookup> backendsProvider,
                                                       Provider<ItemChangeListener> workSchedulerProvider,
                                                       Provider<EventStore> storeProvider,
                                                       Provider<MainThread> guardProvider) {
        // The providers are read inside the lambda, so nothing is fetched until it runs.
        return () -> new ExecutorDispatcher(executorProvider.get(), backendsProvider.get(),
                workSchedulerProvider.get(), storeProvider.get(), guardProvider.get());
    }
}
