/*
 * Builds a factory for the local event store. The returned callback reads all five providers only
 * when it is invoked, and each invocation constructs a new LocalEventStore from the values they
 * give then.
 */
package app.util;

/** Provides the event store. */
public final class StoreModule {

    private StoreModule() {
    }

    public static Callback6<EventStore> create(Provider<Clock2> wallClockProvider,
                                               Provider<Clock2> monotonicClockProvider,
                                               Provider<CacheConfig> configProvider,
                                               Provider<ContextStore> tablesProvider,
                                               Provider<String> packageNameProvider) {
        return () -> new LocalEventStore(wallClockProvider.get(), monotonicClockProvider.get(),
                configProvider.get(), tablesProvider.get(), packageNameProvider.get());
    }
}
