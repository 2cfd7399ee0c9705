/*
 * Builds a graph of providers for the transport runtime once, during construction, and exposes two
 * of them: the component repository and the event store. initialize must create providers in
 * dependency order, because each factory call receives providers assigned by earlier lines; moving
 * a line up would hand a still-null field to a factory. The repository provider, built last, takes
 * the dispatcher, job runner and uploader providers, which in turn take the store, executor,
 * context and clock providers.
 */
package app.util;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentRegistry2 extends AppComponent {
    public Provider<Context> contextProvider;
    public Provider<Executor> executorProvider;
    public Provider runtimeProvider;
    public Provider schedulerProvider;
    public Provider<EventStore> storeProvider;
    public Provider<ItemChangeListener> serviceProvider;
    public Provider<ExecutorDispatcher> dispatcherProvider;
    public Provider<NetworkJobRunner> jobRunnerProvider;
    public Provider<MappingSpec> configProvider;
    public Provider<BatchUploader> uploaderProvider;
    public Provider<String> stringProvider;
    public Provider arrFactoryProvider;

    public Provider<ComponentRepository> componentRepositoryProvider;

    public ComponentRegistry2(Context applicationContext) {
        initialize(applicationContext);
    }

    /**
     * The marker argument is ignored; construction is the same as with the context alone.
     */
    public ComponentRegistry2(Context applicationContext, ComponentMarker marker) {
        this(applicationContext);
    }

    /**
     * Returns a ContextComponentBuilder created with a null argument rather than an instance of
     * this class.
     */
    public static TransportComponent create() {
        return new ContextComponentBuilder(null);
    }

    private void initialize(Context context) {
        executorProvider = MemoizingSupplier.of(ExecutorModule.get());

        this.contextProvider = ContextModule.provideContext(context);

        // Assigning and casting in one expression lets the same object serve as schedulerProvider
        // and as the SchedulingModule handed to ClockModule.create.
        SchedulingModule schedulingModule = (SchedulingModule) (schedulerProvider =
                SchedulingModule.create(
                        contextProvider, ConfigSupplier.getInstance(), DefaultExecutorSupplier.getInstance()));

        runtimeProvider = MemoizingSupplier.of(ClockModule.create(contextProvider, schedulingModule));

        arrFactoryProvider = ArrFactory.create(
                contextProvider,
                StringSupplier.getInstance(),
                IntegerSupplier.getInstance());

        stringProvider = PackageModule.provide(contextProvider);

        // This store provider is passed to four later factories, more than once to some; the raw
        // (Provider) casts let the one typed provider fill parameters declared with other types.
        storeProvider =
                MemoizingSupplier.of(
                        StoreModule.create(
                                ConfigSupplier.getInstance(),
                                DefaultExecutorSupplier.getInstance(),
                                InstanceProvider.getInstance(),
                                arrFactoryProvider,
                                stringProvider));

        // Same assign-and-cast pattern: configModule and configProvider are one object, as are
        // serviceFactory and serviceProvider below.
        ConfigModule configModule = (ConfigModule) (configProvider = ConfigModule.create(ConfigSupplier.getInstance()));

        ServiceFactory serviceFactory = (ServiceFactory) (serviceProvider =
                ServiceFactory.create(
                        contextProvider, (Provider) storeProvider, configModule, DefaultExecutorSupplier.getInstance()));

        dispatcherProvider =
                DispatcherModule.create(
                        executorProvider, runtimeProvider, serviceFactory, (Provider) storeProvider, (Provider) storeProvider);

        jobRunnerProvider =
                ContextBoundFactory.create(
                        contextProvider,
                        runtimeProvider,
                        (Provider) storeProvider,
                        serviceProvider,
                        executorProvider,
                        (Provider) storeProvider,
                        ConfigSupplier.getInstance(),
                        DefaultExecutorSupplier.getInstance(),
                        (Provider) storeProvider);

        uploaderProvider = ProviderFactory2.create(
                executorProvider,
                (Provider) storeProvider,
                serviceProvider,
                (Provider) storeProvider);

        componentRepositoryProvider =
                MemoizingSupplier.of(
                        ComponentProvider.create(
                                ConfigSupplier.getInstance(),
                                DefaultExecutorSupplier.getInstance(),
                                (Provider) dispatcherProvider,
                                jobRunnerProvider,
                                uploaderProvider));
    }

    /**
     * Delegates to get on the provider wired last in initialize; the constructor always runs
     * initialize, so the field is set before any call.
     */
    @Override
    public ComponentRepository getTransportRuntime() {
        return componentRepositoryProvider.get();
    }

    @Override
    public EventStore getRuntimeLifecycle() {
        return storeProvider.get();
    }
}
