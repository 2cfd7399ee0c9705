/*
 * Builds a callback that makes a network job runner from nine providers, reading each provider
 * only when the callback is invoked rather than when the callback is made.
 */
package app.util;

import android.content.Context;

import java.util.concurrent.Executor;

/** Provides the uploader that sends the stored events of a destination to its backend. */
public final class ContextBoundFactory {

    private ContextBoundFactory() {
    }

    public static Callback6<NetworkJobRunner> create(Provider<Context> contextProvider,
                                                     Provider<JobStore> backendsProvider,
                                                     Provider<EventStore> storeProvider,
                                                     Provider<ItemChangeListener> workSchedulerProvider,
                                                     Provider<Executor> executorProvider,
                                                     Provider<Transactor> guardProvider,
                                                     Provider<Clock2> wallClockProvider,
                                                     Provider<Clock2> monotonicClockProvider,
                                                     Provider<EventReporter> metricsProvider) {
        // The arguments must follow the constructor's order; the wall and monotonic clocks share
        // the type Clock2, so swapping them would still compile. Each invocation makes a new
        // runner from fresh provider reads.
        return () -> new NetworkJobRunner(contextProvider.get(), backendsProvider.get(), storeProvider.get(),
                workSchedulerProvider.get(), executorProvider.get(), guardProvider.get(),
                wallClockProvider.get(), monotonicClockProvider.get(), metricsProvider.get());
    }
}
