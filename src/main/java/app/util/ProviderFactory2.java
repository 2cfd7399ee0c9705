/*
 * Dependency-injection style factory that builds a BatchUploader from four providers. get pulls
 * one value from each provider, in the order executor, event store, listener, component, and
 * passes them to provide, which only calls the constructor. create just wraps the providers and
 * fetches nothing until get is called.
 */
package app.util;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements Callback6<BatchUploader> {
    public final ValueProvider<Executor> executor;
    public final ValueProvider<EventStore> eventStoreProvider;
    public final ValueProvider<ItemChangeListener> listenerProvider;
    public final ValueProvider<UploadComponent> componentProvider;

    public ProviderFactory2(ValueProvider<Executor> executorProvider, ValueProvider<EventStore> eventStoreProvider, ValueProvider<ItemChangeListener> listenerProvider, ValueProvider<UploadComponent> componentProvider) {
        this.executor = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.listenerProvider = listenerProvider;
        this.componentProvider = componentProvider;
    }

    @Override
    public BatchUploader get() {
        // Each call fetches values from the providers again and returns a new BatchUploader;
        // nothing is cached here.
        return provide(executor.get(), eventStoreProvider.get(), listenerProvider.get(), componentProvider.get());
    }

    public static ProviderFactory2 create(ValueProvider<Executor> executorProvider, ValueProvider<EventStore> eventStoreProvider, ValueProvider<ItemChangeListener> listenerProvider, ValueProvider<UploadComponent> componentProvider) {
        return new ProviderFactory2(executorProvider, eventStoreProvider, listenerProvider, componentProvider);
    }

    /**
     * This is static, so an uploader can also be built directly from values that are already
     * resolved, without providers.
     */
    public static BatchUploader provide(Executor executor, EventStore eventStore, ItemChangeListener listener, UploadComponent component) {
        return new BatchUploader(executor, eventStore, listener, component);
    }
}
