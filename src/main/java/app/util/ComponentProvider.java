/*
 * Factory that builds a ComponentRepository from five providers. get asks each provider for a
 * value in constructor order: two clocks, a data store, a network job runner and a batch uploader.
 * It then passes them to newInstance. create is a static way to build the factory, and newInstance
 * builds a repository from values the caller already holds, without the providers.
 */
package app.util;

public final class ComponentProvider implements Callback6<ComponentRepository> {

    /**
     * Both of the first two providers yield Clock2, so their order decides which clock becomes the
     * repository's first and which its second constructor argument.
     */
    public final Provider<Clock2> firstProvider;
    public final Provider<Clock2> secondProvider;
    public final Provider<DataStore> thirdProvider;
    public final Provider<NetworkJobRunner> fourthProvider;
    public final Provider<BatchUploader> fifthProvider;

    public ComponentProvider(Provider<Clock2> firstProvider, Provider<Clock2> secondProvider, Provider<DataStore> thirdProvider, Provider<NetworkJobRunner> fourthProvider, Provider<BatchUploader> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public ComponentRepository get() {
        // Each call queries all five providers and builds a new ComponentRepository.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }

    public static ComponentProvider create(Provider<Clock2> firstProvider, Provider<Clock2> secondProvider, Provider<DataStore> thirdProvider, Provider<NetworkJobRunner> fourthProvider, Provider<BatchUploader> fifthProvider) {
        return new ComponentProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    public static ComponentRepository newInstance(Clock2 firstClock, Clock2 secondClock, DataStore dataStore, NetworkJobRunner jobRunner, BatchUploader batchUploader) {
        return new ComponentRepository(firstClock, secondClock, dataStore, jobRunner, batchUploader);
    }
}
